// Stands in for scala.collection.generic.CanBuildFrom (as taken by ++, collect, +: and :+).
package scala.collection.b;

public interface a {
}

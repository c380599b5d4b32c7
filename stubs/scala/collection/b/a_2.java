// Stands in for scala.collection.generic.CanBuildFrom (as taken by zip and given by the companions).
package scala.collection.b;

public interface a_2 extends a {
}

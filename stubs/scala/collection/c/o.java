// Stands in for scala.collection.mutable.Buffer.
package scala.collection.c;

public interface o<A> extends scala.collection.bk<A> {
}

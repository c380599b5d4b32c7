// Stands in for scala.collection.convert.Decorators$.
package scala.collection.a;

public final class e {
    public static final e MODULE$ = new e();
}

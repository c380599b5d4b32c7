// Stands in for scala.xml.TopScope$: the empty namespace binding.
package scala.xml;

public final class ad {
    public static final ad MODULE$ = new ad();

    private ad() {
    }
}

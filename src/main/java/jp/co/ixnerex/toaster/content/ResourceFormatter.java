/*
 * Formats one value-and-resource pair from TitleComposer into a string through the composer's
 * Resources, so each content attribute becomes its labelled title fragment.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;
import scala.aw;

public final class ResourceFormatter extends scala.e.f implements ap {
    private final TitleComposer $outer;

    public ResourceFormatter(TitleComposer composer) {
        this.$outer = composer;
    }
    
    @Override
    public final Object apply(Object obj) {
        aw pair = (aw) obj;
        // A null element throws an exception built from it instead of being skipped.
        if (pair == null) {
            throw new scala.z(pair);
        }
        String str = (String) pair.d();
        int resourceId = pair.i();
        // Empty values contribute nothing to the composed title
        return (str == null || "".equals(str)) ? "" : $outer.$outer.getString(resourceId, str);
    }
}

/*
 * Composes a content title from the content's name, split and bit rate. Each value is paired with
 * its format resource, ResourceFormatter turns each pair into a fragment, and the three fragments
 * fill the titleCompose resource.
 */
package jp.co.ixnerex.toaster.content;

import android.content.res.Resources;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.toaster.ResourceIds;

import scala.ap;
import scala.aw;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.ck;

public final class TitleComposer extends scala.e.f implements ap {
    public final Resources $outer;

    public TitleComposer(Resources rs) {
        this.$outer = rs;
    }
    
    @Override
    public final Object apply(Object obj) {
        ContentInfo contentInfo = (ContentInfo) obj;
        // Each part pairs a content value with the resource used to format it
        aw[] parts = new aw[3];
        // Order matters here, because the fragments are passed to titleCompose as its positional
        // format arguments.
        parts[0] = scala.ag.d.a(scala.ah.c(contentInfo.name), ResourceIds.string.wsdrm_typical_content_titleC_title);
        parts[1] = scala.ag.d.a(scala.ah.c(contentInfo.split), ResourceIds.string.wsdrm_typical_content_titleC_split);
        parts[2] = scala.ag.d.a(scala.ah.c(contentInfo.bitRate), ResourceIds.string.wsdrm_typical_content_titleC_bitRate);
        bk formatted = (bk) ((ck) bl.MODULE$.a(scala.ah.a((Object[]) parts))).b(new ResourceFormatter(this), bl.MODULE$.a());
        // Trimming drops leading or trailing whitespace that empty fragments can leave, for
        // example when the bit rate is empty.
        return $outer.getString(ResourceIds.string.wsdrm_typical_content_titleCompose,
                (Object[]) formatted.toArray(scala.d.f.MODULE$.a(String.class))).trim();
    }
}

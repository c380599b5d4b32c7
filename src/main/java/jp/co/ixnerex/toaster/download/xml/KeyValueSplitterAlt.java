/*
 * Fancy-branch counterpart of KeyValueSplitter: it maps one query part to (part, (key, value)),
 * splitting it through ag.e with NotEqualsSignFilterAlt, and keeps the whole part as the outer
 * first element.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ah;
import scala.ap;
import scala.aw;
import scala.az;
import scala.collection.ag;
import scala.collection.immutable.an;
import scala.z;

public final class KeyValueSplitterAlt extends scala.e.f implements ap {
   @Override
   public final Object apply(Object v1) {
      String entry = (String)v1;
      String wrapped = ah.a(entry);
      aw split = ag.e(new an(wrapped), new NotEqualsSignFilterAlt());
      if(split == null) {
         throw new z(split);
      }

      String key = (String)split.d();
      String value = (String)split.e();
      aw keyValue = (aw)new az<>(split, key, value).a;
      return new aw<>(entry, keyValue);
   }
}

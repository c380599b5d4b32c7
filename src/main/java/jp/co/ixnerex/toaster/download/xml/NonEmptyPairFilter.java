/*
 * Filter for the date-path branch that keeps a (part, (key, value)) tuple only when value has more
 * than one character, so "key=" with value "=" is dropped and "key=x" kept; a null tuple or inner
 * pair throws z.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ah;
import scala.ap;
import scala.aw;
import scala.collection.immutable.an;
import scala.z;

public final class NonEmptyPairFilter extends scala.e.f implements ap {
   @Override
   public final Object apply(Object v1) {
      aw pair = (aw)v1;
      if(pair != null) {
         aw keyValue = (aw)pair.e();
         if(keyValue != null) {
            String value = (String)keyValue.e();
            String wrapped = ah.a(value);
            return 1 < new an(wrapped).length();
         }
      }

      throw new z(pair);
   }
}

/*
 * Fancy-branch version of PairValueDecoder: it looks the key up with ContentKeys.findByName,
 * applies PairValueDecodeFnAlt carrying the value, and passes the result to ac.a; null input
 * throws z.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ac;
import scala.ap;
import scala.aw;
import scala.z;

public final class PairValueDecoderAlt extends scala.e.f implements ap {
   @Override
   public final Object apply(Object v1) {
      aw pair = (aw)v1;
      if(pair != null) {
         aw keyValue = (aw)pair.e();
         if(keyValue != null) {
            String key = (String)keyValue.d();
            String value = (String)keyValue.e();
            return ac.a(ContentKeys.MODULE$.findByName(key).a(new PairValueDecodeFnAlt(value)));
         }
      }

      throw new z(pair);
   }
}

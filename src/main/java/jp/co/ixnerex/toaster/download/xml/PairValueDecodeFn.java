/*
 * Applied to a ContentKeys key found for a query part, it pairs that key with
 * ValueDecoder.INSTANCE's output for the raw value minus its first character; for "=abc" the
 * decoder receives "abc". NonEmptyPairFilter runs earlier, so the decoder never receives an empty
 * string.
 */
package jp.co.ixnerex.toaster.download.xml;

import jp.co.ixnerex.toolbox.codec.ValueDecoder;

import scala.ag;
import scala.ah;
import scala.ap;
import scala.c_2;
import scala.collection.immutable.an;

public final class PairValueDecodeFn extends scala.e.f implements ap {
   private final String rawValue;

   public PairValueDecodeFn(String str) {
      this.rawValue = str;
   }

   @Override
   public final Object apply(Object v1) {
      c_2.f key = (c_2.f)v1;
      Object arrow = ah.c(key);
      ValueDecoder decoder = ValueDecoder.INSTANCE;
      String wrapped = ah.a(this.rawValue);
      // Drops the leading '=' before decoding.
      return ag.d.a(arrow, decoder.decode((String)scala.collection.ag.b(new an(wrapped), 1)));
   }
}

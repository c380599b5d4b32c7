package jp.co.ixnerex.toaster.download.xml;

import scala.c_2;

/**
 * Singleton holding three c_2.f values made from mono, top_bottom and side_by_side. hasStereo
 * passes a StereoNameMatcher to c() on b(); the match is exact String equality, so surrounding
 * spaces or different case do not match.
 */
public final class StereoType extends c_2 {
   public static StereoType MODULE$ = null;
   private final c_2.f Mono;
   private final c_2.f TopBottom;
   private final c_2.f SideBySide;

   static {
      new StereoType();
   }

   private StereoType() {
      super((byte)0);
      MODULE$ = this;
      this.Mono = b("mono");
      this.TopBottom = b("top_bottom");
      this.SideBySide = b("side_by_side");
   }

   public final c_2.f Mono() {
      return this.Mono;
   }

   public final c_2.f SideBySide() {
      return this.SideBySide;
   }

   public final c_2.f TopBottom() {
      return this.TopBottom;
   }

   public final boolean hasStereo(String name) {
      return b().c(new StereoNameMatcher(name));
   }
}

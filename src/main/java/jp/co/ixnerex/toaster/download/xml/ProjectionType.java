/*
 * Singleton holding three c_2.f values made from pass_through, dome_master and equirectangular,
 * with MODULE$ set before they are assigned. hasProjection passes a ProjectionNameMatcher to c()
 * on b(); the matcher compares with String.equals, so case matters and "Dome_Master" differs from
 * "dome_master".
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.c_2;

public final class ProjectionType extends c_2 {
   public static ProjectionType MODULE$ = null;
   private final c_2.f PassThrough;
   private final c_2.f DomeMaster;
   private final c_2.f Equirectangular;

   static {
      new ProjectionType();
   }

   private ProjectionType() {
      super((byte)0);
      MODULE$ = this;
      this.PassThrough = b("pass_through");
      this.DomeMaster = b("dome_master");
      this.Equirectangular = b("equirectangular");
   }

   public final c_2.f DomeMaster() {
      return this.DomeMaster;
   }

   public final c_2.f Equirectangular() {
      return this.Equirectangular;
   }

   public final c_2.f PassThrough() {
      return this.PassThrough;
   }

   public final boolean hasProjection(String name) {
      return b().c(new ProjectionNameMatcher(name));
   }
}

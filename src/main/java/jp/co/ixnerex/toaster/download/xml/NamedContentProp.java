/*
 * Immutable pairing of a name with a MetadataMap that PostPlayHandler builds and hands to
 * XmlStore.XmlWriter.writeXml. N_ reports two elements and a(int) indexes them as name then
 * content, while P_ supplies the type name and hashCode, toString and c() delegate to al.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ai;
import scala.ap;
import scala.collection.aw;
import scala.e.al;

public final class NamedContentProp implements ai, ap {
   final String name;
   /**
    * Public so writers can read the map directly; name stays package-private.
    */
   public final MetadataMap content;

   @Override
   public final aw<Object> c() {
      return al.c(this);
   }

   @Override
   public final int N_() {
      return 2;
   }

   @Override
   public final String P_() {
      return "NamedContentProp";
   }

   @Override
   public final Object a(int index) {
      Object element;
      switch(index) {
      case 0:
         element = this.name;
         break;
      case 1:
         element = this.content;
         break;
      default:
         // Any index other than 0 or 1, such as 2 or -1, throws with the index as its message.
         throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
      }

      return element;
   }

   /**
    * Only the runtime type is checked here; field comparison happens in equals.
    */
   @Override
   public final boolean a_(Object other) {
      return other instanceof NamedContentProp;
   }

   @Override
   public final int hashCode() {
      return al.b(this);
   }

   @Override
   public final String toString() {
      return al.a(this);
   }

   @Override
   public final boolean equals(Object other) {
      // Two instances are equal when both name and content are equal, with nulls matching nulls;
      // for example the same name with different MetadataMaps is not equal.
      if(this != other) {
         if(other instanceof NamedContentProp) {
            NamedContentProp that = (NamedContentProp)other;
            String thisName = this.name;
            String thatName = that.name;
            if(thisName == null ? thatName == null : thisName.equals(thatName)) {
               MetadataMap thisContent = this.content;
               MetadataMap thatContent = that.content;
               if(thisContent == null ? thatContent == null : thisContent.equals(thatContent)) {
                  return true;
               }
            }
         }

         return false;
      }

      return true;
   }

   public NamedContentProp(String name, MetadataMap content) {
      this.name = name;
      this.content = content;
   }
}

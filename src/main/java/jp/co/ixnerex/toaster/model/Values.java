/*
 * Wraps a string value whose render decrypts the stored text through a new ContentCipher for the
 * given context; equality is based on the wrapped string.
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;

import scala.ai;
import scala.ap;
import scala.collection.aw;
import scala.e.al;

public final class Values {

  public static final class Value implements ai, ap {
    private final String value;

    public Value(String value) {
      this.value = value;
    }

    public final String render(Context ctx) {
      // A new ContentCipher on every call means the key lookup runs again on each render.
      return new ContentCipher(ctx).decrypt("", this.value);
    }

    @Override
    public final String P_() {
      return "Value";
    }

    @Override
    public final int N_() {
      return 1;
    }

    /**
     * Only index 0 exists, matching N_ returning 1; any other index throws
     * IndexOutOfBoundsException with the index as its message.
     */
    @Override
    public final Object a(int index) {
      if (index != 0) {
        throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
      }
      return this.value;
    }

    @Override
    public final aw<Object> c() {
      return al.c(this);
    }

    @Override
    public final boolean a_(Object other) {
      return other instanceof Value;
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
      // Equal when it is the same instance, or another Value whose strings match, with null
      // matching null.
      if (this != other) {
        if (other instanceof Value) {
          Values.Value that = (Values.Value) other;
          String mine = this.value;
          String theirs = that.value;
          if (mine == null ? theirs == null : mine.equals(theirs)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
  }
}

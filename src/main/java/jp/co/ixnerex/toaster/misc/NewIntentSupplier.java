/*
 * Zero-argument function that yields a new empty Intent on each call.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.Intent;

import scala.ap;

public final class NewIntentSupplier extends scala.e.a_2 implements ap {
  @Override
  public final Object apply() {
    return new Intent();
  }
}

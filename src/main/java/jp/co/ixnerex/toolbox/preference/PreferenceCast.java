/*
 * Unchecked cast of any value to Preference; a value of another type throws ClassCastException,
 * while null passes through.
 */
package jp.co.ixnerex.toolbox.preference;

import android.preference.Preference;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class PreferenceCast extends AbstractFunction1<Object, Preference> implements Serializable {
  @Override
  public final Preference apply(Object value) {
    return (Preference)value;
  }
}

/*
 * Resolves a string resource id through the held Context's getString; the Object argument passes
 * through BoxesRunTime.e to produce the int id.
 */
package jp.co.ixnerex.toolbox.preference;

import android.content.Context;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class ResourceStringLookup extends AbstractFunction1<Object, String> implements Serializable {
  private final Context context;

  public ResourceStringLookup(Context context) {
    super();
    this.context = context;
  }

  @Override
  public final String apply(Object obj) {
    return this.context.getString(BoxesRunTime.e(obj));
  }
}

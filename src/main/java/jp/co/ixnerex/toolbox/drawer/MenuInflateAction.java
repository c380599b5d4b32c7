/*
 * One-argument function that holds a Menu and a MenuInflater and passes each int it receives to
 * inflater.inflate(id, menu), so those values must be menu resource ids. The boxed apply forwards
 * BoxesRunTime.e(value) to the int version.
 */
package jp.co.ixnerex.toolbox.drawer;

import android.view.Menu;
import android.view.MenuInflater;

import scala.Serializable;
import scala.runtime.AbstractFunction1$mcVI$sp;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

public final class MenuInflateAction extends AbstractFunction1$mcVI$sp implements Serializable {
  private final Menu menu;
  private final MenuInflater inflater;

  public MenuInflateAction(Menu menu, MenuInflater inflater) {
    super();
    this.menu = menu;
    this.inflater = inflater;
  }

  @Override
  public final Object apply(Object value) {
    this.apply$mcVI$sp(BoxesRunTime.e(value));
    return BoxedUnit.UNIT;
  }

  @Override
  public final void apply$mcVI$sp(int id) {
    this.inflater.inflate(id, this.menu);
  }
}

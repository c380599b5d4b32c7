/*
 * Singleton function object that creates a SwipePagesSetting for a SwipelessViewPager. MODULE$ is
 * set once from the static block, and SwipeSourceMapper maps a source's pager through it.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

public final class SwipeSettingFactory implements scala.l {
  public static SwipeSettingFactory MODULE$ = null;

  static {
    new SwipeSettingFactory();
  }

  private SwipeSettingFactory() {
    MODULE$ = this;
  }

  @Override
  public final Object apply(final Object o) {
    SwipelessViewPager pager = (SwipelessViewPager) o;
    return new SwipePagesSetting(pager);
  }

  @Override
  public final void apply$mcVI$sp(final int v1) {
    scala.m.f(this, v1);
  }

  @Override
  public final String toString() {
    return "<function1>";
  }
}

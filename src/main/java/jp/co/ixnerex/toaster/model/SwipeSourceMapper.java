/*
 * Builds SwipePagesSetting values from a source's pager result through
 * SwipeSettingFactory.MODULE$.
 */
package jp.co.ixnerex.toaster.model;

import scala.ab;

public abstract class SwipeSourceMapper {

  public static ab<SwipePagesSetting> toSettings(final SwipePagesSetting.SwipeSource source) {
    return source.getPagerFuture().a((SwipeSettingFactory.MODULE$));
  }

}

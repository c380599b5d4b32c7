/*
 * Extends the support-library ActionBarDrawerToggle so that opening or closing the drawer passes a
 * title from the activity to c().a(...) and then calls l_() on the activity. Both getContentTitle
 * and getDrawerTitle return the activity's title, so the same text is passed in either state
 * unless a subclass overrides one of them. typicalInit registers this toggle as the DrawerLayout's
 * listener, and the open and close callbacks depend on that registration. updateActionBarTitle
 * picks between the two titles by drawer state.
 */
package jp.co.ixnerex.toolbox.drawer;

import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class AppDrawerToggle extends ActionBarDrawerToggle {
  private final android.support.v7.app.c activity;
  private final DrawerLayout drawerLayout;

  public AppDrawerToggle(android.support.v7.app.c activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
    this.activity = activity;
    this.drawerLayout = drawerLayout;
  }

  public android.support.v7.app.c activity() {
    return this.activity;
  }

  public DrawerLayout drawerLayout() {
    return this.drawerLayout;
  }

  public CharSequence getContentTitle() {
    return this.activity().getTitle();
  }

  public CharSequence getDrawerTitle() {
    return this.activity().getTitle();
  }

  @Override
  public void onDrawerClosed(View view) {
    super.onDrawerClosed(view);
    this.activity().c().a(this.getContentTitle());
    this.activity().l_();
  }

  @Override
  public void onDrawerOpened(View view) {
    super.onDrawerOpened(view);
    this.activity().c().a(this.getDrawerTitle());
    this.activity().l_();
  }

  public void typicalInit(int shadowResId, int gravity) {
    this.drawerLayout().setDrawerListener(this);
    // A shadowResId of 0, which is what typicalInit$default$1 supplies, skips the a(shadowResId,
    // gravity) call.
    if (shadowResId != 0) {
      this.drawerLayout().a(shadowResId, gravity);
    }

    this.activity().c().a(true);
    this.activity().c();
  }

  /**
   * Default arguments for typicalInit: no shadow resource here, and start-edge gravity in the next
   * method.
   */
  public int typicalInit$default$1() {
    return 0;
  }

  // 8388611 is Gravity.START.
  public int typicalInit$default$2() {
    return 8388611;
  }

  public void updateActionBarTitle(int gravity) {
    CharSequence title;
    // When drawerLayout().c(gravity) is true the drawer title is used; otherwise the content title
    // is used.
    if (this.drawerLayout().c(gravity)) {
      title = this.getDrawerTitle();
    } else {
      title = this.getContentTitle();
    }

    this.activity().c().a(title);
  }

  /**
   * Default gravity for updateActionBarTitle, the same 8388611 value that typicalInit$default$2
   * returns.
   */
  public int updateActionBarTitle$default$1() {
    return 8388611;
  }
}

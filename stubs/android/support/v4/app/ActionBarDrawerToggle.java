// Stands in for android.support.v4.app.ActionBarDrawerToggle: ties the action bar's home button to the start drawer
// of a DrawerLayout and shows the drawer image as the home indicator.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int drawerImageRes;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.drawerImageRes = drawerImageRes;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    public void syncState() {
        activity.getActionBar().setHomeAsUpIndicator(drawerImageRes);
        activity.getActionBar().setHomeActionContentDescription(
                drawerLayout.c(Gravity.START) ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        syncState();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        // While the start drawer is open, the home button closes every drawer here. The library's
        // toggle closes only the start drawer, returns false for a null item instead of throwing,
        // and checks its indicator-enabled switch first.
        if (drawerLayout.c(Gravity.START)) {
            drawerLayout.a();
        } else {
            drawerLayout.b();
        }
        return true;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}

// Stands in for android.support.v7.app.AppCompatActivity: a FragmentActivity whose action bar is the platform one.
package android.support.v7.app;

import android.support.v4.a.j;
import android.support.v7.view.b;

public class c extends j {

    /** getSupportActionBar */
    public final a_2 c() { return new a_2(getActionBar()); }

    /** getDelegate */
    public final AppCompatDelegate d() { return new AppCompatDelegate(this); }

    /** supportRequestWindowFeature */
    public final boolean b(int featureId) { return requestWindowFeature(featureId); }

    /** onSupportActionModeStarted */
    public void a(b mode) {
    }

    /** onSupportActionModeFinished */
    public void b(b mode) {
    }
}

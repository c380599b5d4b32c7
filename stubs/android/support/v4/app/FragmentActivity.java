// Stands in for android.support.v4.app.FragmentActivity: a platform Activity whose fragments the platform
// FragmentManager hosts.
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.a.n;

public class FragmentActivity extends Activity {

    /** getSupportFragmentManager */
    public final n b() { return new n(getFragmentManager()); }

    /** supportInvalidateOptionsMenu */
    public final void l_() { invalidateOptionsMenu(); }
}

// Stands in for android.support.v4.app.FragmentPagerAdapter under its obfuscated name; behaviour is in the real-named class.
package android.support.v4.a;

import android.support.v4.app.FragmentPagerAdapter;

public abstract class s extends FragmentPagerAdapter {

    public s(n fragmentManager) {
        super(fragmentManager);
    }
}

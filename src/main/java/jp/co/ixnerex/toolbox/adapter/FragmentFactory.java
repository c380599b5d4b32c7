/*
 * Creates the android.support.v4.a.i instance for a Section by instantiating its fragment() class
 * by reflection, then tapping it with ArgumentSetter to attach the encoded id and name. Any
 * throwable from construction or tapping is rethrown as-is rather than wrapped.
 */
package jp.co.ixnerex.toolbox.adapter;

import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;

abstract public class FragmentFactory {

    public static android.support.v4.a.i createFragment(Sections.Section section) {
        try {
            // Class.newInstance needs fragment() to name a class with an accessible no-argument
            // constructor.
            return (android.support.v4.a.i) ObjectTaps.tap(section.fragment().newInstance(),
                                                           new ArgumentSetter(section));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

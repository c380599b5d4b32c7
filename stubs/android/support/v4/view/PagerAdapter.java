// Stands in for android.support.v4.view.PagerAdapter under its real name; behaviour is in p.
package android.support.v4.view;

public abstract class PagerAdapter extends p {
}

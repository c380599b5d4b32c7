// Stands in for android.support.v7.app.AppCompatDelegate (the type that AppCompatActivity.d() returns; the code never
// names it): a() is getSupportActionBar.
package android.support.v7.app;

public class AppCompatDelegate {
    private final c activity;

    public AppCompatDelegate(c activity) {
        this.activity = activity;
    }

    /** getSupportActionBar */
    public final a_2 a() { return activity.c(); }
}

// Stands in for android.support.multidex.MultiDexApplication: on a platform that loads every dex file itself, a plain
// Application.
package android.support.c;

import android.app.Application;

public class b extends Application {
}

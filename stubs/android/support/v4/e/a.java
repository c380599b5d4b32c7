// Stands in for android.support.v4.os.EnvironmentCompat.
package android.support.v4.e;

import android.os.Environment;

import java.io.File;

public final class a {
    private a() {
    }

    /** getStorageState */
    public static String a(File path) {
        // Needs API 21, unlike EnvironmentCompat, which also works on older platforms.
        return Environment.getExternalStorageState(path);
    }
}

// Stands in for android.support.v4.content.ContextCompat.
package android.support.v4.b;

import android.content.Context;

import java.io.File;

public final class a {
    private a() {
    }

    /** getExternalFilesDirs(context, null) */
    public static File[] a(Context context) {
        // The type is always null here. The library's getExternalFilesDirs takes the type as an
        // argument.
        return context.getExternalFilesDirs(null);
    }
}

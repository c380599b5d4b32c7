/*
 * Holds one mutable ContentValues that callers fill and read directly.
 */
package jp.co.ixnerex.toolbox.content;

import android.content.ContentValues;

public class ValuesBuilder {
    public final ContentValues values = new ContentValues();
}

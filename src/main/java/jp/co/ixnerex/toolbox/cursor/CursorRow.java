/*
 * Reads typed values from the cursor's current row, and every getter looks up the column index by
 * name on each call.
 */
package jp.co.ixnerex.toolbox.cursor;

import android.database.Cursor;

/**
 * 現在行のカラムを名前で読む。カラムは toString() が列名を返す値 (列挙型など) で指定する。
 * A column that the cursor lacks throws IllegalArgumentException.
 */
public class CursorRow {
    public final Cursor cursor;

    public CursorRow(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * The cursor must already be on a row before the getters read it, and each read repeats this
     * name search.
     */
    public final int columnIndex(Object column) {
        return cursor.getColumnIndexOrThrow(column.toString());
    }

    public final int getInt(Object column) {
        return cursor.getInt(columnIndex(column));
    }

    public final long getLong(Object column) {
        return cursor.getLong(columnIndex(column));
    }

    public final String getString(Object column) {
        return cursor.getString(columnIndex(column));
    }
}

/*
 * Runs a RowMapper over a Cursor and closes the cursor in finally, whether mapping returns or
 * throws. After the rows are done, each method calls the mapper once more with null to produce its
 * result.
 */
package jp.co.ixnerex.toolbox.cursor;

import android.database.Cursor;

/**
 * 1件のみのクエリおよびループの記述を省くユーティリティ。
 * クエリ後にCursorが閉じられることが保証される。
 */
public final class CursorQuery {
    public static interface RowMapper<T> {
        public T apply(CursorRow row);
    }

    public static <T> T queryFirst(Cursor c, RowMapper<T> mapper) {
        try {
            if (c != null && c.moveToFirst()) {
                // The mapper's result is computed before finally closes the cursor, so the first
                // row is read while the cursor is still open.
                return mapper.apply(new CursorRow(c));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Reached only for a null or empty cursor. The cursor is already closed here and the
        // mapper receives null.
        return mapper.apply(null);
    }

    /**
     * すべてのレコードに対して適用し、最後にnullを渡した結果を戻す。
     * nullを戻した時点でループを中断し、nullを戻す。
     */
    public static <T> T queryAll(Cursor c, RowMapper<T> mapper) {
        try {
            if (c != null) {
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    if (mapper.apply(new CursorRow(c)) == null) {
                        return null;
                    }
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Reached when every row mapped to non-null, including the case of zero rows.
        return mapper.apply(null);
    }
}

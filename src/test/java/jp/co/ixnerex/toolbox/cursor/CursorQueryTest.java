/*
 * Checks CursorQuery's two readers over small MatrixCursors. queryFirst gives its mapper the first
 * row, or null when the cursor is empty or itself null, and returns the mapper's answer. queryAll
 * gives each row in turn and then one null, and stops as soon as the mapper answers null. The
 * cursors checked are closed afterwards.
 */
package jp.co.ixnerex.toolbox.cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorQueryTest {

    /**
     * Ids start at 1, so the names "a" and "b" become the rows (1, "a") and (2, "b").
     */
    private static MatrixCursor rows(String... names) {
        MatrixCursor c = new MatrixCursor(new String[] {"_id", "name"});
        for (int i = 0; i < names.length; i++) {
            c.addRow(new Object[] {i + 1, names[i]});
        }
        return c;
    }

    @Test
    public void queryFirstMapsTheFirstRowOrNullAndCloses() {
        MatrixCursor c = rows("a", "b");
        CursorQuery.RowMapper<String> name = new CursorQuery.RowMapper<String>() {
            @Override
            public String apply(CursorRow row) {
                return row == null ? "none" : row.getString("name") + row.getInt("_id");
            }
        };
        // "a1" is the name "a" joined with its id, 1.
        assertEquals("a1", CursorQuery.queryFirst(c, name));
        assertTrue(c.isClosed());
        // An empty cursor and a null cursor both reach the mapper as a null row.
        assertEquals("none", CursorQuery.queryFirst(rows(), name));
        assertEquals("none", CursorQuery.queryFirst(null, name));
    }

    @Test
    public void queryAllVisitsEachRowThenNullAndStopsOnNull() {
        final List<String> seen = new ArrayList<String>();
        CursorQuery.RowMapper<Boolean> collect = new CursorQuery.RowMapper<Boolean>() {
            @Override
            public Boolean apply(CursorRow row) {
                seen.add(row == null ? null : row.getString("name"));
                // Answers TRUE for every row except "stop", and TRUE for the closing null.
                return row == null || !"stop".equals(row.getString("name")) ? Boolean.TRUE : null;
            }
        };
        MatrixCursor c = rows("a", "b");
        // The result is the answer to the final null call.
        assertEquals(Boolean.TRUE, CursorQuery.queryAll(c, collect));
        assertTrue(c.isClosed());
        assertEquals(java.util.Arrays.asList("a", "b", null), seen);

        seen.clear();
        assertNull(CursorQuery.queryAll(rows("a", "stop", "c"), collect));
        // Once "stop" answers null, neither "c" nor the closing null is visited, and null is
        // returned.
        assertEquals(java.util.Arrays.asList("a", "stop"), seen);
    }
}

/*
 * Keeps downloads in one SQLite table and serves it as a ContentProvider. Every call turns an item
 * URI into an id condition through Where, then runs against the database opened by DatabaseHelper.
 * insert and update stamp the last-modified time, and insert also forces PENDING status and a
 * weight. Writes that change rows notify observers of the downloads URI; insert and update also
 * start DownloadingService through DownloadingReceiver so the row is rescanned, while delete only
 * notifies observers.
 */
package jp.co.ixnerex.toaster.download.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.Columns;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadState;

/**
 * The content provider of the downloads: one SQLite table, rows addressed as
 * content://authority/downloads and content://authority/downloads/#.
 */
public class DownloadProvider extends ContentProvider {

  /**
   * The provider's authority. MyApplication.onCreate sets it from resources.
   */
  public static String authority;

  /** The downloads table. */
  public static final class Downloads {
    /** Built on first use, after the authority is set. */
    public static final Uri CONTENT_URI = Uri.parse("content://" + authority + "/downloads");

    /** Columns of the table besides those of DownloadApi.Columns. */
    public enum DownloadColumns {
      /**
       * Each key is both the SQL column name and what toString returns, so the constants can be
       * concatenated into SQL or passed as column names.
       */
      WEIGHT("weight"),
      VISIBILITY("visibility"),
      NOTIFICATION_PACKAGE("notificationpackage"),
      DELETED("deleted"),
      BYPASS_RECOMMENDED_SIZE_LIMIT("bypass_recommended_size_limit"),
      NUM_FAILED("numfailed");

      private final String key;
      private DownloadColumns(String key) { this.key = key; }
      @Override public String toString() { return key; }
    }
  }

  static final String TABLE = "downloads";

  static final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Database file downloads.db at schema version 1; raising the version makes onUpgrade run.
     */
    DatabaseHelper(android.content.Context context) { super(context, "downloads.db", null, 1); }
    @Override public final void onCreate(SQLiteDatabase db) {
      // Sizes not yet known default to -1, status defaults to PENDING, and the flag and counter
      // columns default to 0.
      db.execSQL("CREATE TABLE " + TABLE + "("
          + Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
          + Columns.URI + " TEXT, "
          + Columns.LOCAL_URI + " TEXT, "
          + Columns.TITLE + " TEXT, "
          + Columns.DESCRIPTION + " TEXT, "
          + Columns.TOTAL_SIZE_BYTES + " INTEGER DEFAULT -1, "
          + Columns.BYTES_DOWNLOADED_SO_FAR + " INTEGER DEFAULT 0, "
          + Columns.STATUS + " INTEGER DEFAULT " + DownloadState.PENDING.code + ", "
          + Columns.REASON + " INTEGER DEFAULT 0, "
          + Columns.LAST_MODIFIED_TIMESTAMP + " INTEGER, "
          + Downloads.DownloadColumns.WEIGHT + " INTEGER, "
          + Downloads.DownloadColumns.VISIBILITY + " INTEGER, "
          + Downloads.DownloadColumns.NOTIFICATION_PACKAGE + " TEXT, "
          + Downloads.DownloadColumns.DELETED + " INTEGER DEFAULT 0, "
          + Downloads.DownloadColumns.BYPASS_RECOMMENDED_SIZE_LIMIT + " INTEGER DEFAULT 0, "
          + Downloads.DownloadColumns.NUM_FAILED + " INTEGER DEFAULT 0)");
    }
    /**
     * Any version change drops the table with all its rows before recreating it.
     */
    @Override public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      db.execSQL("DROP TABLE IF EXISTS " + TABLE);
      onCreate(db);
    }
  }

  private DatabaseHelper helper;

  @Override public final boolean onCreate() {
    // Providers start before the application, so the authority is read here as well.
    authority = getContext().getString(ResourceIds.string.download_provider_authorities);
    helper = new DatabaseHelper(getContext());
    return true;
  }

  @Override public final String getType(Uri uri) {
    // Two path segments, downloads/#, address one row; any other URI is the whole table.
    return (uri.getPathSegments().size() == 2 ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/")
        + "download";
  }

  /** Adds the row id of an item URI to the selection, as a parameter. */
  static final class Where {
    final String selection;
    final String[] args;
    Where(Uri uri, String selection, String[] args) {
      // The id condition comes first, so its ? binds to the first argument: downloads/7 with
      // selection "status = ?" and args {"192"} gives "(ID = ?) AND (status = ?)" with {"7",
      // "192"}.
      if (uri.getPathSegments().size() == 2) {
        this.selection = DatabaseUtils.concatenateWhere(Columns.ID + " = ?", selection);
        // With no caller args, the array holds just the id from the last path segment.
        this.args = args == null ? new String[] { uri.getLastPathSegment() }
            : DatabaseUtils.appendSelectionArgs(new String[] { uri.getLastPathSegment() }, args);
      } else {
        // Table URIs pass the caller's selection and args through unchanged.
        this.selection = selection;
        this.args = args;
      }
    }
  }

  @Override public final Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    final Where where = new Where(uri, selection, selectionArgs);
    final Cursor cursor = helper.getReadableDatabase().query(
        TABLE, projection, where.selection, where.args, null, null, sortOrder);
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override public final Uri insert(Uri uri, ContentValues values) {
    // Works on a copy so the forced columns below are not written into the caller's values.
    final ContentValues row = new ContentValues(values);
    final long now = System.currentTimeMillis();
    // Status always starts as PENDING, whatever the caller passed.
    row.put(Columns.STATUS.toString(), DownloadState.PENDING.code);
    row.put(Columns.LAST_MODIFIED_TIMESTAMP.toString(), now);
    // Newer downloads come first in the list.
    row.put(Downloads.DownloadColumns.WEIGHT.toString(), now);
    final long id = helper.getWritableDatabase().insert(TABLE, null, row);
    // SQLite returns -1 when the insert fails; null then tells the caller no row was added, and
    // nothing is notified.
    if (id < 0) {
      return null;
    }
    getContext().getContentResolver().notifyChange(Downloads.CONTENT_URI, null);
    // Starting the service lets it pick up the new pending row.
    DownloadingReceiver.notifySettingsChanged(getContext());
    return ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
  }

  @Override public final int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    final Where where = new Where(uri, selection, selectionArgs);
    final ContentValues row = new ContentValues(values);
    // Every update, progress writes included, refreshes the last-modified time that the retry wait
    // in DownloadManagerFacade.computeDelay counts from.
    row.put(Columns.LAST_MODIFIED_TIMESTAMP.toString(), System.currentTimeMillis());
    final int count = helper.getWritableDatabase().update(TABLE, row, where.selection, where.args);
    // Observers and the service are woken only when at least one row matched.
    if (count > 0) {
      getContext().getContentResolver().notifyChange(Downloads.CONTENT_URI, null);
      DownloadingReceiver.notifySettingsChanged(getContext());
    }
    return count;
  }

  @Override public final int delete(Uri uri, String selection, String[] selectionArgs) {
    final Where where = new Where(uri, selection, selectionArgs);
    // Unlike insert and update, removing rows notifies observers but does not start the service.
    final int count = helper.getWritableDatabase().delete(TABLE, where.selection, where.args);
    if (count > 0) {
      getContext().getContentResolver().notifyChange(Downloads.CONTENT_URI, null);
    }
    return count;
  }
}

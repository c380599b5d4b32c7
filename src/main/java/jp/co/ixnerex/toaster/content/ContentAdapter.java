/*
 * Builds the library list of media files. addDirectories turns a source sequence into a
 * DirPropList and scans each directory. addDirectory adds one ContentInfo for each file that
 * passes MediaFileFilter, is not currently downloading and yields DRM content. getView inflates a
 * new row for every position and fills it with the thumbnail, name, size, modification time and a
 * hint. The hint holds the license text and, when several sources are set, the folder path.
 * Thumbnails come from a lazily created cache; on a miss, a ThumbnailLoadTask fills them in using
 * the same lazily created cache and renderer.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import jp.co.ixnerex.drm.android.rights.DrmFactory;
import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.download.manager.DownloadNotifier;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.model.SourceLoader;
import jp.co.ixnerex.toaster.model.DirProps.DirProp;
import jp.co.ixnerex.toaster.model.DirProps.DirPropList;
import jp.co.ixnerex.toaster.model.ThumbnailLoader.DummyThumbnail;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.collection.bk;

public class ContentAdapter extends ArrayAdapter<ContentInfo> {
    private final Logger logger = Logger.of("ContentAdapter", this);
    /**
     * Set by addDirectories together with directories; folderNameFor looks entries up in it.
     */
    private DirPropList directoryProvider;
    /**
     * Created on first use by getBitmapCache and shared with every ThumbnailLoadTask started by
     * this adapter.
     */
    private DummyThumbnail bitmapCache;
    private ThumbnailDrawables thumbnailRenderer;
    /**
     * Last sequence passed to addDirectories; while it is null, folderNameFor returns null and no
     * folder hint is shown.
     */
    private bk<Source> directories;

    private final View.OnClickListener clickListener;
    /**
     * Created once from the context and handed to each ContentItemFactory that addDirectory
     * builds.
     */
    private final DrmFactory.Drm drmFactory;

    public ContentAdapter(Context paramContext, View.OnClickListener paramView) {
        super(paramContext, 0);
        this.clickListener = paramView;
        DrmFactory.Drm localDrm = DrmFactory.create(paramContext);
        this.drmFactory = localDrm;
    }

    private static TextView findTextView(View paramView, int paramInt) {
        return (TextView) paramView.findViewById(paramInt);
    }

    /**
     * Looks up the DirProp by the file's parent path and returns its path field. It returns null
     * when no directories are set, when directories.g() is 1 or less, or when no entry matches.
     * getView adds a folder line only for a non-empty result.
     */
    private String folderNameFor(File paramFile) {
        String str = null;
        if ((this.directories == null) || (this.directories.g() <= 1))
            return str;
        DirProp localDirProp = this.directoryProvider.findByName(paramFile.getParent());
        if (localDirProp == null)
            return str;
        return localDirProp.path;
    }

    /**
     * Puts the separator between elements but not after the last one. For elements A and B with a
     * newline separator the result is A, newline, B; an empty iterable gives an empty string.
     */
    private static String join(Iterable<?> paramIterable, CharSequence paramCharSequence) {
        StringBuilder localStringBuilder = new StringBuilder();
        boolean appended = false;
        for (Object obj : paramIterable) {
            if (appended)
                localStringBuilder.append(paramCharSequence);
            localStringBuilder.append(obj);
            appended = true;
        }
        return localStringBuilder.toString();
    }

    /**
     * Synchronized, so concurrent first calls still create only one cache; getView and
     * ThumbnailLoadTask both read it through here.
     */
    final synchronized DummyThumbnail getBitmapCache() {
        if (this.bitmapCache == null)
            this.bitmapCache = new DummyThumbnail(getContext());
        return this.bitmapCache;
    }

    /**
     * Compares bare file names ignoring case, so FILE.dcf and file.dcf count as the same. The
     * directory is not compared, which is why callers pass a list already limited to one
     * directory.
     */
    private static boolean containsName(Iterable<File> paramIterable, File paramFile) {
        String str = paramFile.getName();
        for (File localFile : paramIterable)
            if (str.compareToIgnoreCase(localFile.getName()) == 0)
                return true;
        return false;
    }

    /**
     * Keeps only the files reported by DownloadNotifier whose parent, compared as an absolute
     * file, equals the given directory. Every reported name is logged at debug level along the
     * way.
     */
    private Iterable<File> getDownloadingFiles(File paramFile) {
        ArrayList<File> localArrayList = new ArrayList<>();
        Iterable<File> localIterable = DownloadNotifier.downloadingFiles(getContext());
        File localFile1 = paramFile.getAbsoluteFile();
        this.logger.debug("getDownloadingFiles(): ");
        for (File localFile2 : localIterable) {
            this.logger.debug(localFile2.getName());
            if (localFile2.getParentFile().getAbsoluteFile().equals(localFile1))
                localArrayList.add(localFile2);
        }
        return localArrayList;
    }

    /**
     * Lazily creates one renderer under the same lock as getBitmapCache.
     */
    final synchronized ThumbnailDrawables getThumbnailRenderer() {
        if (this.thumbnailRenderer == null)
            this.thumbnailRenderer = new ThumbnailDrawables(getContext());
        return this.thumbnailRenderer;
    }

    /**
     * Replaces the stored sources and directory list but leaves items already in the adapter, so a
     * second call appends to the list. Each DirProp name is scanned as a directory path.
     */
    public void addDirectories(bk<Source> paramSeq) {
        this.directories = paramSeq;
        this.directoryProvider = SourceLoader.collectItems(paramSeq);
        new Exception().getStackTrace();
        for (DirProp localDirProp : this.directoryProvider) {
            addDirectory(localDirProp.name);
        }
    }

    /**
     * Returns quietly when the path is not a directory or listFiles gives null. Files are added in
     * listFiles order, and a file whose DRM content is null is logged and skipped.
     */
    public void addDirectory(String paramString) {
        File localFile1 = new File(paramString);
        if (!localFile1.isDirectory())
            return;
        File[] arrayOfFile = localFile1.listFiles();
        if (arrayOfFile == null)
            return;
        // One factory per scan, sharing the adapter's DRM handle.
        ContentItemFactory localContentItemFactory = new ContentItemFactory(this.drmFactory);
        // Fetched once per directory, not once per file.
        Iterable<File> localIterable = getDownloadingFiles(localFile1);
        for (File localFile2 : arrayOfFile) {
            if (!MediaFileFilter.MODULE$.isMediaFile(localFile2))
                continue;
            // ダウンロード中のファイルは一覧に含めない。
            if (containsName(localIterable, localFile2))
                continue;
            ContentItem localContentItem = localContentItemFactory.createItem(localFile2);
            jp.co.ixnerex.drm.android.rights.ContentInfo localDrmContent = localContentItem.getContentInfo();
            if (localDrmContent == null) {
                Logger localLogger = this.logger;
                String str = "skipping " + localFile2.getName();
                localLogger.warn(str);
                continue;
            }
            // Display fields come from the DRM content. title is always the fixed string
            // video/mpeg4, and details keeps the ContentItem so getView can reach its thumbnail
            // and rights later.
            ContentInfo localContentInfo2 = new ContentInfo();
            localContentInfo2.file = localFile2;
            localContentInfo2.displayName = localDrmContent.name;
            localContentInfo2.vendor = localDrmContent.vendor;
            localContentInfo2.license = localDrmContent.rightsIssuer;
            localContentInfo2.title = "video/mpeg4";
            localContentInfo2.details = localContentItem;
            add(localContentInfo2);
        }
    }

    /**
     * Returns -1, the value of AdapterView.ITEM_VIEW_TYPE_IGNORE, so the list does not recycle
     * rows; to match this, getView inflates a new row each time and never reads the convert view.
     */
    @Override
    public int getItemViewType(int paramInt) {
        return -1;
    }

    @Override
    @SuppressWarnings("deprecation")
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        LayoutInflater localLayoutInflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        int i = R.layout.library_list_item;
        String hintText = null;
        View localView1 = localLayoutInflater.inflate(i, null);
        ImageView localImageView1 = (ImageView) localView1.findViewById(R.id.thumbnail);
        localImageView1.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        // Every thumbnail gets the same listener; the position tag set below lets it tell the rows
        // apart.
        if (this.clickListener != null)
            localImageView1.setOnClickListener(this.clickListener);
        ListView localListView = (ListView) paramViewGroup;
        ContentInfo localContentInfo1 = getItem(paramInt);
        if (localContentInfo1 != null) {
            // Same thumbnail view as above. Its tag carries the row position for the click
            // listener.
            ImageView localImageView3 = (ImageView) localView1.findViewById(R.id.thumbnail);
            localImageView3.setTag(Integer.valueOf(paramInt));
            // A checked row shows the check mark frame and makes the thumbnail INVISIBLE (4),
            // which keeps its space. An unchecked row shows the thumbnail (0) and hides the frame
            // as GONE (8).
            boolean bool = localListView.isItemChecked(paramInt);
            View localView = localView1.findViewById(R.id.check_mark_frame);
            localView.setVisibility(bool ? 0 : 8);
            localImageView3.setVisibility(bool ? 4 : 0);
            // Cleared first, so no image is shown until the cached drawable is set or the load
            // task delivers one.
            localImageView3.setImageDrawable(null);
            ContentItem localContentItem = localContentInfo1.details;
            Bitmap localBitmap = getBitmapCache().loadCachedForContent(localContentItem);
            if (localBitmap != null) {
                localImageView3.setImageDrawable(getThumbnailRenderer().createStateDrawable(localBitmap, localContentItem.isDrmValid()));
            } else {
                // キャッシュにないサムネイルは非同期に読み込む。
                new ThumbnailLoadTask(this, localImageView3).execute1(localContentItem);
            }
            ((TextView) localView1.findViewById(R.id.name))
                    .setText(localContentInfo1.describe(getContext().getResources()));
            findTextView(localView1, R.id.size_text)
                    .setText(Formatter.formatShortFileSize(getContext(), localContentInfo1.file.length()));
            TextView localTextView3 = findTextView(localView1, R.id.last_modified_date);
            long l1 = localContentInfo1.file.lastModified();
            Date localDate = new Date(l1);
            long l2 = localDate.getTime();
            // Zeroes Calendar fields 11 to 14 (hour of day, minute, second, millisecond), giving
            // midnight at the start of today in the default time zone.
            Calendar localCalendar = new GregorianCalendar();
            localCalendar.set(11, 0);
            localCalendar.set(12, 0);
            localCalendar.set(13, 0);
            localCalendar.set(14, 0);
            long l3 = localCalendar.getTime().getTime();
            // 今日の日付なら時刻を、それ以外は日付を表示する。
            localTextView3.setText((l3 <= l2 && l2 < 86400000L + l3 ? DateFormat.getTimeFormat(getContext())
                    : DateFormat.getDateFormat(getContext())).format(localDate));
            TextView localTextView4 = findTextView(localView1, R.id.hint);
            ArrayList<Object> localArrayList = new ArrayList<>();
            // The license text always comes first in the hint, followed by the folder line when
            // one exists.
            localArrayList.add(new LicenseMessages(getContext()).describeLicense(localContentItem.getDrmInfo()).a("\n"));
            String str = folderNameFor(localContentInfo1.file);
            if (!TextUtils.isEmpty(str))
                localArrayList.add(getContext().getString(R.string.content_folder, str));
            if (localArrayList.size() > 0)
                hintText = join(localArrayList, "\n");
            // The hint view is hidden when the joined text is empty and shown otherwise.
            localTextView4.setVisibility(!TextUtils.isEmpty(hintText) ? 0 : 8);
            localTextView4.setText(hintText);
        }
        return localView1;
    }
}

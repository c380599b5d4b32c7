/*
 * Carries a download request from URL text to a queued download. enterUrl and enterFancyUrl parse
 * the text and call selectStorage, which either fetches metadata at once or parks the item in
 * pendingItem until onStorageResult gets the storage-selection or overwrite result. fetchMetadata
 * answers from MetadataLoadProxy's cache or starts a MetadataLoadTask, and results come back
 * through the proxy's callback, which subscribe sets to downloadListener. onSuccess then stops for
 * content already downloading, already saved or over the size limit, asks before overwriting or
 * for a large size, and otherwise enqueues the download.
 */
package jp.co.ixnerex.toaster.download;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.a.i;
import android.support.v4.a.j;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.Iterator;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.drm.android.rights.OpenerFactory;
import jp.co.ixnerex.drm.android.stream.DcfException;
import jp.co.ixnerex.drm.android.stream.DcfFileOpener;
import jp.co.ixnerex.drm.android.ui.ExtendedContentInfo;
import jp.co.ixnerex.toaster.content.CachedFile;
import jp.co.ixnerex.toaster.content.ContentFiles;
import jp.co.ixnerex.toaster.content.ContentTitle;
import jp.co.ixnerex.toaster.content.MediaFileFilter;
import jp.co.ixnerex.toaster.controller.MessageHub;
import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toaster.download.activity.ContentExistsDialogFactory;
import jp.co.ixnerex.toaster.download.activity.DlsAlertConfig;
import jp.co.ixnerex.toaster.download.activity.DlsContentExistsConfig;
import jp.co.ixnerex.toaster.download.activity.DlsOverSizeConfig;
import jp.co.ixnerex.toaster.download.activity.DownloadAlertFactory;
import jp.co.ixnerex.toaster.download.activity.OverSizeDialogFactory;
import jp.co.ixnerex.toaster.download.activity.OverwriteIntentFactory;
import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadManagerFactory;
import jp.co.ixnerex.toaster.download.manager.DownloadNotifier;
import jp.co.ixnerex.toaster.download.xml.ContentUrlParser;
import jp.co.ixnerex.toaster.misc.StorageSelectIntents;
import jp.co.ixnerex.toaster.model.ContentsRepository;
import jp.co.ixnerex.toolbox.dialog.DialogStations;
import jp.co.ixnerex.toolbox.net.NetworkState;
import jp.co.ixnerex.toolbox.storage.ExternalStorageChecker;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.aq;
import scala.z;

public final class DlStartClerk {
    final i fragment;
    /**
     * Holds the item while the storage-selection or overwrite intent is out; onStorageResult takes
     * it and clears it.
     */
    DownloadItem pendingItem;
    private ContentsRepository repository; // 遅延初期化
    final OpenerFactory.Opener opener; // DRM判別用.
    private MetadataLoadProxy metadataProxy;

    /**
     * Receives the metadata result for one item through the proxy's callback: onError picks a
     * single error dialog, and onSuccess decides whether the download starts.
     */
    private final DownloadListener2 downloadListener = new DownloadListener2() {
        @Override
        public final void onError(DownloadItem item, Throwable error) {
            Log.i("DlStartClerk@", "downloadMetadata: ", error);
            Log.i("DlStartClerk@", "cntent url: " + item.getUrl());
            final TabDialogs.DialogId dialog;
            // Connectivity is checked first, so when offline the no-network dialog wins even over
            // a DcfException; otherwise a DcfException means an invalid format, and any other
            // error is reported as a failed content URL.
            if (isOffline()) {
                dialog = TabDialogs.DialogId.NO_NETWORK_CONNECTION;
            } else if (error instanceof DcfException) {
                dialog = TabDialogs.DialogId.DLS_CONTENT_INVALID_FORMAT;
            } else {
                dialog = TabDialogs.DialogId.DLS_CONTENT_URI_FAIL;
            }
            showError(dialog);
        }

        @Override
        public final void onSuccess(final DownloadItem item, final ExtendedContentInfo info) {
            final String downloadDir = getDownloadDir();
            final String contentId = info.getKey();
            // The expected destination comes from the download directory and the content key, made
            // absolute so it compares equal to the absolute paths of in-progress files.
            final File contentFile = ContentFiles.create(downloadDir, contentId).getContentFile().getAbsoluteFile();

            // ダウンロード中か
            boolean downloading = false;
            final Iterator<File> dlFiles = DownloadNotifier.downloadingFiles(fragment.m()).iterator();
            while (dlFiles.hasNext()) {
                if (contentFile.equals(dlFiles.next().getAbsoluteFile())) {
                    downloading = true;
                    break;
                }
            }
            if (downloading) {
                showError(TabDialogs.DialogId.DLS_CONTENT_DOWNLOADING);
                return;
            }

            // ダウンロード済み(保存先配下)か
            File browserFile = null;
            // Scans only the top level of the download directory; listFiles gives null when the
            // directory is missing or unreadable, which counts as not found. Media files are
            // opened with the DRM opener and matched by content key, so a saved copy is found
            // under any file name.
            search: {
                File[] found = new File(downloadDir).listFiles();
                if (found != null) {
                    for (File file : found) {
                        if (MediaFileFilter.MODULE$.isMediaFile(file)) {
                            ContentInfo contentInfo = opener.open(file.getAbsolutePath());
                            if (contentInfo != null && contentInfo.getKey().equals(contentId)) {
                                browserFile = file;
                                break search;
                            }
                        }
                    }
                }
            }

            boolean aborted = false;
            if (browserFile != null) {
                j activity = fragment.m();
                DlsContentExistsConfig config = DlsContentExistsConfig.MODULE$;
                // The earlier dialog of this type is dismissed, then the station is given the
                // found file and shown, so the dialog refers to this file; any other station type
                // ends in a thrown z.
                config.alertType.dismiss(activity);
                DialogStations.Station station = config.alertType.dialogFor((Object) activity);
                if (!(station instanceof ContentExistsDialogFactory)) {
                    throw new z(station);
                }
                ((ContentExistsDialogFactory) station).browserFile = browserFile;
                config.alertType.show(activity);
                aborted = true;
            } else {
                // Even with no key match above, a file already at the exact destination path leads
                // to the overwrite intent; the item waits in pendingItem, and the request code is
                // the ordinal plus 100, the same offset selectStorage uses.
                final CachedFile existing = ContentFiles.create(downloadDir, contentId);
                if (existing.getContentFile().exists()) {
                    pendingItem = item;
                    j activity = fragment.m();
                    Intent intent = OverwriteIntentFactory.createOverwriteIntent(activity, existing);
                    fragment.a(intent, NavigationIntents.DialogRequest.DLS_OVERWRITE_EXISTING.ordinal() + 100);
                    aborted = true;
                }
            }

            if (!aborted) {
                final MessageHub.MessageSender notifier;
                j activity = fragment.m();
                ExternalStorageChecker checker = new ExternalStorageChecker(activity);
                // The result 2 shows the size warning and 3 the oversize dialog, both stopping
                // here; any other value lets the download start at once.
                switch (checker.checkDownloadLimit(info.size, getDownloadDir())) {
                    case 2: {
                        // サイズ警告: 確認後にダウンロード開始
                        aborted = true;
                        // The listener is stored on the shared DlsAlertConfig and keeps item and
                        // info, so its onClick can enqueue them later; a newer warning replaces
                        // it.
                        DownloadConfirmListener listener = new DownloadConfirmListener(DlStartClerk.this);
                        listener.item = item;
                        listener.info = info;
                        DlsAlertConfig config = DlsAlertConfig.MODULE$;
                        config.clickListener = listener;
                        config.alertType.dismiss(activity);
                        DialogStations.Station station = config.alertType.dialogFor((Object) activity);
                        if (!(station instanceof DownloadAlertFactory)) {
                            throw new z(station);
                        }
                        config.alertType.show(activity);
                        break;
                    }
                    case 3: {
                        // サイズ超過
                        aborted = true;
                        DlsOverSizeConfig config = DlsOverSizeConfig.MODULE$;
                        config.alertType.dismiss(activity);
                        DialogStations.Station station = config.alertType.dialogFor((Object) activity);
                        if (!(station instanceof OverSizeDialogFactory)) {
                            throw new z(station);
                        }
                        config.alertType.show(activity);
                        break;
                    }
                    default:
                        aborted = false;
                }

                // Only this path in onSuccess enqueues; every other path ends in a dialog or in an
                // intent handed to the fragment.
                if (!aborted) {
                    enqueueDownload(item, info);
                    notifier = createNotifier();
                    notifier.sendActivate(NavigationIntents.Destination.DOWNLOAD);
                }
            }
        }
    };

    /**
     * The proxy starts with the same callback value that unsubscribe sets, so downloadListener is
     * placed in the callback only by subscribe.
     */
    public DlStartClerk(i fragment) {
        this.fragment = fragment;
        this.opener = new DcfFileOpener();
        this.metadataProxy = new MetadataLoadProxy(DownloadCacheFactory.newCache());
    }

    public final MessageHub.MessageSender createNotifier() {
        return new MessageHub.MessageSender((MessageHub.HandlerProvider) fragment);
    }

    public final void subscribe() {
        metadataProxy.callback = ac.a(downloadListener);
    }

    public final void unsubscribe() {
        // Restores the callback value the proxy was built with, undoing subscribe.
        metadataProxy.callback = (ab<DownloadListener2>) (ab) aa.MODULE$;
    }

    public final void enterFancyUrl(String text) {
        selectStorage(ContentUrlParser.MODULE$.parse(text));
    }

    public final void enterUrl(String text) {
        selectStorage(ContentUrlParser.fromContentUrl(text));
    }

    /**
     * A null item or an empty URL is dropped silently. A fresh repository is built for each
     * request, and with no storage the no-storage dialog is shown. If d() on the current path is
     * false, the metadata fetch starts at once; otherwise the item waits in pendingItem while the
     * storage-selection intent goes to fragment.a with the ordinal plus 100, and the answer
     * arrives through onStorageResult.
     */
    private void selectStorage(DownloadItem newDlItem) {
        if (isBlank(newDlItem)) {
            return;
        }

        repository = new ContentsRepository(fragment.m());
        if (repository.isEmpty()) {
            showError(TabDialogs.DialogId.DLS_NO_STORAGE);
            return;
        }

        if (!repository.getCurrentPath().d()) {
            fetchMetadata(newDlItem);
            return;
        }

        pendingItem = newDlItem;

        Intent intent = StorageSelectIntents.createIntent(fragment.m());
        fragment.a(intent, NavigationIntents.DialogRequest.DLS_STORAGE_SELECT.ordinal() + 100);
    }

    /**
     * 保存先選択・上書き確認の結果受取り
     */
    public final void onStorageResult(int requestCode, int resultCode) {
        // Both requests end the same way: pendingItem is taken and cleared whatever the result,
        // and only RESULT_OK fetches metadata again, so a cancel drops the item. Other requests
        // leave pendingItem untouched.
        NavigationIntents.DialogRequest request = NavigationIntents.DialogRequest.fromRequestCode(requestCode);
        switch (request) {
            case DLS_OVERWRITE_EXISTING:
            case DLS_STORAGE_SELECT:
                final DownloadItem item = pendingItem;
                pendingItem = null;
                if (resultCode == Activity.RESULT_OK) {
                    // リポジトリを破棄し, 次回取得時に作り直す
                    repository = null;
                    fetchMetadata(item);
                }
        }
    }

    private void fetchMetadata(DownloadItem newDlItem) {
        if (isBlank(newDlItem)) {
            return;
        }

        boolean enabled = true;

        // mkdir
        final File dir = new File(getDownloadDir());
        // When the directory is missing and can't be created, the MkdirFailStation for
        // DLS_MKDIR_FAIL gets the path as its message before it is shown, and no fetch follows.
        // The cast expects dialogFor to return DialogStationFactory's station for that id.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            enabled = false;
            TabDialogs.DialogId id = TabDialogs.DialogId.DLS_MKDIR_FAIL;
            DialogStationFactory.MkdirFailStation station = (DialogStationFactory.MkdirFailStation) id.dialogFor((Object) fragment.m());
            station.message = getDownloadDir();
            showError(id);
        }

        if (enabled) {
            // Offline requests stop here, before any cache lookup.
            if (isOffline()) {
                showError(TabDialogs.DialogId.NO_NETWORK_CONNECTION);
            } else {
                // キャッシュ済みならそのまま通知し, 無ければ非同期で取得する
                final MetadataLoadProxy proxy = this.metadataProxy;
                final Context context = fragment.m();
                final String url = newDlItem.getUrl();
                final ab cached = ac.a(proxy.cache.a(url));
                // A hit is delivered within this call through proxy.deliver. A miss starts a
                // MetadataLoadTask with the application context, and that task caches the result
                // on success and then delivers it.
                if (cached instanceof aq) {
                    final ExtendedContentInfo info = (ExtendedContentInfo) ((aq) cached).a;
                    proxy.deliver(newDlItem, scala.g.j.a(info));
                    return;
                }
                final Context appContext = context.getApplicationContext();
                new MetadataLoadProxy.MetadataLoadTask(proxy, newDlItem, url, appContext).execute1(Uri.parse(url));
            }
        }
    }

    private static boolean isBlank(DownloadItem newDlItem) {
        return newDlItem == null || TextUtils.isEmpty(newDlItem.getUrl());
    }

    /**
     * The item's metadata becomes the CachedFile for this directory and key, and the request
     * writes to its content file, the same path onSuccess checked; the title comes from
     * ContentTitle with fragment.n().
     */
    public final void enqueueDownload(DownloadItem item, ContentInfo info) {
        final CachedFile metadata = ContentFiles.create(getDownloadDir(), info.getKey());
        item.setMetadata(metadata);

        DownloadApi.DownloadDatabase manager = DownloadManagerFactory.createManager(fragment.m());
        manager.enqueue(manager.newRequest(Uri.parse(item.getUrl())).setDestinationUri(Uri.fromFile(metadata.getContentFile()))
                .setTitle(new ContentTitle(info).getTitle(fragment.n()))
                .setVisibility(DownloadApi.Visibility.VISIBLE_NOTIFY_COMPLETED));
    }

    final void showError(TabDialogs.DialogId id) {
        id.show(fragment.m());
    }

    final boolean isOffline() {
        return !NetworkState.isConnected(fragment.m());
    }

    /**
     * Rebuilds the repository after onStorageResult has cleared it, so the next call reads the
     * current path from a fresh repository.
     */
    final String getDownloadDir() {
        if (repository == null) {
            repository = new ContentsRepository(fragment.m());
        }
        return (String) repository.getCurrentPath().e();
    }

    static final class DownloadConfirmListener implements DialogInterface.OnClickListener {
        public DownloadItem item;
        public ExtendedContentInfo info;
        final DlStartClerk clerk;

        DownloadConfirmListener(DlStartClerk clerk) {
            this.clerk = clerk;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            clerk.enqueueDownload(item, info);
            clerk.createNotifier().sendActivate(NavigationIntents.Destination.DOWNLOAD);
        }
    }
}

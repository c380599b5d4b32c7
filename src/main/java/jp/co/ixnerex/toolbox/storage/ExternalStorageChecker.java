/*
 * Decides whether a download above 2 GiB may go to a directory by finding the /proc/mounts entry
 * behind it and rejecting vfat. checkDownloadLimit returns early for small sizes and for paths
 * under the default external storage. Otherwise findMountFor picks a storage root through
 * StorageLocator, collects the vfat/exfat lines with readVfatMounts and walks up the root's path
 * to find a matching entry. hasFilesystem then tests that entry's type.
 */
package jp.co.ixnerex.toolbox.storage;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.ixnerex.toaster.model.PageLoaders;
import jp.co.ixnerex.toaster.model.StorageLocator;

import scala.collection.a.g;
import scala.f_2;

//SDカード上のファイル容量チェック
public class ExternalStorageChecker {
  private static final String TAG = "b";
  private Context context;

  public ExternalStorageChecker(Context c) {
    context = c;
  }

  /**
   * If reading fails, the error is logged and whatever entries were collected so far are returned,
   * possibly an empty list.
   */
  private static ArrayList<ProcMounts.MountEntry> readVfatMounts() {
    ArrayList<ProcMounts.MountEntry> mount_entries = new ArrayList<ProcMounts.MountEntry>();
    try (BufferedReader b = new BufferedReader(new FileReader("/proc/mounts"))) {
      String line = b.readLine();
      while (line != null) {
        ProcMounts.MountEntry en = ProcMounts.MountEntry.parse(line);
        if (hasFilesystem(en, "vfat", "exfat")) {
          mount_entries.add(en);
        }
        line = b.readLine();   
      }
    } catch (FileNotFoundException e) {
      Log.e(TAG, e.getMessage(), e);
    } catch (IOException e) {
      Log.e(TAG, e.getMessage(), e);
    }
    return mount_entries;
  }

  private static boolean isInExternalStorage(String dir) {
    File external_storage = Environment.getExternalStorageDirectory();
    // This is a substring test, so any dir that contains the external storage path counts, not
    // only one that starts with it.
    if (!dir.contains(external_storage.getAbsolutePath())) {
      return false;
    }

    return true;
  }

  // sdfatの場合はマウントオプションのfs=も確認する

  private static boolean hasFilesystem(ProcMounts.MountEntry en, String... types) {

    for (String type : types) {

      // mountPoint holds the third column of the /proc/mounts line, which is the filesystem type
      // in that file's format.
      if (en.mountPoint.contains(type)) {
        return true;
      }

      // For sdfat, the type is taken from an fs= option. For example, options "rw,fs=exfat" match
      // type exfat.
      if (en.mountPoint.contains("sdfat")) {
        for (String opts : en.getOptions()) {
          if (opts.contains("fs=" + type)) {
            return true;
          }
        }
      }

    }

    return false;

  }

  private ProcMounts.MountEntry findMountFor(String dir) {
    StorageLocator locator = new StorageLocator(context);
    File target = null;
    // The loop stops at the first root whose internal dir path occurs in dir. If none does, target
    // keeps the last non-null dir seen, or null.
    for (PageLoaders.PageLoader loader : (List<PageLoaders.PageLoader>) g.a(locator.listRoots())) {
      target = loader.getInternalDirs().a((scala.ag.b) null);
      if (target == null) {
        continue;
      }
      if (dir.contains(target.getPath())) {
        break;
      }
    }

    if (target == null) {
      return null;
    }

    ArrayList<ProcMounts.MountEntry> mounts = readVfatMounts();

    String path = target.getPath();
    // Walks up toward "/", comparing each last path segment with each entry's device field. For
    // example, /storage/1234-ABCD/Android tries "Android", then "1234-ABCD", and stops at
    // /storage.
    for (File fp = new File(path); !fp.getPath().equals("/") 
        && !fp.getPath().equals("/storage")
        && !fp.getPath().equals("/mnt");) {
      String name = fp.getName();

      for (ProcMounts.MountEntry entry : mounts) {
        if (entry.device.contains(name)) {
          return entry;
        }
      }
      fp = new File(fp.getParent());
    }
    return null;	
  }

  /**
   * ダウンロード容量をチェックする
   * @param size ダウンロード容量
   * @param out_dir 出力先ディレクトリ
   * @return 1:デフォルトディレクトリ, 2:マウント先不明, 3:容量超過, 4:チェックOK
   */
  public final int checkDownloadLimit(long size, String out_dir) {
    //vfatなら2GBを超えるものは保存できないようにする
    if (size <= 2147483648L) {
      // VFATチェック対象外
      Log.d(TAG, "non Limit over");
    } else {
      // Above 2147483648 bytes, the results are: 1 for the default storage, 2 when no mount is
      // found, 3 for vfat and 4 otherwise. An exfat mount therefore gets 4.
      if (isInExternalStorage(out_dir)) {
        Log.d(TAG, "default dir");
        return 1;
      }

      ProcMounts.MountEntry mount = findMountFor(out_dir);
      if (mount == null) {
        Log.d(TAG, "not match");
        return 2;
      }

      if (hasFilesystem(mount, "vfat")) {
        Log.d(TAG, "Limit Over");
        //vfatだったらエラー
        return 3;
      }

      Log.d(TAG, "DL OK");
    }

    return 4;
  }
}

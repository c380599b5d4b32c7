package jp.co.ixnerex.toaster.download.provider;

/**
 * The content provider of the downloads.
 */
public class DownloadProvider {

  /**
   * The provider's authority. MyApplication.onCreate sets it from resources.
   */
  public static String authority;
}

/*
 * Singleton holding the header, download, streaming and empty content type values, each wrapped in
 * Values.Value; the static block creates it and sets MODULE$.
 */
package jp.co.ixnerex.toaster.model;

public final class ContentTypes {

  public static ContentTypes MODULE$ = null;
  private final Values.Value headerType;
  public final Values.Value download;
  private final Values.Value streamingType;
  public final Values.Value empty;

  static {
    new ContentTypes();
  }

  private ContentTypes() {
    String str = "";
    MODULE$ = this;
    headerType = new Values.Value("header");
    download = new Values.Value("download");
    streamingType = new Values.Value("streaming");
    empty = new Values.Value(str);
  }

}

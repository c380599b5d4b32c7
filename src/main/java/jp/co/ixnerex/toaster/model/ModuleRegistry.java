/*
 * Singleton that gathers the browser, library, download, news and app section singletons into one
 * object, so callers reach them all through ModuleRegistry.MODULE$.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.content.LibraryTab;

public final class ModuleRegistry {

  public static ModuleRegistry MODULE$ = null;
  public final jp.co.ixnerex.toaster.browser.BrowserSection settingsModule;
  public final LibraryTab.AllLibraryTab contentModule;
  public final jp.co.ixnerex.toaster.download.activity.DownloadSection downloadModule;
  public final jp.co.ixnerex.toaster.news.ui.NewsTab newsModule;
  public final jp.co.ixnerex.toaster.section.AppSection appModule;

  static {
    new ModuleRegistry();
  }

  private ModuleRegistry() {
    // The references are copied once, during class initialisation, so a later change to any of
    // those MODULE$ fields is not reflected in these fields.
    MODULE$ = this;
    this.settingsModule = jp.co.ixnerex.toaster.browser.BrowserSection.MODULE$;
    this.contentModule = LibraryTab.AllLibraryTab.MODULE$;
    this.downloadModule = jp.co.ixnerex.toaster.download.activity.DownloadSection.MODULE$;
    this.newsModule = jp.co.ixnerex.toaster.news.ui.NewsTab.MODULE$;
    this.appModule = jp.co.ixnerex.toaster.section.AppSection.MODULE$;
  }

}

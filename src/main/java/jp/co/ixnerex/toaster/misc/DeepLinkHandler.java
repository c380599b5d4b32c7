/*
 * Entry point for incoming link URLs: it makes a LinkOpener for the context and records the URL
 * with its tracker. When the path is "/start/", it parses the encoded query with QueryParser and
 * hands the result to LinkRouter.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.Context;
import android.net.Uri;

import jp.co.ixnerex.toaster.controller.StealthLaunchActivity;

import scala.aa;
import scala.ab;
import scala.ac;

public final class DeepLinkHandler {
  public static DeepLinkHandler MODULE$ = null;
  
  static {
    new DeepLinkHandler();
  }
  
  private DeepLinkHandler() {
    MODULE$ = this;
  }
  
// ------------------------------------------------------------------------------------------------

  // Links are not handled when the context is the stealth launcher
  public static void handle(Context context, String url) {
    LinkOpener opener = new LinkOpener(context);
    
    if (!(opener.context instanceof StealthLaunchActivity)) {
      opener.tracker.track(url);
      
      Uri uri = Uri.parse(url);
      
      String startPath = LinkOpener.LinkConstants.MODULE$.startPath;
      String path = uri.getPath();
      
      // The path must match exactly, so "/start/" is accepted and "/start" is not; any other path
      // yields aa.MODULE$.
      ab uriOpt = (startPath == null ? path == null : startPath.equals(path)) ? ac.a(uri.getEncodedQuery()).a(new QueryParser()) : aa.MODULE$;
      
      uriOpt.g(new LinkRouter(opener));
    }
  }
}

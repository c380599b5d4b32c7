/*
 * Holds the context a link is handled in and a LinkTracker made for it. The nested LinkConstants
 * singleton keeps the deep-link names: the "/start/" path, the "package" and "uri" parameters, and
 * paramNames listing both.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.Context;

import jp.co.ixnerex.toolbox.tracking.LinkTracker;

import scala.collection.bk;
import scala.collection.immutable.x;

public final class LinkOpener {
  public final Context context;
  
  public LinkOpener(Context context) {
    super();
    
    this.context = context;
    
    // The context is assigned first, so the tracker receives an opener whose context is already
    // set.
    this.tracker = LinkTracker.create(this);
  }
  
// ------------------------------------------------------------------------------------------------

  final LinkTracker tracker;
  
// ------------------------------------------------------------------------------------------------

  public static final class LinkConstants {
    public static LinkConstants MODULE$ = null;
    
    final String startPath;
    final String packageParam;
    final String uriParam;
    
    final bk<String> paramNames;
    
    static {
      new LinkConstants();
    }
    
    public LinkConstants() {
      MODULE$ = this;
      
      this.startPath = "/start/";
      this.packageParam = "package";
      this.uriParam = "uri";
      
      this.paramNames = x.MODULE$.b(packageParam).b(uriParam);
    }
  }
}

/*
 * Given a package name from a deep link, builds an intent for that package and sends it through
 * the opener's context. If the link's parameters carry a "uri" entry, parsed by UriParser, the
 * intent is a VIEW of that address limited to the package and asking for a new tab. Otherwise the
 * package's launch intent is used, with NewIntentSupplier given as the source of a blank Intent.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import jp.co.ixnerex.toolbox.dialog.launch.ContextIntentSender;
import jp.co.ixnerex.toolbox.dialog.launch.IntentSenders;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ap;
import scala.aq;
import scala.collection.immutable.u;
import scala.e.f;
import scala.z;

public final class BrowserIntentBuilder extends f implements ap {
  private final LinkRouter router;
  private final u params;
  
  public BrowserIntentBuilder(LinkRouter router, u params) {
    super();
    
    this.router = router;
    this.params = params;
  }
  
  @Override
  public final Object apply(Object p$1) {
    return apply((String) p$1);
  }
  
  private Object apply(String packageName) {
    ab uriOpt = params.e(LinkOpener.LinkConstants.MODULE$.uriParam).a(new UriParser());
    
    ContextIntentSender sender = IntentSenders.of(router.opener.context);
    
    LinkOpener opener = router.opener;
    
    Intent intent;
    
    if (uriOpt instanceof aq) {
      Uri uri = (Uri) ((aq) uriOpt).a;
      
      // The application id extra carries this app's own package name, taken from the opener's
      // context.
      intent = (new Intent("android.intent.action.VIEW", uri)).setPackage(packageName).putExtra("com.android.browser.application_id", opener.context.getPackageName()).putExtra("create_new_tab", true);
    } else if (aa.MODULE$.equals(uriOpt)) {
      PackageManager pm = opener.context.getPackageManager();
      
      intent = ac.a(pm.getLaunchIntentForPackage(packageName)).a(new NewIntentSupplier());
    } else {
      throw new z(uriOpt);
    }
    
    return sender.send(intent);
  }
}

/*
 * Singleton that opens a URI in whatever app handles viewing it. It wraps the parsed string in an
 * ACTION_VIEW intent, copies any given extras onto it, and returns the boolean from the toolkit
 * intent sender.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import jp.co.ixnerex.toolbox.dialog.launch.IntentSenders;

/**
 * URL をブラウザアプリで開く。コマンドの extras はそのまま Intent に渡す。
 */
public final class FancyBrowser {
  public static FancyBrowser MODULE$ = null;

  static {
    new FancyBrowser();
  }

  private FancyBrowser() {
    MODULE$ = this;
  }

  public final boolean open(Context context, String uri, Bundle extras) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    if (extras != null) {
      intent.putExtras(extras);
    }
    return IntentSenders.of(context).send(intent);
  }
}

/*
 * Decrypts content with a key read lazily from AppConfig and then cached; each decrypt wraps that
 * key in a new PreferenceStore.
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;

import jp.co.ixnerex.drm.android.keys.store.AppConfig;
import jp.co.ixnerex.drm.android.keys.store.PreferenceStore;

public final class ContentCipher {
  public final Context context;
  private String key;
  private volatile boolean keyLoaded;

  public ContentCipher(Context context) {

    this.context = context;
  }

  private String loadKey() {
    synchronized (this) {
      // Rechecked under the lock so only one thread fetches the key; keyLoaded is written after
      // key, so lock-free readers that see true also see the key.
      if (!this.keyLoaded) {
        this.key = AppConfig.of(this.context).getKey();
        this.keyLoaded = true;
      }
    }
    return this.key;
  }

  public final String key() {
    return this.keyLoaded ? this.key : this.loadKey();
  }

  public final String decrypt(String iv, String data) {
    PreferenceStore store = new PreferenceStore(this.context, this.key());
    return store.decrypt(iv, data);
  }
}

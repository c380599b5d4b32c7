/*
 * Keeps a SwipelessViewPager's swipeEnabled flag in step with a boolean in the default
 * SharedPreferences. The value is applied when the setting is created, again on reload, and
 * whenever the listener sees the swipe key change. When nothing is stored, the default comes from
 * a string resource, parsed once and cached. SwipeSettingRegistrar registers or unregisters the
 * listener for the settings a SwipeSource provides. Registering also reloads, so changes made
 * while the listener was off are picked up.
 */
package jp.co.ixnerex.toaster.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import scala.ab;
import scala.ah;
import scala.ap;
import scala.collection.immutable.an;

/**
 * スワイプによるページ移動を有効にするための設定
 */
public final class SwipePagesSetting implements SharedPreferences.OnSharedPreferenceChangeListener {
  private final SwipelessViewPager pager;
  private boolean defaultValue;
  /**
   * Set only after defaultValue is written inside readDefaultValue's lock, so reading true here
   * means defaultValue is ready.
   */
  private volatile boolean defaultLoaded;

  public interface SwipeSource {
    ab<SwipelessViewPager> getPagerFuture();
    ab<SwipePagesSetting> getInstances();
  }

  public interface SwipeAttachable extends SwipeSource {
    void onAttach();
    void onDetach();
  }

  public interface SwipeLifecycle extends SwipeSource {
    void onStart3();
    void onStop3();
  }

  public static final class SwipeSettingRegistrar {
    /**
     * Set by the constructor, which the static block runs once when the class is initialised.
     */
    public static SwipeSettingRegistrar MODULE$ = null;

    static {
      new SwipeSettingRegistrar();
    }

    public SwipeSettingRegistrar() {
      MODULE$ = this;
    }

    public static void register(final SwipeSource source) {
      final class Registration extends scala.e.f implements ap {

        @Override
        public final Object apply(final Object o) {
          SwipePagesSetting setting = (SwipePagesSetting) o;
          setting.getPrefs().registerOnSharedPreferenceChangeListener(setting);
          // Reloading right after registering applies any change made while the listener was off.
          setting.reload();
          return scala.e.x.a;
        }

      }
      source
        .getInstances()
          .g((new Registration()));
    }

    public static void unregister(final SwipeSource source) {
      final class Unregistration extends scala.e.f implements ap {

        @Override
        public final Object apply(final Object o) {
          SwipePagesSetting setting = (SwipePagesSetting) o;
          setting.getPrefs().unregisterOnSharedPreferenceChangeListener(setting);
          return scala.e.x.a;
        }

      }
      source
        .getInstances()
          .g((new Unregistration()));
    }

  }

  public SwipePagesSetting(final SwipelessViewPager pager) {
    this.pager = pager;

    // Applies the stored value immediately, before any listener is registered.
    applySetting(this.getPrefs(), this.getSwipeKey());
  }

  private void applySetting(SharedPreferences prefs, String key) {
    // The default is used only when the key holds no stored value.
    this.pager.swipeEnabled = prefs.getBoolean(key, (this.defaultLoaded ? this.defaultValue : this.readDefaultValue()));
  }

  private String getSwipeKey() {
    return this.pager.getContext().getString((ResourceIds.string.prefKey_swipePages));
  }

  final SharedPreferences getPrefs() {
    return PreferenceManager.getDefaultSharedPreferences(this.pager.getContext());
  }

  private boolean readDefaultValue() {
    synchronized (this) {
      if (! this.defaultLoaded) {
        // The resource string is parsed once; later calls return the cached value.
        String value = ah.MODULE$.a(
          this.pager
            .getContext().getString((ResourceIds.string.prefDefaultValue_swipePages))
        );
        this.defaultValue = new an(value).toBoolean();
        this.defaultLoaded = true;
      }
      return this.defaultValue;
    }
  }

  public final void reload() {
    this.applySetting(this.getPrefs(), this.getSwipeKey());
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String key) {
    String swipeKey = this.getSwipeKey();

    // Changes to other keys are ignored. The new value is read from the SharedPreferences passed
    // in, not from getPrefs.
    if (key == null ? swipeKey == null : key.equals(swipeKey)) {
      this.applySetting(sharedPreferences, key);
    }
  }
}

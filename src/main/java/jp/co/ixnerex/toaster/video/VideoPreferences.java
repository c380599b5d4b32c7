/*
 * Removes preferences the device or configuration can't support from the player category of a
 * settings screen. removeUnsupportedPreferences builds (supported, key id) pairs, finds the
 * category preference, casts it to PreferenceGroup and hands the pairs to PreferenceGroupVisitor,
 * which filters them and runs RemovePreferenceAction.
 */
package jp.co.ixnerex.toaster.video;

import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.video.resume.ControllerLayoutSetting;
import jp.co.ixnerex.toaster.video.resume.PlayerPreferenceReader;
import jp.co.ixnerex.toaster.video.resume.PlayerSettings;
import jp.co.ixnerex.toaster.video.widget.SeekThumbnailSupport;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;

import scala.ag;
import scala.ah;
import scala.aw;
import scala.collection.bk;
import scala.collection.bl;

public final class VideoPreferences
{
  public static VideoPreferences MODULE$;

  /**
   * The static initializer creates the single instance, and the private constructor stores it in
   * MODULE$.
   */
  static
  {
    new VideoPreferences();
  }

  private VideoPreferences()
  {
    MODULE$ = this;
  }

  /**
   * Turns a string resource id into the preference key and searches the whole screen;
   * findPreference gives null when no preference has that key.
   */
  public static Preference findPreferenceByKeyId(int id, PreferenceScreen screen, Context context)
  {
    return screen.findPreference(context.getString(id));
  }

  public static void removeUnsupportedPreferences(PreferenceScreen screen)
  {
    Context context = screen.getContext();
    // The thumbnail flag needs both SeekThumbnailSupport.isSupported() and the reader's selectable
    // trait; the controller layout flag comes from ControllerLayoutSetting.isSelectable alone.
    PlayerPreferenceReader playerPreferences = PlayerSettings.reader(context);

    // pairs of (supported, preference key id)
    bk unsupportedKeys = 
    		(bk)bl.MODULE$.a(
    		ah.a(new aw[] { 
    			ag.d.a(
    	    			
    	    			ah.c(Boolean.valueOf( SeekThumbnailSupport.isSupported() && playerPreferences.getBoolean(ResourceIds.string.traits_player_thumbnail_while_seeking_selectable))), ResourceIds.string.preference_key_player_thumbnail_while_seeking ) ,
    			ag.d.a(
    					ah.c(Boolean.valueOf( ControllerLayoutSetting.isSelectable(context))), ResourceIds.string.preference_key_player_controllerLayout) 
    		})

    	    );

    TypedOption category = DialogRegistry.of( findPreferenceByKeyId(ResourceIds.string.preference_key_category_player, 
    			screen, context) );
    
    scala.d.i groupTag = scala.d.l.a(PreferenceGroup.class);
    ComponentLookup.lookup();
    category.castTo( groupTag ).g(new PreferenceGroupVisitor(screen, context, unsupportedKeys));
  }
}

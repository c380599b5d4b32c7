/*
 * Callbacks a player activity exposes beyond MediaControllerHost; VideoPlayerActivity implements
 * notifyPrepared, callOnCreate and handleOptionsItem by calling its superclass onPrepared,
 * onCreate and onOptionsItemSelected. ActionBarHooks pairs an ActionBarKeyListener getter and
 * setter with key-dispatch, hide and timed-show methods.
 */
package jp.co.ixnerex.toaster.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import jp.co.ixnerex.toaster.video.widget.MediaControllerHolder.MediaControllerHost;

public interface PlayerCallbacks extends MediaControllerHost {

    void notifyPrepared(MediaPlayer mp);

    void callOnCreate(Bundle savedInstanceState);

    boolean handleOptionsItem(MenuItem item);

    boolean isMenuRefreshNeeded();

    interface ActionBarHooks {

        void setKeyListener(ActionBarKeyListener listener);

        ActionBarKeyListener getKeyListener();

        boolean superDispatchKeyEvent(KeyEvent event);

        void superHide();

        void superShow(int timeout);

    }
}

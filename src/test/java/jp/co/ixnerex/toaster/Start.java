package jp.co.ixnerex.toaster;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ActionMenuView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import jp.co.ixnerex.toaster.navigation.NavigatorTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * The program's start: does the host's part, as Android would. It starts the launcher activity of the
 * manifest, or the intent that the system properties give (start.action, start.uri, start.component,
 * start.extras as k=v,k=v), and lets the program run: activities that a screen starts come on top (those
 * started for a result hand it back when they finish), started and bound services run, a WebView's page is
 * fetched (a page that isn't one to show goes to its download listener, one that no server answers to its client's
 * onReceivedError, as a WebView does) and a VideoView
 * prepares its video. start.pick, as text,text, names the items, web page links or menu items that the user
 * taps, one at a time, each when it shows and the screen has settled (long:text presses one long, type:text
 * types the text into the first empty field, back presses the back key, home taps the action bar's home button);
 * start.wifi=true puts the device on Wi-Fi (Robolectric's network is a mobile one); start.sdcard=true adds an SD
 * card; start.files, as file=folder,file=folder, copies files into the device's storage (sdcard/... onto the SD
 * card) before the start, as a PC does. When nothing happens for two seconds and none of the program's threads
 * runs it prints the picks not made, the texts and controls of the screen on top (and of a dialog that shows) and
 * saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NavigatorTest.SecondStorage.class)
public class Start {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Map<Activity, Intent> requests = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<WebView, String> pages = new HashMap<>();
    private final Map<WebView, String> bodies = new HashMap<>();
    private final Map<WebView, String> logins = new HashMap<>();
    private final Map<View, String> videos = new HashMap<>();
    private int startId;
    private static final Pattern LINK = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL);

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        String uri = System.getProperty("start.uri");
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        String extras = System.getProperty("start.extras");
        if (extras != null) {
            for (String pair : extras.split(",")) {
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String component = System.getProperty("start.component");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (component != null) {
            intent.setComponent(new ComponentName(pkg, component));
        } else {
            if (uri == null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
            }
            intent.setPackage(pkg);
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("no activity takes " + intent);
            }
            intent.setComponent(new ComponentName(pkg, found.get(0).activityInfo.name));
        }
        intent.setPackage(null);
        if (Boolean.getBoolean("start.wifi")) {
            Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        File card = Boolean.getBoolean("start.sdcard") ? ShadowEnvironment.addExternalDir("sdcard") : null;
        if (card != null) {
            NavigatorTest.second = new File(card, "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files");
            NavigatorTest.second.mkdirs();
            ShadowEnvironment.setExternalStorageState(NavigatorTest.second, Environment.MEDIA_MOUNTED);
        }
        String files = System.getProperty("start.files");
        if (files != null) {
            for (String pair : files.split(",")) {
                String[] kv = pair.split("=", 2);
                File folder = card != null && kv[1].startsWith("sdcard/") ? new File(card, kv[1].substring(7))
                        : new File(Environment.getExternalStorageDirectory(), kv[1]);
                folder.mkdirs();
                Files.copy(new File(kv[0]).toPath(), new File(folder, new File(kv[0]).getName()).toPath());
            }
        }
        // A device has the framework's classes ready when the app starts (the app drops an intent that it hands on when
        // it is 5 s old), and it runs the services that a screen binds.
        Robolectric.buildActivity(Activity.class).setup().destroy();
        System.setProperty("robolectric.bindRealServices", "true");
        // The device's media player takes any source, as one of a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        System.out.println("start: " + intent);
        show(intent);
        String pick = System.getProperty("start.pick");
        Deque<String> picks = new ArrayDeque<>(pick == null ? List.of() : Arrays.asList(pick.split(",")));
        long quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() - quiet < 2000 && !screens.isEmpty()) {
            if (step() || busy() || !picks.isEmpty() && System.currentTimeMillis() - quiet > 500 && pick(picks.peek()) && picks.remove() != null) {
                quiet = System.currentTimeMillis();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        if (screens.isEmpty()) {
            System.out.println("no screen left: the program has quit");
            return;
        }
        if (!picks.isEmpty()) {
            System.out.println("picks not made: " + String.join(",", picks));
        }
        Activity shown = screens.peek().get();
        System.out.println("screen: " + shown.getClass().getName() + " \"" + shown.getTitle() + "\"");
        View root = shown.getWindow().getDecorView();
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            root = dialog.getWindow().getDecorView();
            print(root, "  ");
        }
        File file = new File("target/screen.png");
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + file.getAbsolutePath());
    }

    /** Does one thing that the program asked of the host; false when there was none. */
    private boolean step() throws Exception {
        ShadowActivity top = Shadows.shadowOf(screens.peek().get());
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null) {
            System.out.println("runs service: " + service);
            String name = service.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(name);
            if (running == null || Shadows.shadowOf(running.get()).isStoppedBySelf()) {
                if (running != null) {
                    running.destroy();
                }
                running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create();
                services.put(name, running);
            }
            running.withIntent(service).startCommand(0, ++startId);
            return true;
        }
        ShadowActivity.IntentForResult forResult = top.peekNextStartedActivityForResult();
        Intent next = top.getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("starts: " + next);
            if (forResult != null && forResult.intent.filterEquals(next)) {
                top.getNextStartedActivityForResult();
            } else {
                forResult = null;
            }
            Activity caller = screens.peek().get();
            if (caller.isFinishing()) {
                screens.pop().pause().stop().destroy();
            } else {
                screens.peek().pause().stop();
            }
            show(next);
            if (forResult != null) {
                requests.put(screens.peek().get(), forResult.intent);
            }
            return true;
        }
        if (screens.peek().get().isFinishing()) {
            Activity done = screens.peek().get();
            screens.pop().pause().stop().destroy();
            System.out.println("finishes: " + done.getClass().getName() + " result " + top.getResultCode());
            if (!screens.isEmpty()) {
                Activity caller = screens.peek().get();
                if (requests.containsKey(done)) {
                    Shadows.shadowOf(caller).receiveResult(requests.remove(done), top.getResultCode(), top.getResultIntent());
                }
                screens.peek().restart().resume();
            }
            return true;
        }
        return load(screens.peek().get().getWindow().getDecorView());
    }

    /**
     * Fetches the page that a WebView on the screen was last asked to load, once. A page that asks for a password
     * (401, Basic) goes to the client's onReceivedHttpAuthRequest, as a WebView does: proceed fetches it again with
     * the user and password, cancel shows the 401 page.
     */
    private boolean load(View view) throws Exception {
        if (view instanceof VideoView && Shadows.shadowOf((VideoView) view).getOnPreparedListener() != null) {
            // The device's video view prepares the video that it is given and tells its listener.
            ShadowVideoView video = Shadows.shadowOf((VideoView) view);
            String source = video.getVideoURIString();
            if (source != null && !source.equals(videos.put(view, source))) {
                System.out.println("video: " + source);
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(source);
                player.prepare();
                video.getOnPreparedListener().onPrepared(player);
                return true;
            }
        }
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            ShadowWebView shadow = Shadows.shadowOf(web);
            String url = shadow.getLastLoadedUrl();
            if (url == null || url.equals(pages.put(web, url)) || !url.startsWith("http")) {
                return false;
            }
            System.out.println("web page: " + url);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("User-Agent", web.getSettings().getUserAgentString());
            String login = logins.remove(web);
            if (login != null) {
                connection.setRequestProperty("Authorization", login);
            }
            String challenge = connection.getHeaderField("WWW-Authenticate");
            int code;
            try {
                code = connection.getResponseCode();
            } catch (IOException e) {
                // No server answers: the WebView tells its client, as a device's does.
                System.out.println("web page can't be reached: " + e);
                shadow.getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, e.toString(), url);
                return true;
            }
            if (code == 401 && challenge != null && challenge.startsWith("Basic")) {
                System.out.println("web page asks for a password: " + challenge);
                String denied = new String(connection.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
                shadow.getWebViewClient().onReceivedHttpAuthRequest(web, new HttpAuthHandler() {
                    @Override
                    public void proceed(String user, String password) {
                        logins.put(web, "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
                        pages.remove(web);
                    }

                    @Override
                    public void cancel() {
                        System.out.println("web page: the 401 answer shows");
                        bodies.put(web, denied);
                        shadow.performSuccessfulPageLoadClientCallbacks();
                    }

                    @Override
                    public boolean useHttpAuthUsernamePassword() {
                        return login == null;
                    }
                }, connection.getURL().getHost(), challenge.replaceAll(".*realm=\"([^\"]*)\".*", "$1"));
                return true;
            }
            String type = connection.getContentType() == null ? "" : connection.getContentType().split(";")[0].trim();
            if (type.equals("text/html")) {
                bodies.put(web, new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            }
            connection.disconnect();
            if (type.startsWith("text/") || type.startsWith("image/") || type.endsWith("xml")) {
                shadow.performSuccessfulPageLoadClientCallbacks();
            } else if (shadow.getDownloadListener() != null) {
                shadow.getDownloadListener().onDownloadStart(url, web.getSettings().getUserAgentString(),
                        connection.getHeaderField("Content-Disposition"), type, connection.getContentLengthLong());
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (load(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True while one of the program's threads (those of the host's thread group) runs. */
    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread != Thread.currentThread() && thread.getThreadGroup() == Thread.currentThread().getThreadGroup()
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the item, control or menu item with the given text, on a dialog that shows or else on the screen on top;
     * long:text presses it long, type:text types the text into the first empty field, back presses the back key, home
     * taps the action bar's home button.
     */
    private boolean pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : screens.peek().get().getWindow().getDecorView();
        if (text.equals("back")) {
            System.out.println("picks: back");
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                screens.peek().get().onBackPressed();
            }
            return true;
        }
        if (text.equals("home")) {
            // The action bar's home button: the platform hands its item to the window's callback, the activity.
            System.out.println("picks: home");
            screens.peek().get().getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
            return true;
        }
        boolean type = text.startsWith("type:");
        boolean hold = text.startsWith("long:");
        String label = type || hold ? text.substring(5) : text;
        List<TextView> found = new ArrayList<>();
        find(root, type ? "" : label, found);
        for (View view : found) {
            if (type && view instanceof EditText) {
                System.out.println("picks: " + text);
                view.requestFocus();
                ((EditText) view).setText(label);
                return true;
            }
            for (View child = view; !type && child.getParent() instanceof View; child = (View) child.getParent()) {
                View parent = (View) child.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(child);
                    System.out.println("picks: " + text);
                    // A long press on a list's item: what the list does when its long-press time has passed.
                    return (hold ? ReflectionHelpers.<Boolean>callInstanceMethod(AbsListView.class, list, "performLongPress", from(View.class, child),
                            from(int.class, position), from(long.class, list.getItemIdAtPosition(position)))
                            : list.performItemClick(child, position, list.getItemIdAtPosition(position))) || true;
                }
                if (hold ? child.isLongClickable() : child.isClickable()) {
                    System.out.println("picks: " + text);
                    return (hold ? child.performLongClick() : child.performClick()) || true;
                }
            }
        }
        // A link of a shown web page: the WebView hands its URL to the client, and loads it unless the client takes it.
        for (Map.Entry<WebView, String> page : bodies.entrySet()) {
            WebView web = page.getKey();
            Matcher link = LINK.matcher(page.getValue());
            while (web.isShown() && link.find()) {
                if (text.equals(link.group(2).replaceAll("<[^>]*>", "").trim())) {
                    String url = URI.create(pages.get(web)).resolve(link.group(1).replace("&amp;", "&")).toString();
                    System.out.println("picks: " + text + " (" + url + ")");
                    if (!Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
                        web.loadUrl(url);
                    }
                    return true;
                }
            }
        }
        // An item of an action bar's menu (its icons and overflow), as the user opens the menu and taps it.
        List<Menu> menus = new ArrayList<>();
        if (!type && !hold) {
            bars(root, menus);
        }
        for (Menu menu : menus) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible() && label.contentEquals(item.getTitle())) {
                    System.out.println("picks: " + text + " (menu)");
                    return menu.performIdentifierAction(item.getItemId(), 0) || true;
                }
            }
        }
        return false;
    }

    /** Collects the menus of the action bars on the screen, one that shows first. */
    private static void bars(View view, List<Menu> menus) {
        if (view instanceof ActionMenuView) {
            menus.add(view.isShown() ? 0 : menus.size(), ((ActionMenuView) view).getMenu());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bars(group.getChildAt(i), menus);
            }
        }
    }

    private static void find(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, found);
            }
        }
    }

    private void show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0 || view.isClickable()) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
            }
        } else if (view.isClickable()) {
            System.out.println(indent + view.getClass().getSimpleName() + " (control)");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}

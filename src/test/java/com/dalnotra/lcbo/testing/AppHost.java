/*
 * Models the app's task as a stack of Screens, each holding an ActivityController with the intent
 * and request code that started it; the head of the deque is the top screen. Nothing is seen until
 * the main looper idles. After each action, follow() idles it, brings up whatever the top activity
 * started and takes down finishing activities, returning a result to the screen below when one was
 * asked for. Time passes in fixed steps through step(), which interleaves looper time with brief
 * real sleeps so that network threads can reach the server. The constructor points system
 * properties at the server and creates the manifest's content providers, so a host comes from
 * start() before launch(), and stop() closes every screen before the server.
 */
package com.dalnotra.lcbo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import app.checkout.LocationTracker;

import com.dalnotra.lcbo.fancymain.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.SourceData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import storeserver.StoreServer;

/**
 * The device's part in running the app under Robolectric, and no more: the replacement server on
 * this machine with the app's settings pointed at it, the launcher activity started from the
 * manifest as a launcher would, each activity the app starts brought up (a new task clearing the
 * old one, or a running one taking the intent, where the intent says so), a finished activity's
 * result handed back to the one that asked for it, a browser, a camera and sound, the clock moved
 * on, and taps on the views the screen shows.
 */
public final class AppHost {

    /**
     * run(Duration) takes the ceiling of time / STEP steps: 250 ms runs at passed = 0, 100 and
     * 200, so three steps and 300 ms of looper time.
     */
    private static final Duration STEP = Duration.ofMillis(100);

    private final StoreServer server;

    /**
     * The head is the top screen: push, peek and pop all work at the head, and iteration runs from
     * the top down.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();

    /**
     * A requestCode of -1 means no result was asked for, and finishTop hands a result back only
     * for codes of zero or more. The intent is kept so the result can be matched to the request
     * that started this screen.
     */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private AppHost(StoreServer server) {
        this.server = server;
        // These are set before any activity is built, so the app reads this server's addresses
        // when it starts.
        System.setProperty("lcbo.api.url", server.apiUrl());
        System.setProperty("bambora.tokens.url", server.bamboraUrl());
        System.setProperty("loyalty.auth.url", server.loyaltyAuthUrl());
        System.setProperty("coveo.analytics.url", server.coveoUrl());
        // Providers are set up in every constructor, so each host started in a test gets its own
        // instances.
        startProviders();
    }

    /** Creates the content providers the manifest declares, as the device does when the app's process starts. */
    private static void startProviders() {
        try {
            PackageInfo app = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
            // The providers array is null when the manifest declares none.
            if (app.providers == null) return;
            for (ProviderInfo provider : app.providers) {
                // Each provider class is loaded by its manifest name; a missing class is rethrown
                // as IllegalStateException.
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server on its seed data. */
    public static AppHost start() throws IOException {
        // seed() parses the resource again on every call, so changes made to one returned object
        // don't reach later starts.
        return start(seed());
    }

    /** The server on the given data. */
    public static AppHost start(JsonObject seed) throws IOException {
        return new AppHost(StoreServer.start(0, seed));
    }

    /** The seed the server starts from, to change before {@link #start(JsonObject)}. */
    public static JsonObject seed() throws IOException {
        // The resource is read from the classpath root; if it is missing, the stream is null and
        // building the reader fails with a NullPointerException.
        try (InputStream in = AppHost.class.getResourceAsStream("/seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public StoreServer server() {
        return server;
    }

    /** Opens the app from its launcher icon. */
    public Activity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Turns the device's location on and gives it a fix at the given place. */
    public static void placeDeviceAt(double latitude, double longitude) {
        // Static, so it needs no host. The system location setting is switched on, but the fix
        // goes straight into the LocationTracker helper's singleton rather than through location
        // updates.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(true);
        Location here = new Location("fused");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(here);
    }

    /** Opens the app from its launcher as a user does: accepts the terms, skips the promotion. */
    public MainActivity launchToMain() {
        // Each wait allows up to 20 seconds of device time; if "Accept" or "Skip" never appears,
        // runUntil fails and reports what the screen shows.
        Duration wait = Duration.ofSeconds(20);
        launch();
        runUntil(a -> shownTexts(a.getWindow().getDecorView()).contains("Accept"), wait);
        tap("Accept");
        runUntil(a -> shownTexts(a.getWindow().getDecorView()).contains("Skip"), wait);
        tap("Skip");
        return runUntilShown(MainActivity.class, wait);
    }

    /**
     * Opens the app with the given intent (a link, say): the activity the manifest's launcher
     * entry names receives it.
     */
    public Activity launch(Intent intent) {
        // The query is limited to the app's own package so the browser this host installs can't be
        // picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("The manifest names no launcher activity");
        // The first match wins, and the caller's intent is changed in place into an explicit one,
        // replacing any component it had, so bringUp always takes the in-app path for it.
        intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // The device's user has let the app use the location (the main screen asks for it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device has a camera on its back (the scanner opens it).
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // It plays the sounds the app gives it (the scanner's beep), each a fifth of a second long.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // It has a web browser.
        installBrowser();
        // -1: the launcher asks for no result.
        bringUp(intent, -1);
        // Brings up anything the first activity starts while it is created or resumed, so
        // current() returns the screen that actually ends up on top.
        follow();
        return current();
    }

    public Activity current() {
        // Null once every screen has finished or after stop().
        return screens.isEmpty() ? null : screens.peek().controller.get();
    }

    /** Lets the given time pass on the device, the app's work running as it comes due. */
    public Activity run(Duration time) {
        // The comparison is strictly less than, so a zero duration runs no steps at all.
        for (long passed = 0; passed < time.toMillis(); passed += STEP.toMillis()) {
            step();
        }
        return current();
    }

    /** Lets time pass until the condition holds; fails after the given time. */
    public Activity runUntil(Predicate<Activity> condition, Duration timeout) {
        // The condition is tested before every step and once more after the last, through "<=": a
        // 20 s timeout gives up to 201 checks and 200 steps. It is only tested while a screen
        // exists.
        for (long passed = 0; passed <= timeout.toMillis(); passed += STEP.toMillis()) {
            if (current() != null && condition.test(current())) return current();
            step();
        }
        throw new AssertionError("Not reached in " + timeout + "; the screen shows:\n" + screenText());
    }

    /** Lets time pass until an activity of the given class is on top. */
    public <T extends Activity> T runUntilShown(Class<T> type, Duration timeout) {
        // The cast can't fail, because runUntil returns only an activity for which isInstance
        // held.
        return type.cast(runUntil(type::isInstance, timeout));
    }

    /** Taps the shown view whose text is the given one, as a finger would. */
    public void tap(String text) {
        // Only the activity's own window is searched, because dialogs have windows of their own
        // and are handled by tapInDialog. The match must be exact against the untrimmed text,
        // while screenText lists trimmed texts, so a label with surrounding spaces shows up in the
        // listing but can't be tapped this way.
        View view = findText(current().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("No \"" + text + "\" on the screen:\n" + screenText());
        press(view);
    }

    /** Taps the view with the given id, for those that show no text (icons, unlabelled rows). */
    public void tap(int id) {
        // Unlike the text search, findViewById ignores visibility, so a hidden view can still be
        // pressed here.
        View view = current().findViewById(id);
        if (view == null) throw new AssertionError("No view " + id + " on the screen:\n" + screenText());
        press(view);
    }

    /** Opens the toolbar's menu and taps its item with the given title. */
    public void tapMenu(String title) {
        // The menu is null until the activity has created one; the loop then runs zero times and
        // the call fails.
        Menu menu = shadowOf(current()).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            // Hidden items are skipped, and the first visible item whose title matches exactly is
            // chosen.
            if (title.contentEquals(menu.getItem(i).getTitle()) && menu.getItem(i).isVisible()) {
                current().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
                follow();
                return;
            }
        }
        throw new AssertionError("No menu item \"" + title + "\" on the screen:\n" + screenText());
    }

    /** Taps the view whose text is the given one in the top dialog (it has a window of its own). */
    public void tapInDialog(String text) {
        Dialog dialog = topDialog();
        View view = dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("No \"" + text + "\" in the dialog:\n" + dialogTexts());
        press(view);
    }

    /**
     * A finger on the view: the view, or the first clickable one holding it, takes the click when
     * enabled; a row of a list is clicked as the list's item.
     */
    private void press(View view) {
        View target = view;
        // The walk climbs until it reaches a clickable view or a parent that is not a View, which
        // is the top of the window. Meeting an AdapterView as the parent of an unclickable view
        // turns the press into an item click. A clickable row inside a list takes a plain
        // performClick instead.
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                // The row's adapter position also gives the item id that listeners receive.
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                follow();
                return;
            }
            target = (View) target.getParent();
        }
        // A disabled view takes no click.
        if (target.isEnabled()) target.performClick();
        follow();
    }

    /**
     * The camera's part in a scan: the image (dark and light modules) reaches the scanner on the
     * screen as one preview frame, the scanner's own decoder reads it, and a code found goes to
     * the scanner as its decoding thread hands it on. Nothing happens when no code is read.
     */
    public void showToCamera(BitMatrix image) throws ReflectiveOperationException {
        BarcodeView scanner = find(current().getWindow().getDecorView(), BarcodeView.class);
        if (scanner == null) throw new AssertionError("No scanner on the screen:\n" + screenText());
        int width = image.getWidth();
        int height = image.getHeight();
        // NV21, as a camera gives it: the luminance plane, then the colour plane at a neutral grey.
        byte[] frame = new byte[width * height * 3 / 2];
        // Filling the whole buffer first leaves every colour byte at this value once the luminance
        // plane is written over it.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            // A dark module (true) becomes 0 and a light one 255; (byte) 255 is -1 as a signed
            // byte but reads as full brightness as an unsigned sample.
            for (int x = 0; x < width; x++) frame[y * width + x] = image.get(x, y) ? 0 : (byte) 255;
        }
        // No rotation, and the crop covers the whole frame, so the decoder sees the entire image.
        SourceData data = new SourceData(frame, width, height, ImageFormat.NV21, 0);
        data.setCropRect(new Rect(0, 0, width, height));
        // The scanner's own decoder factory is used, so the formats it is set up for apply; the
        // hint map passed in is empty.
        Result code = scanner.getDecoderFactory().createDecoder(new HashMap<>()).decode(data.createSource());
        if (code != null) {
            // resultHandler is a private field of BarcodeView read by reflection; if it is missing
            // or renamed, the ReflectiveOperationException reaches the caller.
            Field results = BarcodeView.class.getDeclaredField("resultHandler");
            results.setAccessible(true);
            // sendToTarget queues the message on the handler's looper, and the follow() that comes
            // next idles the main looper to deliver it.
            Message.obtain((Handler) results.get(scanner), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                    new BarcodeResult(code, data)).sendToTarget();
        }
        follow();
    }

    /** The first view of the type under the given one, itself included, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // A depth-first walk that takes children in index order and does not check visibility,
        // unlike collect and findText.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts the top dialog shows, none when no dialog is open. */
    public static List<String> dialogTexts() {
        Dialog dialog = topDialog();
        return dialog == null ? new ArrayList<>() : shownTexts(dialog.getWindow().getDecorView());
    }

    /** The dialog shown last of those still open. */
    public static Dialog topDialog() {
        // getShownDialogs keeps dialogs in the order they were shown, so the last one still
        // showing is the top dialog; dismissed dialogs are skipped.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    /** The texts the top screen shows, one a line, under the activity's name. */
    public String screenText() {
        Activity activity = current();
        if (activity == null) return "(no screen)";
        StringBuilder text = new StringBuilder("[" + activity.getClass().getSimpleName() + "]\n");
        for (String line : shownTexts(activity.getWindow().getDecorView())) text.append("  ").append(line).append('\n');
        return text.toString();
    }

    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that isn't visible prunes its whole subtree; because the walk starts at the root,
        // a hidden ancestor hides everything below it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are left out.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals is exact and case-sensitive, and the first visible match in depth-first
        // order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void stop() {
        while (!screens.isEmpty()) finishTop(false);
        server.stop();
    }

    private void step() {
        // Moves the clock by one step and runs every main-thread task that falls due during it.
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
        follow();
        try {
            // The app's network work runs on its own threads against the server.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Runs what the threads posted without moving the clock again.
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Brings up what the app started and hands back what finished, until nothing changes. */
    private void follow() {
        // Repeats until a full pass changes nothing. At most one started activity is brought up
        // per pass, and continue idles the looper again before the next one is looked for.
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            if (!screens.isEmpty()) {
                // Only the top activity's queue of started intents is read.
                ShadowActivity.IntentForResult started = shadowOf(current()).getNextStartedActivityForResult();
                if (started != null) {
                    bringUp(started.intent, started.requestCode);
                    changed = true;
                    continue;
                }
            }
            // The loop runs over a copy because it removes screens. A finishing top screen goes
            // through finishTop, which returns a result; a finishing lower screen is destroyed
            // with no result and without disturbing the top.
            for (Screen screen : new ArrayList<>(screens)) {
                if (screen.controller.get().isFinishing()) {
                    if (screen == screens.peek()) finishTop(true);
                    else {
                        screens.remove(screen);
                        screen.controller.destroy();
                    }
                    changed = true;
                }
            }
        }
    }

    private void bringUp(Intent intent, int requestCode) {
        // An intent with no component is implicit: it goes to the browser path or is dropped.
        if (intent.getComponent() == null) {
            openOutside(intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            // The class is loaded by name, so a component from another package fails here with
            // IllegalStateException.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity " + intent.getComponent().getClassName(), e);
        }
        // Both flags are required. Only an instance of exactly this class counts, and since
        // iteration runs from the head, the one nearest the top is used.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            for (Screen running : screens) {
                if (running.controller.get().getClass() == type) {
                    // The running one takes the intent, once the screens above it are closed.
                    boolean wasTop = running == screens.peek();
                    while (screens.peek() != running) screens.pop().controller.pause().stop().destroy();
                    // The top screen is paused before onNewIntent and resumed after. A lower
                    // screen was stopped, so it is restarted after the new intent and then
                    // resumed.
                    if (wasTop) running.controller.pause();
                    running.controller.newIntent(intent);
                    if (!wasTop) running.controller.restart();
                    running.controller.resume();
                    return;
                }
            }
        }
        // Clearing the task requires both flags together.
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        // The old top is paused before the new activity is created and stopped only once that
        // activity has been set up, in the same order the device uses.
        if (!screens.isEmpty()) screens.peek().controller.pause();
        // setup() drives the new activity through create, start, postCreate, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (!screens.isEmpty()) screens.peek().controller.stop();
        if (clearTask) {
            while (!screens.isEmpty()) screens.pop().controller.destroy();
        }
        // The new screen is pushed after any clearing, so it always survives as the only screen or
        // the new top.
        screens.push(new Screen(controller, intent, requestCode));
    }

    /**
     * An intent for another app. The browser loads a web page, following the addresses it is sent
     * on to; an address of another kind that the app's own activities take is opened in the app,
     * as a browser hands it on. Other intents have nothing on this device to open them.
     */
    private void openOutside(Intent intent) {
        Uri page = intent.getData();
        // Redirects are followed while the scheme starts with "http", which covers https. A
        // relative Location parses with a null scheme and ends the loop. For a non-VIEW intent the
        // loop never runs, and the identity check below then returns.
        while (Intent.ACTION_VIEW.equals(intent.getAction()) && page != null && page.getScheme() != null
                && page.getScheme().startsWith("http")) {
            String next = load(page);
            if (next == null) return;
            page = Uri.parse(next);
        }
        // If the page is still the intent's own data, the browser either showed the first page or
        // there was nothing to open, so nothing further happens; only a redirect to a non-http
        // address goes on to be resolved.
        if (page == null || intent.getData() == page) return;
        Intent back = new Intent(Intent.ACTION_VIEW, page).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        // The address is opened only when it resolves to an activity in the app's own package and
        // accepts the browsable category.
        if (app == null || !RuntimeEnvironment.getApplication().getPackageName().equals(app.activityInfo.packageName)) return;
        bringUp(back.setClassName(app.activityInfo.packageName, app.activityInfo.name), -1);
    }

    /** The address a page sends the browser on to, or null when it shows the page (or can't be reached). */
    private static String load(Uri page) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
            // Redirects are not followed automatically, so the loop in openOutside can look at
            // each Location itself.
            connection.setInstanceFollowRedirects(false);
            // Only the connect time is limited; reading the response has no timeout.
            connection.setConnectTimeout(2000);
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            // Any 3xx status counts as a redirect. A 3xx response with no Location header gives
            // null, which is treated as a page shown.
            return status / 100 == 3 ? location : null;
        } catch (IOException unreachable) {
            return null;
        }
    }

    /** A web browser on the device, for http and https pages. */
    private static void installBrowser() {
        String name = "com.android.browser";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo browser = new PackageInfo();
        browser.packageName = name;
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = name;
        // PackageInfo is given a signature so that the installed package has one.
        browser.signatures = new Signature[] {new Signature(new byte[] {1})};
        packages.installPackage(browser);
        ComponentName pages = new ComponentName(name, name + ".BrowserActivity");
        packages.addActivityIfNotPresent(pages);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        // With this filter, http and https VIEW intents resolve to the browser rather than to
        // nothing.
        packages.addIntentFilterForActivity(pages, web);
    }

    /**
     * The popped screen is paused, stopped and destroyed. The screen below was stopped, so it is
     * restarted, receives any result and only then resumes, the order in which a device delivers
     * onActivityResult. receiveResult matches the result to the request by the intent that started
     * the finished screen.
     */
    private void finishTop(boolean resumeBelow) {
        Screen top = screens.pop();
        ShadowActivity finished = shadowOf(top.controller.get());
        top.controller.pause().stop().destroy();
        if (!resumeBelow || screens.isEmpty()) return;
        Screen below = screens.peek();
        below.controller.restart();
        if (top.requestCode >= 0) {
            shadowOf(below.controller.get()).receiveResult(top.intent, finished.getResultCode(), finished.getResultIntent());
        }
        below.controller.resume();
    }
}

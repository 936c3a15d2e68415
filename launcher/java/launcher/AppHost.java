/*
 * Runs the app's activities under Robolectric as the system's task would and reports the screen it
 * ends on. start prepares the device (paused Choreographer, validated Wi-Fi, the host disk's
 * space, picture-in-picture), opens the intent and hands off to settle. All methods share three
 * pieces of state: top, the screen in front; below, a stack of the screens under it with the
 * nearest at the head; and controllers, the ActivityController of every live activity. All
 * lifecycle calls go through controllers until destroy removes the entry. settle passes each
 * started intent to open and each finished top to back.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Robolectric as the app's host: starts the activity an intent resolves to (as the system would, from the
 * manifest), follows the activities the app starts, and runs the main looper on the clock until the screen settles.
 */
public final class AppHost {

    /**
     * The screen in front, null only before the first open. Every screen stored here has an entry
     * in controllers, which the lifecycle calls below look up without a null check.
     */
    private Activity top;
    /**
     * Set by open when resolveActivity finds no activity for an implicit intent, and cleared by
     * answer. A newer such intent replaces one that was not answered.
     */
    private Intent outside;
    /** A screen below top, with the intent that opened the one above it, and whether it was stopped or only paused. */
    private record Below(Activity activity, Intent opened, boolean stopped) {
    }

    /** The screens below top. */
    private final java.util.Deque<Below> below = new java.util.ArrayDeque<>();
    /** The controller of each screen started, to hand it new intents. */
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /** The launcher intent of the app's manifest. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // No component is set, so open resolves this through the package manager to the activity
        // whose manifest filter takes MAIN with LAUNCHER. setPackage keeps the match inside this
        // app.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    }

    /** Starts what the intent resolves to, then runs until no new screen has come for {@code quiet}. */
    public Activity start(Intent intent, Duration quiet, Duration limit) {
        // The device is prepared before open because setup in create takes the first screen
        // through onCreate and onResume at once, and anything read then must already be in place.
        keepClockInStep();
        connect();
        reportFreeSpace();
        supportPictureInPicture();
        open(intent);
        return settle(quiet, limit);
    }

    /**
     * A device's frames come with real time; Robolectric's Choreographer, unless paused, moves the app's clock on a
     * frame at a time for as long as frames are asked for (a splash held on screen), so the app's clock would run
     * ahead of real time. Paused, frames wait for the clock, which {@link #settle} moves in step with real time.
     */
    private static void keepClockInStep() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /** The device is online, as a phone on Wi-Fi: the active network has internet, validated. */
    private static void connect() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are bound to whatever network getActiveNetwork reports, so a query for
        // the active network's capabilities sees Wi-Fi with INTERNET and VALIDATED.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Robolectric's StatFs reports an empty disk unless told: it is told the host disk's real space for the app's data. */
    private static void reportFreeSpace() {
        java.io.File data = RuntimeEnvironment.getApplication().getDataDir();
        // registerStats counts in blocks of ShadowStatFs.BLOCK_SIZE, so the data directory's byte
        // figures go through blocks first.
        org.robolectric.shadows.ShadowStatFs.registerStats(data, blocks(data.getTotalSpace()), blocks(data.getFreeSpace()),
                blocks(data.getUsableSpace()));
    }

    /**
     * A phone supports picture-in-picture; Robolectric's device lacks the feature unless told. The app-op stays at the
     * system's default, allowed, which Robolectric already reports.
     */
    private static void supportPictureInPicture() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
    }

    /**
     * Converts bytes to whole blocks, rounded down. A disk of more than Integer.MAX_VALUE blocks
     * is capped there, so the int cast cannot wrap to a negative count.
     */
    private static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / org.robolectric.shadows.ShadowStatFs.BLOCK_SIZE);
    }

    public Activity top() {
        return top;
    }

    /** The last intent the app sent that no activity of its own takes (a picker, the browser), or null. */
    public Intent outside() {
        return outside;
    }

    /** Answers the outside intent as the other app would, with this result (e.g. a picked file's Uri). */
    public void answer(int resultCode, Intent data) {
        // outside is read and cleared before the result goes out, so outside() returns null until
        // the app sends another such intent. The result goes to whatever screen is top now,
        // matched against the intent it asked with.
        Intent asked = outside;
        outside = null;
        shadowOf(top).receiveResult(asked, resultCode, data);
    }

    /** Runs the main looper in step with real time (network replies come on real threads). */
    public Activity settle(Duration quiet, Duration limit) {
        Application app = RuntimeEnvironment.getApplication();
        long still = 0;
        // Each pass sleeps 100 ms of real time and then moves the paused main looper's clock by
        // the same 100 ms, so the app keeps pace with threads that run on real time. still counts
        // the milliseconds since the last new or returning screen. With quiet 8 s, limit 60 s and
        // the last change at 5 s, the loop ends near 13 s, after 80 quiet passes.
        for (long t = 0; t < limit.toMillis() && still < quiet.toMillis(); t += 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop stops early, returning whatever
                // screen is on top so far.
                Thread.currentThread().interrupt();
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // One started intent is taken per pass, so several started together are opened over
            // successive passes, each one resetting still.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                still = 0;
            } else if (back()) {
                still = 0;
            } else {
                still += 100;
            }
        }
        return top;
    }

    /**
     * Picks what the system would do with the intent: hand it outside the app, clear the task,
     * give a new intent to the screen on top, bring forward a running single-task screen, or by
     * default push a new screen over top.
     */
    private void open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        String name;
        // An explicit component is taken as it stands; only an implicit intent goes through
        // resolveActivity.
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                outside = intent; // another app's screen (a picker, the browser): the caller waits for it
                return;
            }
            name = info.activityInfo.name;
        }
        int mode = launchMode(name);
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both flags must be set, since NEW_TASK alone adds a screen as usual. When top is null
        // there is nothing to clear, and the intent goes on to the cases below.
        if ((intent.getFlags() & clearTask) == clearTask && top != null) {
            // the task's screens all finish and the target is created anew, as the system does
            List<Activity> cleared = clear(null);
            top = null;
            create(name, intent);
            // The cleared screens are taken down only after the new screen is resumed. clear
            // emptied below, so the new screen is now the task's only one.
            cleared.forEach(this::destroy);
            return;
        }
        // A screen is reused only if it has the same class, is not finishing, and either has a
        // non-standard launch mode or the intent carries FLAG_ACTIVITY_SINGLE_TOP. A standard
        // activity started over itself without the flag gets a second instance.
        if (top != null && !top.isFinishing() && top.getClass().getName().equals(name)
                && (mode != ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
            // a single-top screen already on top gets the intent as a new intent, as the system does
            newIntent(top, intent);
            return;
        }
        if (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            // a single-task screen already running comes to the top: the screens above it finish, it gets the intent
            for (Below entry : below) {
                Activity running = entry.activity();
                // below iterates from its head, the screen nearest top, so the nearest running
                // instance is the one brought forward.
                if (running.getClass().getName().equals(name) && !running.isFinishing()) {
                    List<Activity> cleared = clear(running); // cleared off the task, as the system does
                    // clear has also popped running's own entry, so below now holds only the
                    // screens under it.
                    top = running;
                    ActivityController<? extends Activity> controller = controllers.get(top);
                    if (entry.stopped()) {
                        controller.restart(); // restarted and started
                    }
                    // The screen is paused or just restarted at this point, so newIntent arrives
                    // before resume, in the system's order.
                    controller.newIntent(intent).resume();
                    cleared.forEach(this::destroy);
                    return;
                }
            }
        }
        Activity over = top;
        // The covered screen pauses before the new one is created and stops only after the new one
        // is resumed, which is the system's order. A top that is not resumed is not paused again.
        if (over != null && over.isResumed()) {
            controllers.get(over).pause();
        }
        create(name, intent);
        if (over != null) {
            // the screen below stops unless the new one lets it show through
            boolean stopped = !translucent(top);
            if (stopped) {
                controllers.get(over).stop();
            }
            // The entry keeps the intent that opened the new screen; back later hands it to
            // receiveResult to match a result to its request.
            below.push(new Below(over, intent, stopped));
        }
    }

    /** Creates the screen the intent names and takes it to resumed, on top. */
    private void create(String name, Intent intent) {
        try {
            // setup drives the activity through create, start, post-create, resume and visible, so
            // it is resumed on top when this returns. Its controller is kept for every later
            // lifecycle step.
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            top = controller.get();
            controllers.put(top, controller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not in the build", e);
        }
    }

    /**
     * Pauses the top screen and finishes it and the screens below it down to {@code keep} (all of them, for null),
     * taking them off the task; returns them to be taken down once the next screen is on top, as the system does.
     */
    private List<Activity> clear(Activity keep) {
        // Only top can be resumed; the screens in below are already paused or stopped.
        if (top.isResumed()) {
            controllers.get(top).pause();
        }
        List<Activity> cleared = new ArrayList<>(List.of(top));
        // Pops entries until it reaches the entry of keep, and with keep null below ends empty.
        // Example: with top C and below holding B then A, keep A gives cleared [C, B] and pops A's
        // entry too. keep must be in below, or the pop after the loop meets an empty deque.
        while (!below.isEmpty() && below.peek().activity() != keep) {
            cleared.add(below.pop().activity());
        }
        if (keep != null) {
            below.pop(); // keep itself comes back to the top
        }
        // The screens are finished, not destroyed: their controllers stay in the map until the
        // caller passes them to destroy.
        cleared.forEach(Activity::finish);
        return cleared;
    }

    /** Whether the screen's theme lets the one below show through (a translucent or floating window). */
    private static boolean translucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        try {
            // Either attribute being true keeps the screen below started. The array is recycled
            // even if reading throws.
            return a.getBoolean(0, false) || a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }

    /** The activity's launch mode in the manifest. */
    private static int launchMode(String name) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, name), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // An activity not in the manifest is treated as standard, so open reuses it on top
            // only when the intent asks for SINGLE_TOP.
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** A running screen gets an intent as the system hands it on: paused, onNewIntent, resumed. */
    private void newIntent(Activity activity, Intent intent) {
        // The activity must be resumed; its controller pauses it, hands it the intent and resumes
        // it in one chain.
        controllers.get(activity).pause().newIntent(intent).resume();
    }

    /**
     * When the screen on top has finished, it pauses and the one below it comes back (restarted and started if it was
     * stopped) and, if it started the finished one for a result, gets that result before it resumes, as the system
     * does. Returns whether a screen came back.
     */
    private boolean back() {
        // A finished screen with nothing below stays top, and settle counts those passes as quiet.
        if (top == null || !top.isFinishing() || below.isEmpty()) {
            return false;
        }
        Activity done = top;
        // A finished screen may already be paused; only a resumed one is paused here.
        if (done.isResumed()) {
            controllers.get(done).pause();
        }
        Below caller = below.pop();
        top = caller.activity();
        ActivityController<? extends Activity> controller = controllers.get(top);
        boolean comesBack = !top.isFinishing(); // one that has finished too is not brought back: it goes next
        if (comesBack && caller.stopped()) {
            controller.restart(); // restarted and started
        }
        try {
            // The request is matched by caller.opened, the intent that started done. A stopped
            // caller gets the result after restart and before resume. A caller that has finished
            // too still gets the result, and the next settle pass takes it off through back.
            shadowOf(top).receiveResult(caller.opened(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result to hand back
        }
        if (comesBack) {
            controller.resume();
        }
        // The finished screen is closed only after the returning screen is resumed.
        destroy(done); // the system destroys a finished screen
        return true;
    }

    /** Takes a finished screen down through what is left of pause, stop and destroy; an error there is printed, not thrown. */
    private void destroy(Activity done) {
        try {
            // remove drops the map entry and yields the controller, and close runs whatever
            // lifecycle steps are still due, up to destroy.
            controllers.remove(done).close();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        // The walk starts from the decor view, so text in the window's decor outside the content
        // view is read too.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Walks depth first: a parent before its children, and children by index, which is the order
     * texts reports. A view that is not VISIBLE hides its whole subtree.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, buttons included. Empty text is skipped, and hints are not
        // read.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

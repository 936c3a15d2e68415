/*
 * Checks the crash path end to end. A recorder is installed as the default uncaught-exception
 * handler before the app starts, and it plays the platform's handler. The test then hands an
 * exception to whatever default handler the started app left in place. The recorder must receive
 * that same exception, from a stack that passes through CrashHandlerUtils.uncaughtException. The
 * static fields carry what the recorder saw back to the test method.
 */
package com.soltedor.fenvozo.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.util.CrashHandlerUtils;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FlexApp registers CrashHandlerUtils over the handler it finds, and an uncaught exception on the main thread
 * comes to it (through the ad SDK's handler, registered later) and goes on to that handler. In a release build
 * (DebugTool.isCanTest() is false) it opens no RestartActivity: the platform's handler, here a recorder standing in
 * for it, ends the process.
 */
public class CrashTest extends AppTestBase {

    /**
     * Set by the recorder; assertSame below proves the exception arrives unchanged, not wrapped or
     * replaced.
     */
    private static Throwable passedOn;
    /**
     * Captured inside the recorder, so these frames show the chain of callers that reached it.
     */
    private static StackTraceElement[] passedBy;

    /** Set before Robolectric creates FlexApp, as the platform's handler is there before the app's. */
    @BeforeClass
    public static void platformHandler() {
        // Installed in @BeforeClass, before any test starts the app, so the handlers registered at
        // app start find this recorder and pass on to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            passedOn = e;
            passedBy = new Throwable().getStackTrace();
        });
    }

    @Test
    public void anUncaughtExceptionGoesThroughCrashHandlerUtilsToThePlatformAndOpensNoRestartScreen() {
        MainActivity main = startApp();
        RuntimeException crash = new IllegalStateException("crash on the main thread");
        // Invokes the current default handler, the outermost in the chain, naming the main thread
        // as the one that crashed.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), crash);

        assertSame(crash, passedOn);
        assertTrue(Arrays.stream(passedBy).anyMatch(f -> f.getClassName().equals(CrashHandlerUtils.class.getName())
                && f.getMethodName().equals("uncaughtException")));
        // Null means the handlers launched no activity at all, restart screen included.
        assertNull(shadowOf(main.getApplication()).peekNextStartedActivity());
        // The app still settles on MainActivity, so the crash handling changed no screen.
        assertEquals(MainActivity.class, settle().getClass());
    }
}

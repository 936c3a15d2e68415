/*
 * Runs under a plain Application, so no app start takes place, and checks that fixed resource ids
 * still hold. The app_name constant keeps its literal value, and a lookup by that raw id gives the
 * same string. A layout inflated by its raw id must contain the splash logo view.
 */
package com.soltedor.fenvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource APK that build/aapt.sh links is what Robolectric loads, with the first commit's ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void firstCommitIdsResolveThroughTheResourceApk() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0x7f130056, R.string.app_name);
        assertEquals(app.getString(R.string.app_name), app.getResources().getString(0x7f130056));
        View splash = LayoutInflater.from(app).inflate(0x7f0d003c, null);
        assertNotNull(splash.findViewById(R.id.ivSplashLogo));
    }
}

/*
 * Puts the test server into maintenance with a notice text, then starts the app from its launcher
 * intent. The start must end on ServerUpdateActivity, showing that text. The finally block takes
 * the server out of maintenance even when an assertion fails, so later tests start against a
 * working server.
 */
package com.soltedor.fenvozo.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.ui.mine.activity.ServerUpdateActivity;

import java.time.Duration;

import launcher.AppHost;
import org.junit.Test;
import stubs.server.TestState;

/**
 * While the server is down for maintenance (code 60000) the start ends on the maintenance notice with its text.
 * The first MainActivity of a process asks initConfig through MainVM: this class needs its own JVM (as CI runs it).
 */
public class MaintenanceTest extends AppTestBase {

    @Test
    public void aServerInMaintenanceShowsItsNotice() {
        TestState.maintenance(server, "Back at 10:00 UTC");
        try {
            Activity top = host.start(AppHost.launcherIntent(), Duration.ofSeconds(12), Duration.ofSeconds(60));
            assertEquals(ServerUpdateActivity.class, top.getClass());
            // AppHost.texts collects the texts on screen; the check uses containment, since the
            // notice sits among other text.
            assertTrue(AppHost.texts(top).contains("Back at 10:00 UTC"));
        } finally {
            TestState.maintenance(server, "");
        }
    }
}

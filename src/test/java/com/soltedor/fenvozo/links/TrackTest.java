/*
 * Taps round the five bottom tabs, settling after each tap, until the server has a reportDataV3
 * form whose report_data holds more than one event. That batch must hold exactly 50 events, each
 * with an event_id.
 */
package com.soltedor.fenvozo.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import stubs.server.TestState;

/** Events tracked while the user goes round the tabs reach reportDataV3 in one batch of the configured size. */
public class TrackTest extends AppTestBase {

    @Test
    public void trackedEventsGoUpInABatchOfTheConfiguredSize() {
        MainActivity main = startApp();
        int[] tabs = {R.id.clHome, R.id.clRewards, R.id.clMyList, R.id.clMine, R.id.clForYou};
        JsonArray batch = null;
        // Stops at the first tap after which a multi-event batch is found; at most 60 taps, and if
        // none arrives batch is still null at the assertion.
        for (int tap = 0; tap < 60 && batch == null; tap++) {
            // tap % 5 cycles the tabs, so taps 0 to 4 hit Home through For You and tap 5 hits Home
            // again.
            main.findViewById(tabs[tap % tabs.length]).performClick();
            host.settle(Duration.ofMillis(300), Duration.ofSeconds(5));
            for (Map<String, String> form : TestState.reports(server, "reportDataV3")) {
                JsonArray events = JsonParser.parseString(form.get("report_data")).getAsJsonArray();
                // Single-event forms are passed over; if several batches are present, the last one
                // read is kept.
                if (events.size() > 1) {
                    batch = events;
                }
            }
        }
        // initConfig's report_v3_every_events is 50
        assertEquals(50, batch.size());
        for (int i = 0; i < batch.size(); i++) {
            assertTrue(batch.get(i).getAsJsonObject().has("event_id"));
        }
    }
}

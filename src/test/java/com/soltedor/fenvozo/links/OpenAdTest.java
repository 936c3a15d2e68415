/*
 * Starts the app once, then searches the server's ad/dataCensus reports for a load of the open-ad
 * unit the server lists.
 */
package com.soltedor.fenvozo.links;

import static org.junit.Assert.assertTrue;

import com.soltedor.fenvozo.AppTestBase;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import stubs.server.TestState;

/**
 * The server's advertisingList has an open-ad slot (ad_type 1, scene 25) for cold and hot starts; at the
 * first start MainActivity sets up AppOpenAdManager once AppLovin is ready and asks the ad stand-in for that unit
 * (reported to the server as a load, ad_action 1), to have it ready for the next start.
 */
public class OpenAdTest extends AppTestBase {

    @Test
    public void theFirstStartLoadsTheOpenAdTheServerLists() {
        startApp();
        List<Map<String, String>> census = TestState.reports(server, "ad/dataCensus");
        // All three fields must match in one row: ad_action 1 marks a load, ad_id 25 the open-ad
        // scene, and ad_space_id the unit that was asked for. The whole census is the failure
        // message, so a miss shows every row.
        assertTrue(census.toString(), census.stream().anyMatch(f -> "1".equals(f.get("ad_action")) && "25".equals(f.get("ad_id"))
                && "stand-in-1-25".equals(f.get("ad_space_id"))));
    }
}

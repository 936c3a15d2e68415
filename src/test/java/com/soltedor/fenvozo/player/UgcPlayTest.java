/*
 * Registers a creator through the server's endpoints and publishes a work whose video and cover
 * are files on the server. It opens the work with NavigationHelper and checks that the UGC play
 * page plays it and that the item detail counts at least one watch.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soltedor.fenvozo.navigation.NavigationHelper;
import com.soltedor.fenvozo.ui.player.activity.UgcPlayPageActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

/** A creator's published work plays on the UGC play page, which loads it through the UGC API. */
public class UgcPlayTest extends PlayPageTestBase {

    @Test
    public void aPublishedWorkPlaysThroughTheUgcApi() throws Exception {
        int work = publishWork();
        // Compared with openEpisode, this call passes "creator" as the source and 5 as the
        // thirteenth value after the activity; the assertion below expects UgcPlayPageActivity.
        NavigationHelper.Companion.openPlayPage(startApp(), work, 1, 0, false, 0, 0L, "creator", -1, false, 0, -1, 0, 5, 0, false);
        Activity top = host.settle(Duration.ofSeconds(4), Duration.ofSeconds(30));
        assertEquals(UgcPlayPageActivity.class, top.getClass());
        UgcPlayPageActivity page = (UgcPlayPageActivity) top;
        assertTrue(settleUntil(() -> page.getMPageView().getCurrentProgress() > 0));
        assertEquals(work, page.getMPageView().getCurrentItemModel().getId());
        // the play page reported the watch to the UGC API
        JsonObject detail = call("api/v1/content/items/detail", "", Map.of("id", work)).getAsJsonObject("data");
        // >= 1 rather than == 1, so the check holds however many watch reports the page sends.
        assertTrue(detail.getAsJsonObject("stats").get("watch_count").getAsInt() >= 1);
    }

    /** A creator (signed in with Google) publishes a work whose video is on the server: through the server's endpoints. */
    private static int publishWork() throws Exception {
        // The reply's data.token signs the creator's later calls.
        String token = call("authRegister", "", Map.of("id_token", "google-player-creator"))
                .getAsJsonObject("data").get("token").getAsString();
        call("api/v1/creator/apply", token, Map.of("publish_country", "US"));
        JsonObject made = call("api/v1/content/items", token, Map.of("title", "Night shift", "description", "A short one",
                "file", server.baseUrl() + "/media/video/103/1.mp4", "cover_url", server.baseUrl() + "/media/cover/103.png"));
        // This id is what the play page is opened with and is later compared to the playing item's
        // id.
        return made.getAsJsonObject("data").get("id").getAsInt();
    }
}

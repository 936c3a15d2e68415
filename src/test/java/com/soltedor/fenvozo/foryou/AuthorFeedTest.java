/*
 * Builds an author on the server first. A guest registered with an empty token is upgraded by
 * authRegister and made a creator, then publishes two works on the server's media file. The app is
 * started and FeedVideoActivity is opened with the author's uid and the first work's id. The test
 * checks that the work plays, that the follow is stored on the server, and that watching then
 * swiping away records one watch.
 */
package com.soltedor.fenvozo.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bytedance.playerkit.player.playback.VideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.foryou.activity.FeedVideoActivity;
import com.soltedor.fenvozo.util.UserUtil;
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView;
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One author's works (FeedVideoActivity, as UgcHelper.openFeedPlayPage opens it) play, and following the author is stored. */
public class AuthorFeedTest extends AppTestBase {

    @Test
    public void authorFeedPlaysTheAuthorsWorkAndFollowingIsStored() throws Exception {
        // No token exists yet, so the register call sends an empty token header.
        String guest = call("visitorRegister", "", Map.of("device_id", "author-feed-creator")).getAsJsonObject("data").get("token").getAsString();
        var creator = call("authRegister", guest, Map.of("id_token", "google-author-feed")).getAsJsonObject("data");
        String token = creator.get("token").getAsString();
        int uid = creator.get("uid").getAsInt();
        call("api/v1/creator/apply", token, Map.of("publish_country", "US"));
        // Only the first work's id is kept because the page opens on it; the second work gives the
        // swipe a next page to land on.
        int item = call("api/v1/content/items", token, Map.of("title", "Rooftop Rain", "file", server.baseUrl() + "/media/work.mp4"))
                .getAsJsonObject("data").get("item_id").getAsInt();
        call("api/v1/content/items", token, Map.of("title", "Second Rain", "file", server.baseUrl() + "/media/work.mp4"));

        // The app is started first so a signed-in user exists before the feed page opens.
        startApp();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedVideoActivity.class).putExtra("uid", uid).putExtra("product_id", item);
        FeedVideoActivity feed = (FeedVideoActivity) host.start(open, Duration.ofSeconds(2), Duration.ofSeconds(30));
        ShortVideoPageView page = ((ShortVideoSceneView) feed.findViewById(R.id.svSceneView)).pageView();
        VideoView work = page.getCurrentItemVideoView();
        assertEquals("Rooftop Rain", ((TextView) work.findViewById(R.id.tvUgcTitle)).getText().toString());
        assertTrue(work.player().isPlaying());

        work.findViewById(R.id.tvFollowAuthor).performClick();
        settle();
        JsonArray following = call("api/v1/social/follow-list", UserUtil.INSTANCE.getToken(), Map.of()).getAsJsonObject("data").getAsJsonArray("list");
        assertTrue(following.toString(), following.asList().stream().anyMatch(e -> e.getAsJsonObject().get("uid").getAsInt() == uid));

        // One view of the work (its start, then its release on the swipe to the next) is one watch, earning one watch at the data file's 0.05.
        assertTrue(settleUntil(() -> work.player().getCurrentPosition() >= 2000));
        page.viewPager().beginFakeDrag();
        // A negative drag of 60 % of the pager's height moves the page up past its halfway mark,
        // for example 600 px on a 1000 px pager, so the pager settles on the next work.
        page.viewPager().fakeDragBy(-page.viewPager().getHeight() * 0.6f);
        page.viewPager().endFakeDrag();
        settle();
        assertEquals(1, page.getCurrentItem());
        // The detail read is sent with an empty token.
        JsonObject stats = call("api/v1/content/items/detail", "", Map.of("id", item)).getAsJsonObject("data").getAsJsonObject("stats");
        assertEquals(1, stats.get("watch_count").getAsInt());
        // income comes back as a two-decimal string, so 0.05 is compared as "0.05".
        assertEquals(String.format("%.2f", 0.05), stats.get("income").getAsString());
    }
}

/*
 * Starts the app on its For You tab and reads the same recommend feed the app shows. It checks
 * titles, the episode label and playback on the first two items. It also checks that a like is
 * stored and shown in the icon and the count, and that paging reaches the feed's second page.
 * Items are reached by fake-dragging the scene view's ViewPager2.
 */
package com.soltedor.fenvozo.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.playerkit.player.playback.VideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.util.UserUtil;
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView;
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

/** The For You tab plays the server's feed, a swipe plays the next item, a like is stored on the server. */
public class ForYouTabTest extends AppTestBase {

    @Test
    public void forYouTabPlaysTheFeedSwipesToTheNextAndStoresALike() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.clForYou).performClick();
        settle();
        String token = UserUtil.INSTANCE.getToken();
        // Read after the app has loaded, with the app's own token, so it is the list the pager
        // shows.
        JsonArray items = call("recsearch/feed/recommend", token, Map.of()).getAsJsonObject("data").getAsJsonArray("items");

        ShortVideoPageView page = ((ShortVideoSceneView) main.findViewById(R.id.svSceneView)).pageView();
        VideoView first = page.getCurrentItemVideoView();
        assertEquals(title(items, 0), ((TextView) first.findViewById(R.id.tvSeriesName)).getText().toString());
        // the episode label reads current/total
        JsonObject series = items.get(0).getAsJsonObject().getAsJsonObject("collection");
        // Built from the cur_ep string and the series' total, so episode 3 of 20 gives the cur_ep
        // text for 3 followed by /20.
        assertEquals(main.getString(R.string.cur_ep, series.get("episode_no").getAsString()) + "/" + series.get("total_episodes").getAsInt(),
                ((TextView) first.findViewById(R.id.tvEpisodeNum)).getText().toString());
        assertTrue(first.player().isPlaying());

        swipeUp(page);
        settle();
        assertEquals(1, page.getCurrentItem());
        VideoView second = page.getCurrentItemVideoView();
        assertEquals(title(items, 1), ((TextView) second.findViewById(R.id.tvSeriesName)).getText().toString());
        assertTrue(second.player().isPlaying());
        // A first player that has been released counts as stopped too.
        assertTrue(first.player() == null || !first.player().isPlaying());

        second.findViewById(R.id.ivCtrlLike).performClick();
        settle();
        int seriesId = items.get(1).getAsJsonObject().getAsJsonObject("collection").get("id").getAsInt();
        JsonArray liked = call("getWorkLikeList", token, Map.of()).getAsJsonObject("data").getAsJsonArray("list");
        assertTrue(liked.toString(), liked.asList().stream().anyMatch(e -> e.getAsJsonObject().get("series_id").getAsInt() == seriesId));
        // Re-read after the like so the count compared is the server's updated one.
        JsonObject now = call("recsearch/feed/recommend", token, Map.of()).getAsJsonObject("data").getAsJsonArray("items").get(1).getAsJsonObject();
        // The shadow reports the resource the icon was made from, which must be the selected like
        // icon.
        assertEquals(R.mipmap.ic_player_like_select,
                shadowOf(((ImageView) second.findViewById(R.id.ivCtrlLike)).getDrawable()).getCreatedFromResId());
        assertEquals(now.getAsJsonObject("stats").get("like_count_str").getAsString(),
                ((TextView) second.findViewById(R.id.tvCtrlLike)).getText().toString());

        // Past the server's first page the feed goes on with its next page (not the first page again).
        JsonArray next = call("recsearch/feed/recommend", token, Map.of("cursor", items.size())).getAsJsonObject("data").getAsJsonArray("items");
        // Swiping until the index equals that count lands on the first item past the first page,
        // for example index 5, the sixth item.
        while (page.getCurrentItem() < items.size()) {
            swipeUp(page);
            // Each swipe gets its own settle so the page change finishes before the index is read
            // again.
            host.settle(Duration.ofMillis(500), Duration.ofSeconds(10));
        }
        VideoView sixth = page.getCurrentItemVideoView();
        assertEquals(title(next, 0), ((TextView) sixth.findViewById(R.id.tvSeriesName)).getText().toString());
        assertTrue(sixth.player().isPlaying());
    }

    /** The user's swipe up to the next page. */
    private static void swipeUp(ShortVideoPageView page) {
        ViewPager2 pager = page.viewPager();
        pager.beginFakeDrag();
        // Dragging up by 60 % of the height passes the halfway mark, so the pager moves forward
        // one page.
        pager.fakeDragBy(-pager.getHeight() * 0.6f);
        pager.endFakeDrag();
    }

    private static String title(JsonArray items, int i) {
        return items.get(i).getAsJsonObject().getAsJsonObject("collection").get("title").getAsString();
    }
}

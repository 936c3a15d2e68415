/*
 * Runs one long scenario on the play page of series 101, with one page, token and server state
 * shared throughout, so the order matters. It checks the server's history as playback goes from
 * episode 1 to 2, then the reported watch seconds, then a like. It then enters picture-in-picture
 * by pausing and stopping the activity through Robolectric's controller. The picture-in-picture
 * steps rely on episode 2 playing, and episode 3 can unlock only after coins are given. liked and
 * watched query the server's lists and wrap failures for use inside settleUntil.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.VideoView;
import com.google.gson.JsonObject;
import com.soltedor.base.util.MMKVUtil;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.util.UserUtil;
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer;
import com.soltedor.network.entity.VideoItem;

import java.util.Map;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import stubs.server.TestState;

/**
 * The series play page plays a free episode, records it, goes on to the next one when it ends, sends a like,
 * and goes into picture-in-picture when left with that setting on, where it plays on into the next episode.
 */
public class PlayPageTest extends PlayPageTestBase {

    @Test
    public void aFreeEpisodePlaysIsRecordedAndTheNextFollows() throws Exception {
        VodPlayPageActivity page = openEpisode(startApp(), 101, 1);
        String token = UserUtil.INSTANCE.getToken();
        // The server's history already holds episode 1 right after the page opens, before any
        // progress is made.
        assertEquals(1, watched(token, 101));

        // past the 10 s mark the user drags the seek bar near the end: episode 1 completes and episode 2 plays
        assertTrue(settleUntil(() -> page.getMPageView().getCurrentProgress() > 11000));
        SeekBar seekBar = page.getMPageView().getCurrentItemVideoView().layerHost()
                .findLayer(PlayPageLayer.class).getView().findViewById(R.id.seekBar);
        // The listener comes from the shadow so the app's own start and stop tracking callbacks
        // run around the progress change, as in a real drag.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // 98 % of the bar's max: for example, a max of 1000 gives 980, near enough the end for
        // completion to move the pager to episode 2.
        seekBar.setProgress(seekBar.getMax() * 98 / 100);
        drag.onStopTrackingTouch(seekBar);
        assertTrue(settleUntil(() -> page.getMPageView().getCurrentItem() == 1 && page.getMPageView().getCurrentProgress() > 0));
        assertTrue(settleUntil(() -> watched(token, 101) == 2));
        // its reports ("start", "10s", "1m", "end") added to the day's watch time what the play gained each time: its 60 s
        assertTrue(settleUntil(() -> TestState.watchSeconds(server, token) == 60));

        // the user likes the series from the play page's like button: the server's like list holds it
        page.getMPageView().getCurrentItemVideoView().layerHost().findLayer(PlayPageLayer.class).getView()
                .findViewById(R.id.ivLike).performClick();
        assertTrue(settleUntil(() -> liked(token, 101)));

        // with the picture-in-picture setting on (the value Settings' switch stores), leaving the app (the system
        // pauses and stops the page) puts the play page in picture-in-picture mode
        MMKVUtil.Companion.encode("pip_video_open_enable", true);
        // The controller that started the page is read from its shadow's private field, so the
        // lifecycle calls go through the same controller.
        ActivityController<?> system = ReflectionHelpers.getField(shadowOf(page), "controller");
        system.pause().stop();
        assertTrue(page.isInPictureInPictureMode());

        // in picture-in-picture episode 2 plays on; near its end, episode 3 (locked) is unlocked with the user's
        // coins and plays there; back in the app, the page stands at episode 3
        VideoView pip = page.getMPageView().getCurrentItemVideoView();
        // The start position is kept so the wait below proves playback advances more than a second
        // in picture-in-picture.
        long at = pip.player().getCurrentPosition();
        assertTrue(settleUntil(() -> pip.player().getCurrentPosition() > at + 1000));
        // Coins arrive only now, so episode 3 stays locked until this point.
        TestState.giveCoins(server, token, 12);
        pip.controller().seekTo(pip.player().getDuration() - 1000);
        assertTrue(settleUntil(() -> {
            Player player = pip.player();
            // The player is fetched on each poll and may be null while the next episode is set up;
            // a position past 1000 ms shows episode 3 is really playing.
            return VideoItem.get(pip.getDataSource()).getSeries_no() == 3 && player != null && player.getCurrentPosition() > 1000;
        }));
        system.restart().resume();
        assertTrue(settleUntil(() -> page.getMPageView().getCurrentItem() == 2 && page.getMPageView().getCurrentProgress() > 0));
    }

    /** Whether the server's like list (My List's likes) holds the series. */
    private static boolean liked(String token, int seriesId) {
        try {
            // Only the first page of 50 likes is searched, so a series further down reads as not
            // liked.
            JsonObject reply = call("getWorkLikeList", token, Map.of("page_no", 1, "page_size", 50));
            for (var e : reply.getAsJsonObject("data").getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("series_id").getAsInt() == seriesId) return true;
            }
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The episode number the server's history holds for the series, 0 when none. */
    private static int watched(String token, int seriesId) {
        try {
            // Returns the series_no of the first matching entry among the first 50; 0 if none
            // match.
            JsonObject reply = call("getHistoryList", token, Map.of("page_no", 1, "page_size", 50));
            for (var e : reply.getAsJsonObject("data").getAsJsonArray("list")) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("series_id").getAsInt() == seriesId) return h.get("series_no").getAsInt();
            }
            return 0;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.navigation.NavigationHelper;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Opens the series play page the way a Home floor tap does (NavigationHelper.openPlayPage). */
abstract class PlayPageTestBase extends AppTestBase {

    protected VodPlayPageActivity openEpisode(MainActivity main, int seriesId, int seriesNo) {
        NavigationHelper.Companion.openPlayPage(main, seriesId, seriesNo, 0, false, 0, 0L, "home", -1, false, 0, -1, 0, 0, 0, false);
        Activity top = host.settle(Duration.ofSeconds(4), Duration.ofSeconds(30));
        assertEquals(VodPlayPageActivity.class, top.getClass());
        return (VodPlayPageActivity) top;
    }

    /** Taps the view as a user would and lets the app settle. */
    protected void tap(View view) {
        view.performClick();
        host.settle(Duration.ofSeconds(1), Duration.ofSeconds(10));
    }

    /** The episode on screen and its player, for failure messages. */
    protected static String onScreen(com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView pageView) {
        com.soltedor.network.entity.VideoItem item = pageView.getCurrentItemModel();
        com.bytedance.playerkit.player.playback.VideoView view = pageView.getCurrentItemVideoView();
        return "item " + (item == null ? null : item.getId() + " has_pay=" + item.getHas_pay() + " url=" + item.getVideo_url())
                + " view=" + (view == null ? null : view.getDataSource()) + " progress=" + pageView.getCurrentProgress()
                + " paused=" + pageView.isPause();
    }

    /** Runs the app until the condition holds (at most 20 s); returns whether it does. */
    protected boolean settleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            host.settle(Duration.ofMillis(500), Duration.ofSeconds(1));
        }
        return condition.getAsBoolean();
    }
}

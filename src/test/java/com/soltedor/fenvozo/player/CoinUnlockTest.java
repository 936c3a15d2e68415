/*
 * Gives the user 12 coins, opens locked episode 3 of series 101 and waits for it to play. It then
 * checks the server's coin unlock and the balance drop. It also checks that the unlock collected
 * the series, both in the page's detail and in the play layer's collect icon and count. Each
 * settleUntil waits for asynchronous work to reach the server or the screen.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.util.UserUtil;
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer;

import java.util.Map;

import org.junit.Test;
import stubs.server.TestState;

/** A locked episode opened on the play page with enough coins is unlocked with them and plays. */
public class CoinUnlockTest extends PlayPageTestBase {

    @Test
    public void aLockedEpisodeWithEnoughCoinsIsUnlockedAndPlays() throws Exception {
        MainActivity main = startWithCoins(12);
        // Read after startWithCoins so earlier coins are included; the deduction is measured from
        // here.
        int before = TestState.balance(server, UserUtil.INSTANCE.getToken());
        VodPlayPageActivity page = openEpisode(main, 101, 3);
        String token = UserUtil.INSTANCE.getToken();
        assertTrue(settleUntil(() -> page.getMPageView().getCurrentProgress() > 0));
        assertEquals(101003, page.getMPageView().getCurrentItemModel().getId());
        assertEquals("coin", TestState.access(server, token, 101003));
        // episode 3 costs 12; with coins left over, auto-unlock may take episode 4 (12) as well
        int unlocked = "coin".equals(TestState.access(server, token, 101004)) ? 2 : 1;
        // Worked numbers: with before = 12 only episode 3 is unlocked, so unlocked = 1 and 12 - 12
        // = 0 is expected; with before = 24, episode 4 may also be taken, so unlocked = 2 and 24 -
        // 24 = 0.
        assertEquals(before - 12 * unlocked, TestState.balance(server, token));
        // the unlock follows the series: the detail holds it collected, even when the follow ends before the layer has views
        assertTrue(settleUntil(() -> page.getMDetail().is_collect() == 1));
        // the page shows it collected, with the server's count
        View layer = page.getMPageView().getCurrentItemVideoView().layerHost().findLayer(PlayPageLayer.class).getView();
        // The icon is checked through Robolectric's shadow, which reports the resource the
        // drawable was created from.
        assertTrue(settleUntil(() -> shadowOf(((ImageView) layer.findViewById(R.id.ivCollect)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_collect));
        // The expected text is collect_num_str fetched fresh from the series endpoint, so the
        // check holds for whatever count the server keeps.
        assertEquals(call("series/getSeriesSectionFullListV2", token, Map.of("series_id", 101)).getAsJsonObject("data").getAsJsonObject("detail")
                .get("collect_num_str").getAsString(), ((TextView) layer.findViewById(R.id.tvCollect)).getText().toString());
    }
}

/*
 * Opens a locked episode of series 102 for a fresh user, closes the recharge dialog the page shows
 * first, taps the watch-ad unlock panel, and checks three things: playback starts, the server
 * records the episode as unlocked by ad, and the page stays on that episode.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.util.UserUtil;

import org.junit.Test;
import stubs.server.TestState;

/** A locked episode is unlocked by watching rewarded ads from the play page's unlock panel. */
public class AdUnlockTest extends PlayPageTestBase {

    @Test
    public void watchingAdsUnlocksTheEpisode() throws Exception {
        VodPlayPageActivity page = openEpisode(startApp(), 102, 3);
        String token = UserUtil.INSTANCE.getToken();
        // no coins: the recharge dialog comes first; closing it leaves the unlock panel
        DialogFragment recharge = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("rechargeDialog");
        tap(recharge.requireView().findViewById(R.id.ivClose));
        tap(page.findViewById(R.id.clWatchAdUnlock));
        assertTrue(settleUntil(() -> page.getMPageView().getCurrentProgress() > 0));
        // TestState.access reads how the server says the user got the episode; "ad" sets this
        // apart from the "coin" unlock the other tests expect.
        assertEquals("ad", TestState.access(server, token, 102003));
        assertEquals(102003, page.getMPageView().getCurrentItemModel().getId());
    }
}

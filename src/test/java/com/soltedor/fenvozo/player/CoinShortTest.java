/*
 * Gives the user 5 coins, opens locked episode 3 of series 103, and checks that the recharge
 * dialog opens while the server neither records access to the episode nor changes the balance.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.util.UserUtil;

import org.junit.Test;
import stubs.server.TestState;

/** A locked episode the balance doesn't cover opens the recharge dialog and unlocks nothing. */
public class CoinShortTest extends PlayPageTestBase {

    @Test
    public void tooFewCoinsOpenTheRechargeDialogAndUnlockNothing() throws Exception {
        MainActivity main = startWithCoins(5);
        // The balance is read after startWithCoins so coins already held are part of the baseline;
        // the last assertion compares against this value, not against 5.
        int before = TestState.balance(server, UserUtil.INSTANCE.getToken());
        // 5 coins (or a few more left by other tests) against a price of 15
        VodPlayPageActivity page = openEpisode(main, 103, 3);
        String token = UserUtil.INSTANCE.getToken();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("rechargeDialog"));
        assertNull(TestState.access(server, token, 103003));
        assertEquals(before, TestState.balance(server, token));
    }
}

/*
 * Shared helpers for the play page tests. openEpisode opens the series play page through
 * NavigationHelper and returns it once it is on top. startWithCoins funds the user on the server
 * and waits until the app's cached user info shows the new balance. tap clicks a view and settles.
 * All of them use AppTestBase's host, server and settleUntil.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.navigation.NavigationHelper;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.util.UserUtil;
import com.soltedor.network.entity.UserInfo;

import java.time.Duration;

import stubs.server.TestState;

/** Opens the series play page the way a Home floor tap does (NavigationHelper.openPlayPage). */
abstract class PlayPageTestBase extends AppTestBase {

    protected VodPlayPageActivity openEpisode(MainActivity main, int seriesId, int seriesNo) {
        // Only the series id and episode number vary; the other arguments are fixed, with "home"
        // as the source.
        NavigationHelper.Companion.openPlayPage(main, seriesId, seriesNo, 0, false, 0, 0L, "home", -1, false, 0, -1, 0, 0, 0, false);
        Activity top = host.settle(Duration.ofSeconds(4), Duration.ofSeconds(30));
        // Anything other than the play page on top fails here, before the cast.
        assertEquals(VodPlayPageActivity.class, top.getClass());
        return (VodPlayPageActivity) top;
    }

    /**
     * Gives the user coins on the server, then opens the Me tab as a user checking the balance does: the app
     * fetches the user's info there. Returns the running MainActivity once the app knows the new balance.
     */
    protected MainActivity startWithCoins(int coins) {
        MainActivity main = startApp();
        String token = UserUtil.INSTANCE.getToken();
        TestState.giveCoins(server, token, coins);
        // The target is read back from the server rather than assumed to equal coins, since the
        // user may already hold some.
        int balance = TestState.balance(server, token);
        main.findViewById(R.id.clMine).performClick();
        assertTrue(settleUntil(() -> {
            UserInfo info = UserUtil.INSTANCE.getUserInfo();
            // Coin plus bonus must equal the server's balance; for example, coin 10 and bonus 5
            // match a balance of 15.
            return info.getCoin() + info.getBonus() == balance;
        }));
        return main;
    }

    /** Taps the view as a user would and lets the app settle. */
    protected void tap(View view) {
        view.performClick();
        host.settle(Duration.ofSeconds(1), Duration.ofSeconds(10));
    }
}

/*
 * Opens the Rewards tab, reads the user's bonus from the server and taps the "Watch an ad" daily
 * task. After the ad flow it checks on the server that the task counts one watch and that the
 * bonus rose by the task's coin. It then checks that the row and the bonus label show the same.
 */
package com.soltedor.fenvozo.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

/** The daily ad task: a rewarded ad watched from the task list counts one watch and pays its coins. */
public class RewardsAdTest extends AppTestBase {

    @Test
    public void watchingTheTaskAdCountsAWatchAndPaysItsCoins() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.clRewards).performClick();
        settle();
        String token = UserUtil.INSTANCE.getToken();
        // The ad reward is checked against bonus, not the coin balance.
        int before = call("getUserInfo", token, Map.of()).getAsJsonObject("data").get("bonus").getAsInt();

        RewardsTabTest.row(main.findViewById(R.id.rcvDaily), "Watch an ad").findViewById(R.id.operateArea).performClick();
        host.settle(Duration.ofSeconds(8), Duration.ofSeconds(40)); // the ad screen bids for up to 5 s, then shows

        // The ad task is expected first among the server's daily tasks.
        JsonObject task = call("getTaskList", token, Map.of()).getAsJsonObject("data").getAsJsonArray("daily_task")
                .get(0).getAsJsonObject();
        assertEquals(1, task.getAsJsonObject("ext").get("has_watch_num").getAsInt());
        int coin = task.get("coin").getAsInt();
        assertEquals(before + coin, call("getUserInfo", token, Map.of()).getAsJsonObject("data").get("bonus").getAsInt());
        // The row is looked up again after the refresh; its title must show one of five watches.
        assertTrue(((TextView) RewardsTabTest.row(main.findViewById(R.id.rcvDaily), "Watch an ad").findViewById(R.id.tvTitle))
                .getText().toString().contains("1/5"));
        assertEquals(String.valueOf(before + coin), ((TextView) main.findViewById(R.id.tvBonusValue)).getText().toString());
    }
}

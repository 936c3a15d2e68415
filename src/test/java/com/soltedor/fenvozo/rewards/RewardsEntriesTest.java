/*
 * Drives the Rewards screens by clicking real views and checks both the screen that opens and what
 * the server records. Each step clicks, then calls settle or settleUntil and works with the
 * Activity that settle returns. call reaches server endpoints directly with the signed-in token,
 * either to read the bonus or to spend draws behind the screen's back. The last test drives
 * WheelSurfView directly to check that a spin started over a running one ends once.
 */
package com.soltedor.fenvozo.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.mine.activity.InviteWebActivity;
import com.soltedor.fenvozo.ui.rewards.activity.OfferWallActivity;
import com.soltedor.fenvozo.ui.rewards.activity.RewardsActivity;
import com.soltedor.fenvozo.ui.rewards.luckydraw.LuckyDrawActivity;
import com.soltedor.fenvozo.util.UserUtil;
import com.soltedor.fenvozo.widget.luckydraw.listener.RotateListener;
import com.soltedor.fenvozo.widget.luckydraw.view.WheelSurfView;
import com.soltedor.fenvozo.web.WebBridgeTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import launcher.AppHost;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Rewards tab's entries open the lucky draw (a free draw pays its prize), the offer wall and the invite page; the /rewards link opens RewardsActivity. */
public class RewardsEntriesTest extends AppTestBase {

    @Test
    public void theLuckyWheelBannerTheOfferWallAndInviteTasksAndTheRewardsLinkOpenTheirScreens() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.clRewards).performClick();
        settle();
        RecyclerView banners = main.findViewById(R.id.banner);
        banners.getChildAt(0).performClick(); // the server's prize-wheel banner
        Activity lucky = settle();
        assertEquals(LuckyDrawActivity.class, lucky.getClass());
        // The bonus is read from the server before the draw, as the baseline that the value read
        // after the draw must exceed.
        String token = UserUtil.INSTANCE.getToken();
        int before = call("getUserInfo", token, Map.of()).getAsJsonObject("data").get("bonus").getAsInt();
        TextView left = lucky.findViewById(R.id.tvChangesLeftToday);
        // Copied to a String now because the label's text changes in place; the wait below
        // compares contents against this copy.
        String chances = left.getText().toString();
        lucky.findViewById(R.id.clLuckyDrawGo).performClick(); // a free draw: the wheel spins for seconds to the server's prize
        // Waiting until the chances label changes marks the draw as finished before the bonus is
        // read again.
        settleUntil(() -> !chances.contentEquals(left.getText()));
        assertTrue(call("getUserInfo", token, Map.of()).getAsJsonObject("data").get("bonus").getAsInt() > before);
        assertNotEquals(chances, left.getText().toString());
        lucky.findViewById(R.id.ivBack).performClick();
        settle();

        // The click goes to the operateArea inside the row that RewardsTabTest.row returns for
        // this title, not to the row itself.
        RewardsTabTest.row(main.findViewById(R.id.rcvDaily), "Offer wall").findViewById(R.id.operateArea).performClick();
        Activity wall = settle();
        assertEquals(OfferWallActivity.class, wall.getClass());
        assertEquals(server.baseUrl() + "/h5/offer-wall", shadowOf(WebBridgeTest.find(wall.getWindow().getDecorView())).getLastLoadedUrl());
        wall.finish();
        settle();

        RecyclerView newBee = main.findViewById(R.id.rcvNewBee);
        newBee.getChildAt(newBee.getChildCount() - 1).performClick(); // "more": the list shows three tasks at first
        settle();
        RewardsTabTest.row(newBee, "Invite a friend").findViewById(R.id.operateArea).performClick();
        Activity invite = settle();
        assertEquals(InviteWebActivity.class, invite.getClass());
        // The path and the start of the query are checked; whatever follows the ? is not.
        assertTrue(shadowOf(WebBridgeTest.find(invite.getWindow().getDecorView())).getLastLoadedUrl()
                .startsWith(server.baseUrl() + "/h5/invite-user/home?"));
        invite.finish();

        Activity rewards = host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("fenvozo://flexvideo.cc/rewards")),
                Duration.ofSeconds(8), Duration.ofSeconds(30));
        assertEquals(RewardsActivity.class, rewards.getClass());
        assertTrue(AppHost.texts(rewards).contains("Offer wall"));
    }

    @Test
    public void aDrawTheServerRefusesLeavesTheGoButtonWorking() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.clRewards).performClick();
        settle();
        ((RecyclerView) main.findViewById(R.id.banner)).getChildAt(0).performClick(); // the server's prize-wheel banner
        Activity lucky = settle();
        assertEquals(LuckyDrawActivity.class, lucky.getClass());
        String token = UserUtil.INSTANCE.getToken();
        // The draws are spent through the API after the screen has loaded, so the click below
        // reaches a server with none left.
        for (int i = 0; i < 4; i++) {
            call("getPrizeWheelsResult", token, Map.of()); // the day's spins are used up meanwhile
        }

        lucky.findViewById(R.id.clLuckyDrawGo).performClick(); // the server refuses: "try again later"
        settle();
        int refused = ShadowToast.shownToastCount();
        assertTrue(refused > 0);
        lucky.findViewById(R.id.clLuckyDrawGo).performClick(); // the button asks the server again
        settle();
        // A higher toast count than after the first refusal shows that the second click asked the
        // server again rather than being ignored.
        assertTrue(ShadowToast.shownToastCount() > refused);
    }

    @Test
    public void aSpinStartedOverARunningOneReportsOnlyWhereTheWheelLands() {
        MainActivity main = startApp();
        main.findViewById(R.id.clRewards).performClick();
        settle();
        ((RecyclerView) main.findViewById(R.id.banner)).getChildAt(0).performClick(); // the server's prize-wheel banner
        Activity lucky = settle();
        // The wheel comes from the real lucky-draw screen, and its listener records only the
        // positions passed to rotateEnd.
        WheelSurfView wheel = lucky.findViewById(R.id.wheelSurfView);
        List<Integer> ends = new ArrayList<>();
        wheel.setRotateListener(new RotateListener() {
            @Override
            public void rotating(ValueAnimator valueAnimator) {
            }

            @Override
            public void rotateEnd(int position, String des) {
                ends.add(position);
            }

            @Override
            public void rotateBefore(ImageView goImg) {
            }
        });
        wheel.startRotate(2);
        // WheelSurfView removes the old animator's listeners before cancelling it, so only this
        // spin can report an end.
        wheel.startRotate(3); // the wheel turns on to position 3 instead
        assertTrue(settleUntil(() -> !ends.isEmpty()));
        // Exactly [3]: an end from the cancelled spin would also have added 2.
        assertEquals(List.of(3), ends);
    }
}

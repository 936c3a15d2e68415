package com.soltedor.fenvozo.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.room.FlexDataBase;
import com.soltedor.fenvozo.ui.mine.activity.RechargeActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.time.Duration;
import java.util.List;

import launcher.AppHost;
import org.junit.Test;

/** RechargeActivity lists the server's coin products; a tap buys one through Play Billing (its stand-in). */
public class RechargeTest extends AppTestBase {

    @Test
    public void aPaidPurchaseIsVerifiedCreditsTheCoinsShownAndSettlesItsOrder() throws Exception {
        RechargeActivity page = openRecharge();
        String token = UserUtil.INSTANCE.getToken();
        int before = balance(token);

        PlayStoreStandIn.payNextPurchase();
        tapProduct(page, "500");

        // The 500-coin product adds 550 to coin plus bonus together, on the server and in the
        // local user alike, while the dialog line starts with +500.
        assertEquals(before + 550, balance(token));
        assertEquals(before + 550, UserUtil.INSTANCE.getUserInfo().getCoin() + UserUtil.INSTANCE.getUserInfo().getBonus());
        Dialog success = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("rechargeSuccess")).getDialog();
        assertTrue(((TextView) success.findViewById(R.id.tvCoinValue)).getText().toString().startsWith("+500"));
        // The three flags read paid, consumed and rewarded, in that order.
        assertEquals("1|1|1", order());

        PlayStoreStandIn.payNextPurchase(); // a second top-up: its consume answer finds the order by the trade number just paid
        tapProduct(page, "100");
        // The 100-coin product adds exactly 100: 550 + 100 gives the before + 650 checked here.
        assertEquals(before + 650, balance(token));
        assertEquals("1|1|1", order());
    }

    @Test
    public void anUnpaidPurchaseLeavesTheBalanceAndTheOrderPending() throws Exception {
        RechargeActivity page = openRecharge();
        String token = UserUtil.INSTANCE.getToken();
        int before = balance(token);

        tapProduct(page, "100");

        assertEquals(before, balance(token));
        assertEquals("0|0|0", order());
    }

    /** The /topup deep link opens the recharge page (SchemeHelper -> NavigationHelper.openRecharge). */
    private RechargeActivity openRecharge() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fenvozo://flexvideo.cc/topup"))
                .setPackage(AppHost.launcherIntent().getPackage());
        RechargeActivity page = (RechargeActivity) host.start(link, Duration.ofSeconds(8), Duration.ofSeconds(60));
        List<String> texts = AppHost.texts(page);
        // Both coin products and a VIP plan must be on the grid before any tap.
        assertTrue(texts.toString(), texts.containsAll(List.of("100", "$0.99", "500", "$4.99", "Weekly VIP", "$6.99")));
        return page;
    }

    /** Taps the coin product whose coin value the grid shows, and waits for the purchase to run its course. */
    private void tapProduct(RechargeActivity page, String coins) {
        RecyclerView grid = page.findViewById(R.id.rcvRecharge);
        // Only rows the grid has laid out are its children, so the product must be on screen to be
        // found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvCoinValue)).getText().toString().equals(coins)) {
                row.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no product of " + coins + " coins");
    }

    /** The newest local order's isPaySuccess|isConsumeSuccess|isRewarded. */
    private String order() {
        // host.top() serves as the Context for opening the app's database.
        try (Cursor c = FlexDataBase.Companion.getInstance(host.top()).getOpenHelper().getReadableDatabase()
                .query("select isPaySuccess, isConsumeSuccess, isRewarded from LocalOrder order by createOrderTime desc limit 1")) {
            // An empty table fails here rather than returning a default.
            assertTrue(c.moveToFirst());
            return c.getInt(0) + "|" + c.getInt(1) + "|" + c.getInt(2);
        }
    }
}

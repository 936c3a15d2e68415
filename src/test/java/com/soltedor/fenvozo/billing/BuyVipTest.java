package com.soltedor.fenvozo.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.google.gson.JsonObject;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.navigation.NavigationHelper;
import com.soltedor.fenvozo.ui.mine.activity.BuyVipActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.util.List;
import java.util.Map;

import launcher.AppHost;
import org.junit.Test;

/** BuyVipActivity lists the server's VIP plans; a paid subscription to one makes the user VIP. */
public class BuyVipTest extends AppTestBase {

    @Test
    public void thePlansAreListedAndAPaidSubscriptionMakesTheUserVip() throws Exception {
        NavigationHelper.Companion.openBuyVipPage(startApp(), false);
        BuyVipActivity page = (BuyVipActivity) settle();
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Weekly VIP", "$6.99", "Monthly VIP", "$19.99", "Yearly VIP", "$99.99")));

        RecyclerView plans = page.findViewById(R.id.rcvData);
        // The second row is chosen, and the vip_type of 2 asserted below follows from the plan
        // that row holds.
        plans.getChildAt(1).performClick();
        settle();
        PlayStoreStandIn.payNextPurchase();
        page.findViewById(R.id.tvBuyVip).performClick();
        // The result is not asserted here; if 20 s pass without VIP, the checks below fail
        // instead.
        settleUntil(() -> UserUtil.INSTANCE.getUserInfo().getUser_identity() == 1); // the order, the purchase, its check

        JsonObject user = call("getUserInfo", UserUtil.INSTANCE.getToken(), Map.of()).getAsJsonObject("data");
        assertEquals(2, user.get("vip_type").getAsInt());
        assertEquals(1, UserUtil.INSTANCE.getUserInfo().getUser_identity());
    }
}

/*
 * Starts as a guest, opens the login from My List's login guide, and signs in with Google. The
 * server's account for the new token must be account_type 3 and keep the guest's uid. Afterwards
 * the guide must be hidden, and the Mine tab must show the nickname the server holds.
 */
package com.soltedor.fenvozo.mylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.mine.activity.LoginActivity;
import com.soltedor.fenvozo.ui.mine.fragment.MineFragment;
import com.soltedor.fenvozo.ui.watching.fragment.MyListFragment;
import com.soltedor.fenvozo.util.UserUtil;


import org.junit.Test;

/** The My List tab's login guide leads to the login screen; Google sign-in through its stand-in. */
public class GoogleLoginTest extends AppTestBase {

    @Test
    public void loggingInWithGoogleRegistersTheAccountAndShowsItLoggedIn() throws Exception {
        MainActivity main = startApp();
        // Read before sign-in, to show that the same account was upgraded in place.
        int guestUid = userInfo(UserUtil.INSTANCE.getToken()).get("uid").getAsInt();
        main.findViewById(R.id.clMyList).performClick();
        settle();
        // MyListTest.tab finds the fragment's view on the main screen.
        View guide = MyListTest.tab(main, MyListFragment.class).findViewById(R.id.includeLoginGuide);
        assertTrue(guide.isShown());

        guide.performClick();
        Activity login = settle();
        assertEquals(LoginActivity.class, login.getClass());
        login.findViewById(R.id.clGoogle).performClick();
        // Sign-in returns to the main screen.
        assertEquals(MainActivity.class, settle().getClass());

        JsonObject account = userInfo(UserUtil.INSTANCE.getToken());
        assertEquals(3, account.get("account_type").getAsInt());
        assertEquals(guestUid, account.get("uid").getAsInt()); // the guest became the Google account
        // The same guide view, kept from before sign-in, must now be hidden.
        assertFalse(guide.isShown());
        main.findViewById(R.id.clMine).performClick();
        settle();
        TextView name = MyListTest.tab(main, MineFragment.class).findViewById(R.id.tvNickName);
        // The shown name must equal the server's nick for the signed-in account.
        assertEquals(account.get("nick").getAsString(), name.getText().toString());
    }
}

/*
 * Signs in through the Mine tab's login, then deletes that account from Settings, going through
 * the deletion screen and its confirm dialog. The server must refuse the old token afterwards. On
 * returning to the Mine tab, the app must hold a new guest account: account_type 0, with a uid
 * different from the deleted one.
 */
package com.soltedor.fenvozo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.dialog.DeleteAccountInfoDialog;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.mine.activity.DeleteAccountActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

/** Settings' delete account closes the signed-in account on the server; the app then runs as a new guest. */
public class DeleteAccountTest extends MineTabTestBase {

    @Test
    public void deletingTheAccountReplacesItWithANewGuest() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.clMine).performClick();
        settle();
        main.findViewById(R.id.clUserInfo).performClick(); // a guest's name row opens the login
        settle().findViewById(R.id.clGoogle).performClick();
        settle();
        // The token after sign-in belongs to the account; it is kept so the server can be asked
        // about it after deletion.
        String account = UserUtil.INSTANCE.getToken();
        // Kept to tell the later guest apart from the deleted account.
        int uid = userInfo(account).get("uid").getAsInt();

        Activity settings = tapRow(main, R.string.mine_section_settings_title);
        settings.findViewById(R.id.clDeleteAccount).performClick();
        Activity delete = settle();
        assertEquals(DeleteAccountActivity.class, delete.getClass());
        delete.findViewById(R.id.llAcceptDeletion).performClick();
        host.settle(Duration.ofSeconds(11), Duration.ofSeconds(15)); // "next step" waits ten seconds
        delete.findViewById(R.id.tvCommit).performClick();
        settle();
        // The dialog is found among the fragments by its type, and its delete button sits in the
        // dialog's own window, hence requireDialog.
        dialog((FragmentActivity) delete, DeleteAccountInfoDialog.class).requireDialog().findViewById(R.id.tvDelete).performClick();
        settle();

        assertTrue(delete.findViewById(R.id.clDeleteSuccess).isShown());
        // A non-zero code from getUserInfo means the server no longer accepts the deleted
        // account's token.
        assertNotEquals(0, call("getUserInfo", account, Map.of()).get("code").getAsInt());
        // back on the Mine tab, with no account left, the app registers a new guest
        delete.onBackPressed();
        settings.onBackPressed();
        main.findViewById(R.id.clHome).performClick();
        // Runs the main looper's pending work from the Home tap before Mine is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.clMine).performClick();
        settle();
        JsonObject guest = userInfo(UserUtil.INSTANCE.getToken());
        assertEquals(0, guest.get("account_type").getAsInt());
        // A different uid shows a new guest was registered, not the deleted account reused.
        assertNotEquals(uid, guest.get("uid").getAsInt());
    }

    /**
     * Returns the first fragment of the given type that the activity's fragment manager holds, and
     * fails the test if there is none.
     */
    private static DialogFragment dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}

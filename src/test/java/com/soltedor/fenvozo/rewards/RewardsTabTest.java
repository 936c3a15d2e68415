/*
 * Drives the Rewards tab as a user would: each test opens the tab through clRewards, taps the
 * check-in or a task, then compares the balance shown with the one the server reports through
 * call. Expected numbers are read from the server before the taps, so the checks follow whatever
 * prizes the server holds. Rows are found by their visible text through row and texts, and dialogs
 * through viewsInDialogs.
 */
package com.soltedor.fenvozo.rewards;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The Rewards tab's check-in and tasks, as a user taps them. */
public class RewardsTabTest extends AppTestBase {

    /**
     * The expected balance is the sum of three server values: with a bonus of 100 before, a first
     * sign-list prize of 10 and a daily ad task of 50 coins, both the server and tvBonusValue must
     * read 160 afterwards.
     */
    @Test
    public void signingInMarksTheDayAndAddsItsRewardAndTheExtraBonusToTheBalanceShown() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.clRewards).performClick();
        settle();
        // the open tasks' coins (daily ads 5 x 10 + 15 + 10 + 40, one-off 20 + 30 + 50 + 100, watch 20); not the check-in ad tasks
        assertEquals("+335", ((TextView) main.findViewById(R.id.llRewardValue).findViewById(R.id.tvRewardValue)).getText().toString());
        String token = UserUtil.INSTANCE.getToken();
        int before = call("getUserInfo", token, Map.of()).getAsJsonObject("data").get("bonus").getAsInt();
        int prize = call("userV2/getSignList", token, Map.of()).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("prize").getAsInt();
        View checkIn = main.findViewById(R.id.layoutCheckIn);
        assertEquals(String.valueOf(before), ((TextView) main.findViewById(R.id.tvBonusValue)).getText().toString());

        // Read before the tap, since both the notice's text and the final sum depend on it.
        int adCoin = call("getTaskList", token, Map.of()).getAsJsonObject("data").getAsJsonArray("daily_task")
                .get(0).getAsJsonObject().get("coin").getAsInt(); // the daily ad task

        checkIn.findViewById(R.id.tvCheckIn).performClick();
        settle();
        // the check-in notice offers the daily ad task's coins as extra bonus: the user takes it, the ad plays and pays them
        assertEquals(main.getString(R.string.earn_extra_bonus, String.valueOf(adCoin)), textInDialogs(main, R.id.tvAdTask));
        tapInDialogs(main, R.id.clAdTask);
        host.settle(Duration.ofSeconds(8), Duration.ofSeconds(40)); // the ad screen bids for up to 5 s, then shows
        // Taps ivClose in whatever dialogs remain after the ad, so the tab is read with nothing
        // left over it.
        closeDialogs(main);
        settle();

        // Checked on the server as well as on screen: the hidden check-in layout alone would not
        // show that the sign-in was recorded.
        assertEquals(1, call("userV2/getSignList", token, Map.of()).getAsJsonObject("data").get("today_is_sign").getAsInt());
        assertEquals(View.GONE, checkIn.getVisibility());
        assertEquals(main.getString(R.string.check_in_subtitle_formator, "1"),
                ((TextView) main.findViewById(R.id.tvSignTitle)).getText().toString());
        assertEquals(before + prize + adCoin, call("getUserInfo", token, Map.of()).getAsJsonObject("data").get("bonus").getAsInt());
        assertEquals(String.valueOf(before + prize + adCoin), ((TextView) main.findViewById(R.id.tvBonusValue)).getText().toString());
    }

    /**
     * A completed task shows a claim button; claiming it shows the done mark, hides operateArea as
     * INVISIBLE, which keeps its space, and pays 30 coins.
     */
    @Test
    public void claimingACompletedTaskAddsItsCoinsAndShowsItClaimed() throws Exception {
        MainActivity main = startApp();
        String token = UserUtil.INSTANCE.getToken();
        int before = call("getUserInfo", token, Map.of()).getAsJsonObject("data").get("bonus").getAsInt();
        call("completeTask", token, Map.of("task_id", 12, "activity_type", 16)); // the rating the user gave
        main.findViewById(R.id.clRewards).performClick();
        settle();
        RecyclerView newBee = main.findViewById(R.id.rcvNewBee);
        View row = row(newBee, "Rate the app");
        row.findViewById(R.id.operateArea).performClick();
        settle();
        closeDialogs(main);
        settle();
        // Looked up again because the list rebinds after the claim and may have put the row in
        // another child view.
        row = row(newBee, "Rate the app");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivTaskComplete).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.operateArea).getVisibility());
        assertEquals(before + 30, call("getUserInfo", token, Map.of()).getAsJsonObject("data").get("bonus").getAsInt());
        assertEquals(String.valueOf(before + 30), ((TextView) main.findViewById(R.id.tvBonusValue)).getText().toString());
    }

    /**
     * Only searches children the RecyclerView has laid out, so a row scrolled off screen counts as
     * not listed; the first child whose joined texts contain the title wins, as a substring match.
     */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (texts(v).toString().contains(title)) return v;
        }
        throw new AssertionError(title + " not listed");
    }

    /**
     * Depth first, each visible TextView's text followed by '|', e.g. "A|B|" for two visible
     * labels A and B; only the TextView's own visibility is checked, so one inside a hidden parent
     * still counts.
     */
    private static StringBuilder texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b;
    }

    /** Closes the dialogs the reward opened, with their own close buttons. */
    private static void closeDialogs(MainActivity main) {
        tapInDialogs(main, R.id.ivClose);
    }

    /** The text of the view with this id in the dialog showing that has one. */
    private static String textInDialogs(MainActivity main, int id) {
        List<View> views = viewsInDialogs(main, id);
        if (views.isEmpty()) throw new AssertionError("no dialog shows " + main.getResources().getResourceEntryName(id));
        return ((TextView) views.get(0)).getText().toString();
    }

    /** Taps the view with this id in each dialog showing that has one. */
    private static void tapInDialogs(MainActivity main, int id) {
        // With no dialog holding the id, nothing is tapped and no error is raised.
        viewsInDialogs(main, id).forEach(View::performClick);
    }

    /** The view with this id in each dialog showing that has one. */
    private static List<View> viewsInDialogs(MainActivity main, int id) {
        List<View> views = new ArrayList<>();
        // Only fragments of the activity's own manager are searched; a dialog shown through a
        // child fragment's manager is not found here.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View view = ((DialogFragment) f).getDialog().findViewById(id);
                if (view != null) views.add(view);
            }
        }
        return views;
    }
}

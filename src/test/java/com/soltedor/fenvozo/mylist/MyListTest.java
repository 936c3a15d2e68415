/*
 * Records a play of series 101, episode 1, on the server as the player would, then opens My List's
 * history page and finds the series' row. It enters edit mode, selects the row and deletes it
 * through the confirm dialog. The server's history must then be empty and the row gone from the
 * list. Helpers find a tab's view, the current pager page's list and the innermost list row
 * showing a text.
 */
package com.soltedor.fenvozo.mylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.watching.fragment.MyListFragment;
import com.soltedor.fenvozo.util.UserUtil;

import java.util.Map;

import org.junit.Test;

/** The My List tab's history from the server, from the app's start. */
public class MyListTest extends AppTestBase {

    /**
     * Rows are matched by this title, which the test expects for series 101.
     */
    private static final String SERIES = "The Billionaire's Secret Contract";

    @Test
    public void historyListsWhatWasPlayedAndDeletingAnEntryRemovesItOnTheServer() throws Exception {
        MainActivity main = startApp();
        String token = UserUtil.INSTANCE.getToken();
        call("recordHistory", token, Map.of("series_id", 101, "series_no", 1)); // as the player reports a play
        main.findViewById(R.id.clMyList).performClick();
        settle();
        View myList = tab(main, MyListFragment.class);
        // Switches the tab to its play history page.
        myList.findViewById(R.id.tvPlayList).performClick();
        settle();
        assertNotNull(rowShowing(history(myList), SERIES));
        assertTrue(shows(rowShowing(history(myList), SERIES), "1/8")); // its cover reads episode / episode count

        myList.findViewById(R.id.ivMyListEdition).performClick();
        settle();
        // In edit mode a row tap selects it for deletion.
        rowShowing(history(myList), SERIES).performClick();
        settle();
        main.findViewById(R.id.clMyListDelete).performClick();
        settle();
        // The confirm dialog is found by its tag; tvRemove confirms the removal.
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("deleteConfirm");
        confirm.requireDialog().findViewById(R.id.tvRemove).performClick();
        settle();

        // An empty first page of the history shows the entry was removed on the server.
        assertEquals(0, call("getHistoryList", token, Map.of("page_no", 1)).getAsJsonObject("data").getAsJsonArray("list").size());
        // The page's list is looked up afresh, so the check reads the view as it stands after the
        // delete.
        assertNull(rowShowing(history(myList), SERIES));
    }

    /** The view of the main screen's tab of this class. */
    static View tab(MainActivity main, Class<? extends Fragment> tab) {
        // Returns the view of the first fragment of that type on the main screen, and fails the
        // test if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The list of the My List page on screen (the pager's current page). */
    private static View history(View myList) {
        ViewPager2 pager = myList.findViewById(R.id.viewPager);
        // ViewPager2's first child is its inner RecyclerView; the current page is looked up
        // through its layout manager by the pager's current item.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.getLayoutManager().findViewByPosition(pager.getCurrentItem()).findViewById(R.id.rcvResult);
    }

    /** The innermost shown list row (a RecyclerView's child) that shows this text, or null. */
    private static View rowShowing(View v, String text) {
        // A hidden view and everything under it never match, so rows on pages off screen are
        // ignored.
        if (!v.isShown()) {
            return null;
        }
        // Children are searched before the view itself, so the innermost matching row wins over
        // any row that contains it.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = rowShowing(((ViewGroup) v).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        // A view counts only if it is a direct child of a RecyclerView and its tree shows the
        // text.
        return v.getParent() instanceof RecyclerView && shows(v, text) ? v : null;
    }

    private static boolean shows(View v, String text) {
        // An exact text match anywhere in the tree; contentEquals also matches styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

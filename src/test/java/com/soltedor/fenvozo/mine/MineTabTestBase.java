/*
 * Shared steps for the Mine tab tests. tapRow opens the tab and taps a row found by its title
 * text. tapText scrolls any RecyclerView row by row until one shows the text, and shows searches a
 * view tree for a TextView with exactly that text.
 */
package com.soltedor.fenvozo.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;

import java.time.Duration;

/** The Mine tab's rows, tapped as the user would. */
public abstract class MineTabTestBase extends AppTestBase {

    /** Opens the Mine tab and taps its row with this title; returns the screen it opens. */
    protected Activity tapRow(MainActivity main, int title) {
        main.findViewById(R.id.clMine).performClick();
        settle();
        // The title comes from resources, so the match follows the app's current language.
        tapText(main.findViewById(R.id.rcvOption), main.getString(title));
        return settle();
    }

    /** Scrolls the list down to the row showing this text and taps it. */
    protected static void tapText(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view and the looper run briefly so that its holder
            // gets laid out before it is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // Rows with no holder are skipped; the first row whose tree shows the text is clicked,
            // so among duplicates the topmost wins.
            if (row != null && shows(row.itemView, text)) {
                row.itemView.performClick();
                return;
            }
        }
        // Reached after every position has been checked, including an empty adapter.
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View v, String text) {
        // contentEquals compares characters, so a styled or non-String text still matches.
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

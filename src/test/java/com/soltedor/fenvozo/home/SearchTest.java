/*
 * Opens search from the Home tab and runs three checks against the server's appSearch endpoints. A
 * typed query must show exactly the results served. An empty box must search its hint word, fill
 * it into the box, and that word must be the first hot word. Tapping a result must open the play
 * page for that result's series.
 */
package com.soltedor.fenvozo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.home.activity.SearchActivity;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The Home tab's search box opens the search page, which finds the series the server matches. */
public class SearchTest extends AppTestBase {

    @Test
    public void aQueryFindsItsSeriesAndAnEmptyBoxSearchesTheHintWord() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.clHome).performClick();
        settle();
        main.findViewById(R.id.clSearch).performClick();
        Activity search = settle();
        assertEquals(SearchActivity.class, search.getClass());

        EditText box = search.findViewById(R.id.editSearchRecommend);
        box.setText("dragon");
        search.findViewById(R.id.ivSearch).performClick();
        settle();
        // Pins both the single expected title and that it matches what the server serves for the
        // same word.
        assertEquals(List.of("Return of the Dragon King"), resultsShown(search));
        assertEquals(served("dragon"), resultsShown(search));

        // an empty box searches the word its hint shows: the first hot word
        String hint = box.getHint().toString();
        assertEquals(call("appSearch/hotWords", "", Map.of()).getAsJsonArray("data").get(0).getAsJsonObject().get("word").getAsString(), hint);
        // Clearing the box leaves only the hint, which the next search then uses.
        search.findViewById(R.id.ivCleanSearchWord).performClick();
        search.findViewById(R.id.ivSearch).performClick();
        settle();
        // The search writes the hint word into the box as well as searching it.
        assertEquals(hint, box.getText().toString());
        List<String> found = resultsShown(search);
        assertFalse(found.isEmpty());
        assertEquals(served(hint), found);

        // a result opens the play page with its series
        ((ViewGroup) search.findViewById(R.id.rcvSearchResult)).getChildAt(1).performClick();
        Activity top = settle();
        assertEquals(VodPlayPageActivity.class, top.getClass());
        assertEquals(call("appSearch/search", "", Map.of("keyword", hint)).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("series_id").getAsInt(), top.getIntent().getIntExtra("series_id", 0));
    }

    /** The series names the result list shows, below its header row. */
    private static List<String> resultsShown(Activity search) {
        ViewGroup list = search.findViewById(R.id.rcvSearchResult);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            // Rows without a tvName, such as the header, are skipped.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /**
     * Names come back in the server's order, so comparing them with resultsShown also checks the
     * display order.
     */
    private static List<String> served(String keyword) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement e : call("appSearch/search", "", Map.of("keyword", keyword)).getAsJsonObject("data").getAsJsonArray("list")) {
            out.add(e.getAsJsonObject().get("series_name").getAsString());
        }
        return out;
    }
}

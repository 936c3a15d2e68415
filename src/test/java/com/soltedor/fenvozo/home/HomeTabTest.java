/*
 * Checks the Home tab against getIndexFloorListV4 for the tab's current classify id. Each floor
 * row on screen, matched by title, must list the same series names as the server's floor, and the
 * first banner name must appear. A floor's more button and a series row must lead to the floor
 * list and play pages. A second test records a watch on the server, pulls the list to refresh and
 * compares the floors again with the server's new reply.
 */
package com.soltedor.fenvozo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.home.activity.FloorListActivity;
import com.soltedor.fenvozo.ui.home.fragment.NewHomeFragment;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import launcher.AppHost;
import org.junit.Test;

/** The Home tab lists the server's floors of its first classify; a floor's "more" and a series open their pages. */
public class HomeTabTest extends AppTestBase {

    @Test
    public void homeTabListsTheCatalogueSeriesByFloor() throws Exception {
        NewHomeFragment home = openHomeTab();
        MainActivity main = (MainActivity) home.requireActivity();
        ViewGroup list = home.requireView().findViewById(R.id.rcvList);
        Map<String, List<String>> shown = floorsShown(list);

        JsonObject reply = call("getIndexFloorListV4", UserUtil.INSTANCE.getToken(), Map.of("classify_id", home.getCurNavId()))
                .getAsJsonObject("data");
        Map<String, List<String>> served = new LinkedHashMap<>();
        JsonObject first = null;
        for (JsonElement e : reply.getAsJsonArray("floor")) {
            JsonObject floor = e.getAsJsonObject();
            // Floors not on screen are skipped, so only laid-out rows are compared.
            if (!shown.containsKey(floor.get("title").getAsString())) continue;
            // first ends up as the first served floor that is on screen, in the server's order.
            first = first == null ? floor : first;
            List<String> names = new ArrayList<>();
            floor.getAsJsonArray("series_list").forEach(s -> names.add(s.getAsJsonObject().get("series_name").getAsString()));
            served.put(floor.get("title").getAsString(), names);
        }
        assertTrue(shown.size() >= 2);
        // Map equality ignores floor order, but each floor's series list must match name for name,
        // in order.
        assertEquals(served, shown);
        // Only the first banner entry's name is looked for among the texts on screen.
        String banner = reply.getAsJsonArray("banner_list").get(0).getAsJsonObject().get("recommend_name").getAsString();
        assertTrue(AppHost.texts(main).contains(banner));

        // the first floor's "more" opens its floor list, with the floor's series
        list.getChildAt(1).findViewById(R.id.ivMore).performClick();
        Activity top = settle();
        assertEquals(FloorListActivity.class, top.getClass());
        List<String> texts = AppHost.texts(top);
        assertTrue(texts.contains(first.get("title").getAsString()));
        assertTrue(texts.containsAll(served.get(first.get("title").getAsString())));

        // a series of the list opens the play page with that series
        ViewGroup floorList = top.findViewById(R.id.rcvList);
        String name = ((TextView) floorList.getChildAt(0).findViewById(R.id.tvName)).getText().toString();
        floorList.getChildAt(0).performClick();
        top = settle();
        assertEquals(VodPlayPageActivity.class, top.getClass());
        // The id reads as 0 when the extra is missing. seriesName returns null for an id not in
        // first, so the check below then fails.
        int seriesId = top.getIntent().getIntExtra("series_id", 0);
        assertEquals(name, seriesName(first, seriesId));
    }

    @Test
    public void pullingTheHomeListDownShowsTheFloorsAsTheServerNowRanksThem() throws Exception {
        NewHomeFragment home = openHomeTab();
        ViewGroup list = home.requireView().findViewById(R.id.rcvList);
        String token = UserUtil.INSTANCE.getToken();
        Map<String, Object> form = Map.of("classify_id", home.getCurNavId());

        // the user watches the first series of the first floor, which the server then ranks last there
        int watched = call("getIndexFloorListV4", token, form).getAsJsonObject("data").getAsJsonArray("floor").get(0)
                .getAsJsonObject().getAsJsonArray("series_list").get(0).getAsJsonObject().get("series_id").getAsInt();
        // Recorded directly on the server as episode 1 of that series, without going through the
        // app's player.
        call("recordHistory", token, Map.of("series_id", watched, "series_no", 1));

        View refresh = list;
        while (!(refresh instanceof SmartRefreshLayout)) refresh = (View) refresh.getParent();
        for (int i = 0; i < 2; i++) { // the first pull may still show the copy kept from the start
            ((SmartRefreshLayout) refresh).autoRefresh();
            settle();
        }
        Map<String, List<String>> served = new LinkedHashMap<>();
        // Fetched after the refresh, so it holds the server's ranking after the recorded watch.
        for (JsonElement e : call("getIndexFloorListV4", token, form).getAsJsonObject("data").getAsJsonArray("floor")) {
            List<String> names = new ArrayList<>();
            e.getAsJsonObject().getAsJsonArray("series_list").forEach(s -> names.add(s.getAsJsonObject().get("series_name").getAsString()));
            served.put(e.getAsJsonObject().get("title").getAsString(), names);
        }
        Map<String, List<String>> shown = floorsShown(list);
        assertTrue(shown.size() >= 2);
        // Floors the server sends but the screen has not laid out are dropped before comparing.
        served.keySet().retainAll(shown.keySet());
        assertEquals(served, shown);
    }

    /** Starts the app and opens its Home tab. */
    private NewHomeFragment openHomeTab() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.clHome).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) return (NewHomeFragment) f;
        }
        return null;
    }

    /** Each floor on screen: its title and the series names its row shows. */
    private static Map<String, List<String>> floorsShown(ViewGroup list) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tvTitle);
            ViewGroup data = row.findViewById(R.id.rvData);
            // Rows lacking floorArea or rvData are left out, so only floor rows are keyed by
            // title.
            if (row.findViewById(R.id.floorArea) == null || data == null) continue;
            List<String> names = new ArrayList<>();
            for (int j = 0; j < data.getChildCount(); j++) {
                names.add(((TextView) data.getChildAt(j).findViewById(R.id.tvName)).getText().toString());
            }
            // A later row with the same title replaces the earlier entry.
            out.put(title.getText().toString(), names);
        }
        return out;
    }

    private static String seriesName(JsonObject floor, int seriesId) {
        for (JsonElement s : floor.getAsJsonArray("series_list")) {
            if (s.getAsJsonObject().get("series_id").getAsInt() == seriesId) return s.getAsJsonObject().get("series_name").getAsString();
        }
        // Returns null when the id is not in the floor, which makes the caller's comparison fail.
        return null;
    }
}

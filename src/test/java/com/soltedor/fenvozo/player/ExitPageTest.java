/*
 * Opens episode 1 of series 101 and presses the back icon. It checks that PlayExitActivity comes
 * up with the title used when leaving by back, and that it shows at least one series from the
 * server's quitRecommendList for 101.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.activity.PlayExitActivity;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Leaving the play page offers the server's recommendations on the exit page. */
public class ExitPageTest extends PlayPageTestBase {

    @Test
    public void leavingThePlayPageShowsTheExitRecommendations() throws Exception {
        VodPlayPageActivity page = openEpisode(startApp(), 101, 1);
        page.findViewById(R.id.ivBack).performClick();
        Activity top = host.settle(Duration.ofSeconds(3), Duration.ofSeconds(15));
        assertEquals(PlayExitActivity.class, top.getClass());
        // left by back, not at the series' end
        assertEquals(top.getString(R.string.exit_guide_watch_drama), ((TextView) top.findViewById(R.id.title)).getText().toString());
        // the series on screen is one the server recommends on leaving series 101
        List<String> shown = launcher.AppHost.texts(top);
        boolean recommended = false;
        for (var e : call("quitRecommendList", UserUtil.INSTANCE.getToken(), Map.of("series_id", 101)).getAsJsonArray("data")) {
            recommended |= shown.contains(e.getAsJsonObject().get("series_name").getAsString());
        }
        assertTrue(shown.toString(), recommended);
    }
}

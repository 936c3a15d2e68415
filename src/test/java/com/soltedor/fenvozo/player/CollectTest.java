/*
 * Opens episode 1 of series 106, taps the collect icon in the play layer, and waits until the
 * server's collect list for this user contains the series.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertTrue;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.util.UserUtil;
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer;

import java.util.Map;

import org.junit.Test;

/** The play page's collect button follows the series on the server (it appears in the user's list). */
public class CollectTest extends PlayPageTestBase {

    @Test
    public void collectingTheSeriesAddsItToTheUsersList() throws Exception {
        VodPlayPageActivity page = openEpisode(startApp(), 106, 1);
        tap(page.getMPageView().getCurrentItemVideoView().layerHost().findLayer(PlayPageLayer.class)
                .getView().findViewById(R.id.ivCollect));
        assertTrue(settleUntil(() -> collected(UserUtil.INSTANCE.getToken()).contains("\"series_id\":106")));
    }

    /**
     * Fetches the first 50 collect entries and returns the raw JSON text so the caller can search
     * it for a series_id fragment. Checked exceptions become IllegalStateException so the method
     * can run inside the settleUntil lambda.
     */
    private static String collected(String token) {
        try {
            return call("getCollectList", token, Map.of("page_no", 1, "page_size", 50)).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Opens episode 1 of series 102, opens the portrait episode list from the play layer and taps its
 * second row. It checks that the pager moves to that episode and plays it.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer;

import org.junit.Test;

/** The episode list (SeriesInfoAndListDialog) picks the episode the play page plays. */
public class EpisodeChoiceTest extends PlayPageTestBase {

    @Test
    public void choosingAnEpisodeInTheListPlaysIt() throws Exception {
        VodPlayPageActivity page = openEpisode(startApp(), 102, 1);
        tap(page.getMPageView().getCurrentItemVideoView().layerHost().findLayer(PlayPageLayer.class)
                .getView().findViewById(R.id.ivList));
        DialogFragment list = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("seriesInfoAndList_portrait");
        RecyclerView episodes = list.requireView().findViewById(R.id.rcvListData);
        // The server is expected to list six episodes for series 102; the row at adapter position
        // 1 is the second.
        assertEquals(6, episodes.getAdapter().getItemCount());
        tap(episodes.findViewHolderForAdapterPosition(1).itemView);
        // Pager positions start at zero, so index 1 is the second episode; progress above 0 shows
        // it actually plays rather than only being selected.
        assertTrue(settleUntil(() -> page.getMPageView().getCurrentItem() == 1 && page.getMPageView().getCurrentProgress() > 0));
        assertEquals(102002, page.getMPageView().getCurrentItemModel().getId());
    }
}

/*
 * Opens series 104 as a guest, opens the comment sheet and taps add comment, which sends the guest
 * to LoginActivity. A Google sign-in returns to the play page with the sheet still open. The test
 * then sends a comment through the input dialog and reads it back from the server's comment list.
 * After closing the sheet, it compares the page's comment count with the server's
 * total_comment_num.
 */
package com.soltedor.fenvozo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.mine.activity.LoginActivity;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;
import com.soltedor.fenvozo.util.UserUtil;
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

/** The comment sheet of the play page: a guest is sent to sign in, then writes a comment the server keeps. */
public class CommentTest extends PlayPageTestBase {

    @Test
    public void aSignedInUserWritesACommentOnTheSeries() throws Exception {
        VodPlayPageActivity page = openEpisode(startApp(), 104, 1);
        tap(page.getMPageView().getCurrentItemVideoView().layerHost().findLayer(PlayPageLayer.class)
                .getView().findViewById(R.id.ivComment));
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("commentListBottomDialog");
        // A plain click, not tap, because the login screen gets the longer settle on the next
        // line.
        sheet.requireView().findViewById(R.id.tvAddComment).performClick();
        Activity login = host.settle(Duration.ofSeconds(2), Duration.ofSeconds(15));
        assertEquals(LoginActivity.class, login.getClass());
        login.findViewById(R.id.clGoogle).performClick();
        assertEquals(VodPlayPageActivity.class, host.settle(Duration.ofSeconds(2), Duration.ofSeconds(15)).getClass());

        tap(sheet.requireView().findViewById(R.id.tvAddComment));
        // The input dialog belongs to the sheet, so it is looked up in the sheet's child fragment
        // manager rather than the page's.
        DialogFragment input = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("commentInputDialog");
        ((EditText) input.requireView().findViewById(R.id.etComment)).setText("Best episode so far");
        tap(input.requireView().findViewById(R.id.ivSend));
        String comments = call("seriesComment/parentCommentList", UserUtil.INSTANCE.getToken(),
                Map.of("series_id", 104, "video_type", 1, "page_no", 1)).toString();
        assertTrue(comments, comments.contains("Best episode so far"));
        // with the sheet closed, the page's comment count reads the server's total
        sheet.dismiss();
        host.settle(Duration.ofSeconds(1), Duration.ofSeconds(10));
        // The regex keeps only the digits after total_comment_num in the JSON text; for example,
        // text holding "total_comment_num":7 becomes 7, which must match the counter on the layer.
        assertEquals(comments.replaceAll(".*\"total_comment_num\":(\\d+).*", "$1"), ((TextView) page.getMPageView().getCurrentItemVideoView()
                .layerHost().findLayer(PlayPageLayer.class).getView().findViewById(R.id.tvComment)).getText().toString());
    }
}

/*
 * Two creator flows built on the shared steps of UgcSteps. The first applies through the author
 * center's form and creates a work from a random clip. It then checks that the server's feed lists
 * the work, that its video_url serves the exact bytes, and that an edited title reaches the
 * server. The second applies through a direct call, fills the form with a cover and deletes the
 * cover again.
 */
package com.soltedor.fenvozo.ugc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ugc.activity.AuthorCenterActivity;
import com.soltedor.fenvozo.ugc.activity.AuthorHomeActivity;
import com.soltedor.fenvozo.ugc.activity.CreateProductActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import launcher.AppHost;
import org.junit.Test;

/** A signed-in user applies as a creator, then creates a work whose video the OSS SDK uploads to the server. */
public class UgcCreatorTest extends UgcSteps {

    @Test
    public void applyingAndCreatingAWorkWithItsUploadedVideoListsItOnTheAuthorsHome() throws Exception {
        Activity top = signIn(R.id.clGoogle);
        // PromotionActivity's creatorApply bridge call
        UgcHelper.INSTANCE.openAuthorCenter(top, false);
        // Waits for the type list's first row as well, since the form's choices are bound after
        // the screen opens.
        until(() -> host.top() instanceof AuthorCenterActivity && row(host.top().getWindow().getDecorView(), R.id.rvType, 0) != null);
        top = host.top();
        top.findViewById(R.id.tvCountryChoice).performClick();
        // A final copy for the lambdas below, since top is reassigned and cannot be captured.
        Activity center = top;
        until(() -> row(dialog(center, "country_list"), R.id.rvData, 0) != null);
        row(dialog(top, "country_list"), R.id.rvData, 0).performClick();
        row(top.getWindow().getDecorView(), R.id.rvType, 1).performClick(); // Comedy
        top.findViewById(R.id.ivAgreement).performClick();
        top.findViewById(R.id.tvBecomeAuthor).performClick();
        until(() -> dialog(center, "become_tips") != null);
        dialog(top, "become_tips").findViewById(R.id.tvOk).performClick();
        until(() -> AppHost.texts(center).contains(center.getString(R.string.information_under_review_please_wait)));
        assertEquals("Comedy", ((TextView) center.findViewById(R.id.tvTypeValue)).getText().toString());

        // The clip is 700 * 1024 = 716800 bytes from a Random seeded with 7, so it is the same
        // every run; unlike UgcVideoErrorTest, the reported size and the bytes agree.
        byte[] clip = new byte[700 * 1024];
        new Random(7).nextBytes(clip);
        createWork(top, "My first work", clip, clip.length);
        until(() -> host.top() instanceof AuthorHomeActivity && AppHost.texts(host.top()).contains("My first work"));

        JsonArray works = works();
        assertEquals(1, works.size());
        JsonObject work = works.get(0).getAsJsonObject();
        assertEquals("My first work", work.get("title").getAsString());
        // Reading the whole file back shows the upload arrived complete and unchanged.
        try (InputStream in = new URL(work.get("video_url").getAsString()).openStream()) {
            assertArrayEquals(clip, in.readAllBytes());
        }

        // and it is editable: the row's more button, edit, a new title, update
        Activity home = host.top();
        // The first ivProductMore in the tree; with one work listed, it is that work's.
        View row = home.getWindow().getDecorView().findViewById(R.id.ivProductMore);
        row.performClick();
        until(() -> dialog(home, "edit_action") != null);
        dialog(home, "edit_action").findViewById(R.id.tvEdit).performClick();
        until(() -> host.top() instanceof CreateProductActivity && "My first work".equals(
                ((EditText) host.top().findViewById(R.id.etInputTitle)).getText().toString()));
        Activity edit = host.top();
        ((EditText) edit.findViewById(R.id.etInputTitle)).setText("My first work, cut 2");
        edit.findViewById(R.id.tvUpdateProduct).performClick();
        // The update is read from the server only once the edit screen is closing.
        until(edit::isFinishing);
        assertEquals("My first work, cut 2", works().get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void deletingThePickedCoverTurnsTheCreateButtonOffAgain() throws Exception {
        Activity top = signIn(R.id.clGoogle);
        // a creator already (code 10003) when the other test of this class ran first
        call("api/v1/creator/apply", UserUtil.INSTANCE.getToken(), Map.of("publish_country", "US", "creative_type", 1));
        // Empty clip bytes do not matter here, since the work is never created.
        Activity form = fillWorkForm(top, "No cover", new byte[0], 500 * 1024);

        // the cover is deleted again: the work has no cover, so it cannot be created
        form.findViewById(R.id.ivDeleteCover).performClick();
        // Asserted with no wait, so the delete must disable the button during the click itself.
        assertFalse(form.findViewById(R.id.tvCreateProduct).isEnabled());
    }
}

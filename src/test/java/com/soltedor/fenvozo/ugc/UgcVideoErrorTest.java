/*
 * Signs in and makes the user a creator by a direct call. It then creates a work whose clip is
 * reported as 512000 bytes but reads empty, and expects the form to close with a "video error"
 * toast while the server's feed stays empty.
 */
package com.soltedor.fenvozo.ugc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.util.UserUtil;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A work whose video did not upload is not created: the form stops with the code's "video error". */
public class UgcVideoErrorTest extends UgcSteps {

    @Test
    public void aWorkWithoutItsUploadedVideoStopsWithVideoErrorAndCreatesNothing() throws Exception {
        Activity top = signIn(R.id.clGoogle);
        // Expects code 0, so the user must not already be a creator.
        assertEquals(0, call("api/v1/creator/apply", UserUtil.INSTANCE.getToken(),
                Map.of("publish_country", "US", "creative_type", 1)).get("code").getAsInt());
        // the gallery lists the clip with its size, but its bytes are not on the phone: it reads empty
        Activity form = createWork(top, "Lost clip", new byte[0], 500 * 1024);
        until(form::isFinishing);

        assertEquals("video error", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(0, works().size());
    }
}

/*
 * Logs the app's stored token out directly on the server, then makes the app talk to the server.
 * It checks that the app ends up with a new, working token for the same uid.
 */
package com.soltedor.fenvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

/** When the server no longer takes the stored token, the refresh fails and the app signs in again as the same guest. */
public class RevokedTokenTest extends AppTestBase {

    @Test
    public void aRevokedTokenIsReplacedByANewGuestSignIn() throws Exception {
        MainActivity main = startApp();
        String old = UserUtil.INSTANCE.getToken();
        // The uid is read before logout, while the old token still answers.
        int uid = call("getUserInfo", old, Map.of()).getAsJsonObject("data").get("uid").getAsInt();
        call("logout", old, Map.of());

        main.findViewById(R.id.clRewards).performClick();
        host.settle(Duration.ofSeconds(5), Duration.ofSeconds(30)); // the refresh fails, then the guest signs in again

        String now = UserUtil.INSTANCE.getToken();
        assertNotEquals(old, now);
        JsonObject info = call("getUserInfo", now, Map.of());
        assertEquals(0, info.get("code").getAsInt());
        // A matching uid shows the app signed the existing guest back in rather than creating
        // another one.
        assertEquals(uid, info.getAsJsonObject("data").get("uid").getAsInt());
    }
}

/*
 * Launches the app twice on the same host and compares the stored tokens with the server's
 * getUserInfo answers, where code 0 is taken as accepted.
 */
package com.soltedor.fenvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.soltedor.fenvozo.ui.main.MainActivity;

import com.soltedor.fenvozo.util.UserUtil;

import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher intent registers a guest with the server, keeps its token and lands on the For You tab the first
 * feed reply picks; a second start refreshes the token. Run as the start command runs: the splash holds its frames.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void freshInstallRegistersAGuestAndASecondStartRefreshesItsToken() throws Exception {
        MainActivity main = startApp();
        String first = UserUtil.INSTANCE.getToken();
        assertFalse(first.isEmpty());
        assertEquals(0, userInfoCode(first));
        // The For You scene view being shown is how the test sees that the first tab chosen was
        // For You.
        assertTrue(main.findViewById(R.id.svSceneView).isShown());

        startApp();
        String second = UserUtil.INSTANCE.getToken();
        assertNotEquals(first, second);
        assertEquals(0, userInfoCode(second));
        // The first token is no longer accepted, so the refresh replaced it instead of issuing a
        // second valid one.
        assertNotEquals(0, userInfoCode(first));
    }

    /** The code the server answers getUserInfo with for this token. */
    private static int userInfoCode(String token) throws Exception {
        return call("getUserInfo", token, Map.of()).get("code").getAsInt();
    }
}

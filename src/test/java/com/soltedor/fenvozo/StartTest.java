package com.soltedor.fenvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.soltedor.fenvozo.util.UserUtil;

import java.util.Map;

import org.junit.Test;

/** [start]: the launcher intent registers a guest with the server and lands on MainActivity; a second start refreshes the token. */
public class StartTest extends AppTestBase {

    @Test
    public void freshInstallRegistersAGuestAndASecondStartRefreshesItsToken() throws Exception {
        startApp();
        String first = UserUtil.INSTANCE.getToken();
        assertFalse(first.isEmpty());
        assertEquals(0, userInfoCode(first));

        startApp();
        String second = UserUtil.INSTANCE.getToken();
        assertNotEquals(first, second);
        assertEquals(0, userInfoCode(second));
        assertNotEquals(0, userInfoCode(first));
    }

    /** The code the server answers getUserInfo with for this token. */
    private static int userInfoCode(String token) throws Exception {
        return call("getUserInfo", token, Map.of()).get("code").getAsInt();
    }
}

/*
 * Picks Spanish in the language list from the Mine tab, then checks three places. The recreated
 * MainActivity must run in that locale, the app must have stored the language, and the server's
 * lang for the user must match it.
 */
package com.soltedor.fenvozo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;

import com.soltedor.base.util.LanguageUtil;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.mine.activity.ChoiceLanguageActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.util.Map;

import org.junit.Test;

/** The Language row switches the app's language, stored and on the server. */
public class LanguageTest extends MineTabTestBase {

    @Test
    public void switchingLanguageStoresItAndTellsTheServer() throws Exception {
        MainActivity main = startApp();
        Activity languages = tapRow(main, R.string.language);
        assertEquals(ChoiceLanguageActivity.class, languages.getClass());

        // Scrolls the country list to the row showing that name and taps it.
        tapText(languages.findViewById(R.id.rcvCountry), "Español");
        Activity top = settle();

        assertEquals(MainActivity.class, top.getClass()); // the app restarts in the new language
        // A different instance proves the main screen was recreated, not just refreshed.
        assertNotSame(main, top);
        assertEquals("es", top.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("es", LanguageUtil.Companion.getAppLanguage());
        // Read with the token held after the restart, from the user's data.
        assertEquals("es", call("getUserInfo", UserUtil.INSTANCE.getToken(), Map.of())
                .getAsJsonObject("data").get("lang").getAsString());
    }
}

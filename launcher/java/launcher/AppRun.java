/*
 * Runs the app once and prints where it ends: the intent comes from the launcher.uri property, and
 * AppHost.start drives it until no screen has changed for 8 s. The top activity's class and texts
 * go to stdout, and a PNG of it goes to the launcher.png path. The qualifiers give a 360 by 780 dp
 * screen at xhdpi, and NATIVE graphics makes the screenshot draw real pixels.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** One run of the app for {@link Launch}: the launcher intent, or the VIEW intent of a deep link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        String uri = System.getProperty("launcher.uri", "");
        // For a deep link, setPackage keeps resolution to the app's own activities, so a link no
        // app activity filters for ends up in AppHost.outside.
        Intent intent = uri.isEmpty() ? AppHost.launcherIntent()
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(AppHost.launcherIntent().getPackage());
        // quiet for 8 s: the splash hands on to the main screen within its 7 s countdown at the latest
        Activity top = new AppHost().start(intent, Duration.ofSeconds(8), Duration.ofSeconds(60));
        System.out.println("top activity: " + top.getClass().getName());
        for (String text : AppHost.texts(top)) {
            System.out.println("  text: " + text);
        }
        String png = System.getProperty("launcher.png", "target/screen.png");
        AppHost.screenshot(top, png);
        System.out.println("screenshot: " + png);
    }
}

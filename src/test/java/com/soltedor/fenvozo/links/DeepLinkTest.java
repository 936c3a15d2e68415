package com.soltedor.fenvozo.links;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.navigation.NavigationHelper;
import com.soltedor.fenvozo.ui.mine.activity.TvLoginAuthActivity;
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import launcher.AppHost;
import org.junit.Test;
import stubs.server.TestState;

/** A /video deep link sent to the app opens that series' play page once the start is through; a /verify link the TV login. */
public class DeepLinkTest extends AppTestBase {

    @Test
    public void videoLinkOpensTheSeriesPlayPage() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fenvozo://flexvideo.cc/video?series_id=103&series_no=2&link_id=7"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(AppHost.launcherIntent().getPackage());
        Activity top = host.start(link, Duration.ofSeconds(12), Duration.ofSeconds(60));
        assertEquals(VodPlayPageActivity.class, top.getClass());
        assertEquals(103, top.getIntent().getIntExtra("series_id", 0));
        assertEquals(2, top.getIntent().getIntExtra("series_no", 0));
        // the link is reported to the server as the visit it came from
        List<Map<String, String>> reports = TestState.reports(server, "popularise/report");
        Map<String, String> report = reports.get(reports.size() - 1);
        assertEquals("7", report.get("link_id"));
        assertEquals("103", report.get("series_id"));

        // a TV's verify link with its code opens the TV login screen for that code
        Intent verify = new Intent(Intent.ACTION_VIEW, Uri.parse("fenvozo://flexvideo.cc/verify?code=TV4821"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(AppHost.launcherIntent().getPackage());
        top = host.start(verify, Duration.ofSeconds(12), Duration.ofSeconds(60));
        assertEquals(TvLoginAuthActivity.class, top.getClass());
        assertEquals("TV4821", top.getIntent().getStringExtra(TvLoginAuthActivity.H5_LOGIN_CODE));
    }

    @Test
    public void aLinkJumpWhileAPlayPageIsOpenOpensTheLinkedSeries() {
        Activity main = startApp();
        NavigationHelper.Companion.openPlayPage(main, 101, 1, 0, false, 0, 0L, "home", -1, false, 0, -1, 0, 0, 0, false);
        Activity page = host.settle(Duration.ofSeconds(4), Duration.ofSeconds(30));
        assertEquals(VodPlayPageActivity.class, page.getClass());

        // a /video link handled while series 101 plays (SchemeHelper's jump, isJumpByLink set): series 103 plays in its place
        NavigationHelper.Companion.openPlayPage(page, 103, 2, 0, true, 0, 0L, "9", -1, false, 0, -1, 0, 0, 0, false);
        Activity top = host.settle(Duration.ofSeconds(4), Duration.ofSeconds(30));
        assertEquals(VodPlayPageActivity.class, top.getClass());
        assertEquals(103, top.getIntent().getIntExtra("series_id", 0));
    }
}

package com.soltedor.fenvozo.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.google.gson.JsonObject;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.reader.activity.BookReadActivity;
import com.soltedor.fenvozo.ui.reader.page.ReadView;
import com.soltedor.fenvozo.util.UserUtil;

import java.time.Duration;
import java.util.Map;

import launcher.AppHost;
import org.junit.Test;

/** A /story deep link opens the short-story reader; pages turn, progress and unlocks reach the server. */
public class ReaderTest extends AppTestBase {

    @Test
    public void aStoryOpensOnItsFirstPageAndPagesTurnThroughItsChapters() throws Exception {
        BookReadActivity reader = openStory("story_id=901");
        ReadView page = reader.findViewById(R.id.readView);
        // The assertion message carries the page text, so a failure shows what was on screen.
        assertTrue(text(page), text(page).startsWith("The Night Train to Nowhere\nM. Ellis"));

        // 90 % of the width turns forward; the 10 % tap below turns back.
        tap(page, 0.9f);
        assertEquals("01\nBoarding\nThe ticket had no destination printed on it, only a time: 11:59 PM.", text(page));
        tap(page, 0.9f);
        assertTrue(text(page), text(page).startsWith("02\nCarriage Seven\nNobody in carriage seven"));
        tap(page, 0.1f);
        assertTrue(text(page), text(page).startsWith("01\nBoarding"));

        tap(page, 0.5f);
        reader.findViewById(R.id.ivBack).performClick();
        settle();
        JsonObject read = call("story/chapterList", UserUtil.INSTANCE.getToken(), Map.of("story_id", 901)).getAsJsonObject("data");
        // Leaving on chapter 1 must have saved it on the server as the last chapter read.
        assertEquals(1, read.get("last_chapter_no").getAsInt());
    }

    @Test
    public void aLockedChapterOffersARechargeAndOnceThereAreCoinsUnlockingTakesThePrice() throws Exception {
        BookReadActivity reader = openStory("story_id=902&chapter_no=2");
        ReadView page = reader.findViewById(R.id.readView);
        // The locked chapter shows only its number, the unlock layout is visible and the recharge
        // dialog is already open.
        assertEquals("02", text(page));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.includeUnlockLayout).getVisibility());
        DialogFragment recharge = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("rechargeDialog");
        String token = UserUtil.INSTANCE.getToken();
        int before = balance(token);

        // Arms the billing client to pay the next purchase, so tapping a recharge tile completes
        // it.
        PlayStoreStandIn.payNextPurchase();
        RecyclerView grid = recharge.getDialog().findViewById(R.id.rcvRecharge);
        // Every laid-out tile whose coin value reads "100" is clicked; only children present now
        // are searched.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.tvCoinValue)).getText().toString().equals("100")) {
                grid.getChildAt(i).performClick();
            }
        }
        // The wait's result is not asserted; the server balance check on the next line is the
        // actual check.
        settleUntil(() -> UserUtil.INSTANCE.getUserInfo().getCoin() + UserUtil.INSTANCE.getUserInfo().getBonus() == before + 100);
        assertEquals(before + 100, balance(token));

        reader.findViewById(R.id.tvUnlock).performClick();
        settle();
        // Unlocking chapter 2 costs 18 coins; for example, before = 0 gives 0 + 100 - 18 = 82.
        assertEquals(before + 100 - 18, balance(token));
        assertEquals("02\nThe Ballroom\nShe had never danced a waltz, and he had never been refused one.", text(page));
        assertEquals(View.GONE, reader.findViewById(R.id.includeUnlockLayout).getVisibility());
    }

    @Test
    public void aLinkToTheLastChapterOpensThatChapter() throws Exception {
        BookReadActivity reader = openStory("story_id=903&chapter_no=3");
        ReadView page = reader.findViewById(R.id.readView);
        assertEquals("03", text(page));
        reader.finish();
        settle();
    }

    private BookReadActivity openStory(String query) {
        // The query is appended to the story link, and the package is set to the launcher's
        // package so the intent resolves to this app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fenvozo://flexvideo.cc/story?" + query))
                .setPackage(AppHost.launcherIntent().getPackage());
        return (BookReadActivity) host.start(link, Duration.ofSeconds(8), Duration.ofSeconds(60));
    }

    private static String text(ReadView page) {
        return page.getCurPage().getTextPage().getText();
    }

    /** A tap at the given fraction of the page's width, then the screen settles. */
    private void tap(View v, float xFraction) {
        // Down and up share one point, 50 ms apart, at half the view's height; for example, a
        // 1080-wide view with xFraction 0.9 is tapped at x = 972.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() * xFraction, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}

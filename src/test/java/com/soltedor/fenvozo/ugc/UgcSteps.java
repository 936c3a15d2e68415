/*
 * Shared steps of the UGC tests, where createWork is fillWorkForm plus the create tap, and both
 * need the user signed in through signIn first. Every wait goes through until, which runs the app
 * in steps of host.settle until a condition holds. Most conditions look up dialogs with dialog,
 * which searches the whole fragment tree by tag, or list rows with row, which gives null until the
 * row is bound.
 */
package com.soltedor.fenvozo.ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ugc.activity.CreateProductActivity;
import com.soltedor.fenvozo.ui.mine.activity.LoginActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.time.Duration;
import java.util.Map;

import launcher.AppHost;

/** The steps of the UGC tests: sign in, create a work through the author home, read the server, wait for the app. */
abstract class UgcSteps extends AppTestBase {

    /** Starts the app and signs in through the login page the app opens, with this provider's button. */
    protected Activity signIn(int provider) throws Exception {
        Activity top = startApp();
        LoginActivity.Companion.startActivity(top, 1);
        until(() -> host.top() instanceof LoginActivity);
        host.top().findViewById(provider).performClick();
        // Returns whatever activity is on top once the user is no longer a visitor, not
        // necessarily the login page.
        until(() -> !UserUtil.INSTANCE.isVisitor());
        return host.top();
    }

    /** From PromotionActivity's createProduct bridge call: the author home's create dialog, the pickers, the form. */
    protected Activity createWork(Activity from, String title, byte[] clip, long clipSize) {
        Activity top = fillWorkForm(from, title, clip, clipSize);
        top.findViewById(R.id.tvCreateProduct).performClick();
        return top;
    }

    /** The create form filled in through its pickers, up to where the work can be created. */
    protected Activity fillWorkForm(Activity from, String title, byte[] clip, long clipSize) {
        UgcHelper.INSTANCE.openAuthorHome(from, true);
        until(() -> dialog(host.top(), "create_action") != null);
        dialog(host.top(), "create_action").findViewById(R.id.tvCreateProduct).performClick();
        // Waits until the app has sent a request out of itself, the picker; host.answer then
        // returns the Gallery uri as its result.
        until(() -> host.outside() != null);
        Activity top = host.top();
        assertEquals(CreateProductActivity.class, top.getClass());
        // The name carries the size, e.g. "clip716800.mp4", so Gallery types it video/mp4 and
        // clips of different sizes keep separate entries.
        host.answer(Activity.RESULT_OK, new Intent().setData(Gallery.add("clip" + clipSize + ".mp4", clip, clipSize)));
        until(() -> top.findViewById(R.id.scroll).isShown());
        top.findViewById(R.id.ivAddImage).performClick();
        until(() -> host.outside() != null);
        host.answer(Activity.RESULT_OK, new Intent().setData(Gallery.add("cover.png", new byte[] {1, 2, 3}, 3)));
        until(() -> top.findViewById(R.id.ivDeleteCover).isShown());
        ((EditText) top.findViewById(R.id.etInputTitle)).setText(title);
        top.findViewById(R.id.typeArea).performClick();
        until(() -> row(dialog(top, "choice_info"), R.id.rvData, 0) != null);
        row(dialog(top, "choice_info"), R.id.rvData, 0).performClick();
        dialog(top, "choice_info").findViewById(R.id.tvConfirm).performClick();
        // Waits for the type dialog to close, since the tag picker opens under the same tag and
        // the old dialog would be found instead.
        until(() -> dialog(top, "choice_info") == null);
        top.findViewById(R.id.tagArea).performClick();
        until(() -> row(dialog(top, "choice_info"), R.id.rvData, 0) != null);
        View tag = ((ViewGroup) row(dialog(top, "choice_info"), R.id.rvData, 0).findViewById(R.id.tagFlow)).getChildAt(0);
        // the picker's tags keep their height inside its scrolling list
        assertTrue(tag.getHeight() > 0);
        tag.performClick();
        dialog(top, "choice_info").findViewById(R.id.tvConfirm).performClick();
        // Returns with the create button enabled but not pressed, so callers decide whether the
        // work is created.
        until(() -> top.findViewById(R.id.tvCreateProduct).isEnabled());
        return top;
    }

    /** The signed-in creator's works as the server holds them (their public feed). */
    protected static JsonArray works() throws Exception {
        JsonObject me = call("getUserInfo", UserUtil.INSTANCE.getToken(), Map.of()).getAsJsonObject("data");
        // The uid comes from getUserInfo, and the public feed of that uid then lists the works.
        return call("api/v1/content/items/feed/public", UserUtil.INSTANCE.getToken(), Map.of("uid", me.get("uid").getAsInt()))
                .getAsJsonObject("data").getAsJsonArray("items");
    }

    /** Runs the app until the condition holds (at most 30 s). */
    protected void until(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each round, so one already true returns at once; past 30
        // s the assertion fails with the top screen and its texts.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out on " + host.top() + " " + AppHost.texts(host.top()), System.currentTimeMillis() < end);
            host.settle(Duration.ofMillis(200), Duration.ofSeconds(5));
        }
    }

    /** The view of a dialog the screen (or one of its fragments) shows under this tag. */
    protected static View dialog(Activity a, String tag) {
        DialogFragment d = find(((FragmentActivity) a).getSupportFragmentManager(), tag);
        // Null when the tag is not found or its dialog is not created yet, so until can poll it.
        return d == null || d.getDialog() == null ? null : d.getDialog().getWindow().getDecorView();
    }

    /**
     * Depth first: the tag in this manager wins, then each added fragment's child manager in turn,
     * and the first match is returned.
     */
    private static DialogFragment find(FragmentManager fm, String tag) {
        if (fm.findFragmentByTag(tag) instanceof DialogFragment) {
            return (DialogFragment) fm.findFragmentByTag(tag);
        }
        for (Fragment f : fm.getFragments()) {
            DialogFragment d = f.isAdded() ? find(f.getChildFragmentManager(), tag) : null;
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    protected static View row(View root, int listId, int position) {
        // Null for a missing root or a position not yet bound, which keeps it usable inside until.
        RecyclerView.ViewHolder holder = root == null ? null : ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}

/*
 * Walks the feedback screen opened from the Mine tab's customer service row, against the test
 * server. The first test submits without a description and expects a toast and nothing on the
 * server. It then picks a photo through the system picker, submits with text and expects one entry
 * with one image, closes on the success notice, and sends a second, text-only entry. The second
 * test fills slots with a three-photo pick and then a single pick, reading the photo counter after
 * each. PhotoPicker answers picker URIs from an in-process provider registered under the media
 * authority.
 */
package com.soltedor.fenvozo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.main.MainActivity;
import com.soltedor.fenvozo.ui.mine.activity.FeedbackActivity;
import com.soltedor.fenvozo.util.UserUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The customer service row's feedback: the description is required, a photo goes with it when picked. */
public class FeedbackTest extends MineTabTestBase {

    @Test
    public void feedbackNeedsADescriptionAndReachesTheServerWithItsPhoto() throws Exception {
        MainActivity main = startApp();
        Activity feedback = tapRow(main, R.string.mine_section_customer_service_title);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        // The guest's token, used to read this user's feedback list back from the server.
        String token = UserUtil.INSTANCE.getToken();

        ((RecyclerView) feedback.findViewById(R.id.ryFeedback)).getChildAt(0).performClick();
        ((EditText) feedback.findViewById(R.id.editContact)).setText("guest@example.com");
        // A feedback type and a contact are set but the content is empty, so only the missing
        // description can block this submit.
        feedback.findViewById(R.id.tvSubmit).performClick();
        settle();
        // The toast uses the app's own layout, so its text is read from tvMessage through
        // toastText.
        assertEquals(feedback.getString(R.string.mine_feedback_alert_title_input_description), toastText());
        // An empty list proves no feedback reached the server.
        assertEquals(0, feedbackOnServer(token).size());

        // a photo picked in the system's photo picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Registers PhotoPicker under the media authority that PHOTO names, so the app's query of
        // a picked URI reaches it.
        Robolectric.setupContentProvider(PhotoPicker.class, "media");
        ((RecyclerView) feedback.findViewById(R.id.rcvPhotos)).getChildAt(0).findViewById(R.id.ivPhotoAdd).performClick();
        settle();
        // host.outside gives the intent the app sent out of itself; its action shows that the
        // system photo picker was asked.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, host.outside().getAction());
        Intent picked = new Intent();
        // A raw-URI clip with one item, the form a multi-select pick comes back in.
        picked.setClipData(ClipData.newRawUri("", PhotoPicker.PHOTO));
        // host.answer hands this result back to the activity that launched the picker.
        host.answer(Activity.RESULT_OK, picked);

        ((EditText) feedback.findViewById(R.id.editContent)).setText("The video stops at episode 2.");
        feedback.findViewById(R.id.tvSubmit).performClick();
        settle();

        JsonArray sent = feedbackOnServer(token);
        assertEquals(1, sent.size());
        assertEquals("The video stops at episode 2.", sent.get(0).getAsJsonObject().get("content").getAsString());
        // One entry on the server, carrying the text and exactly one uploaded image.
        assertEquals(1, sent.get(0).getAsJsonObject().getAsJsonArray("image_list").size());

        // the success notice closes the screen; feedback with only a description reaches the server and succeeds too
        successNotice(feedback).findViewById(R.id.tvISee).performClick();
        settle();
        assertTrue(feedback.isFinishing());
        // The second entry is sent from a fresh feedback screen, opened again from the Mine tab.
        Activity again = tapRow(main, R.string.mine_section_customer_service_title);
        ((RecyclerView) again.findViewById(R.id.ryFeedback)).getChildAt(0).performClick();
        ((EditText) again.findViewById(R.id.editContact)).setText("guest@example.com");
        ((EditText) again.findViewById(R.id.editContent)).setText("No subtitles on episode 3.");
        again.findViewById(R.id.tvSubmit).performClick();
        settle();
        sent = feedbackOnServer(token);
        assertEquals(2, sent.size());
        // The list's first entry is the newest one, so the second submit is at index 0.
        assertEquals("No subtitles on episode 3.", sent.get(0).getAsJsonObject().get("content").getAsString());
        // An empty image_list on an accepted entry shows the photo is optional.
        assertEquals(0, sent.get(0).getAsJsonObject().getAsJsonArray("image_list").size());
        assertTrue(successNotice(again).isShown());
    }

    @Test
    public void thePhotoPickedForTheLastSlotIsAdded() throws Exception {
        MainActivity main = startApp();
        Activity feedback = tapRow(main, R.string.mine_section_customer_service_title);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(PhotoPicker.class, "media");
        RecyclerView photos = feedback.findViewById(R.id.rcvPhotos);

        // three photos picked at once come back as clip data
        photos.getChildAt(0).findViewById(R.id.ivPhotoAdd).performClick();
        settle();
        // Three clip items with the same URI, each taken as a separate photo.
        ClipData three = ClipData.newRawUri("", PhotoPicker.PHOTO);
        three.addItem(new ClipData.Item(PhotoPicker.PHOTO));
        three.addItem(new ClipData.Item(PhotoPicker.PHOTO));
        Intent picked = new Intent();
        picked.setClipData(three);
        host.answer(Activity.RESULT_OK, picked);
        settle();
        // After a three-photo pick the counter reads 3.
        assertEquals(feedback.getString(R.string.photo_count, "3"), ((TextView) feedback.findViewById(R.id.tvPhotoCount)).getText().toString());

        // with one slot left the picker picks a single photo, which comes back as the result's data
        photos.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivPhotoAdd).performClick();
        settle();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, host.outside().getAction());
        // A single pick returns its URI as the intent's data, not as clip data, and must still be
        // added; the counter goes from 3 to 4.
        host.answer(Activity.RESULT_OK, new Intent().setData(PhotoPicker.PHOTO));
        settle();
        assertEquals(feedback.getString(R.string.photo_count, "4"), ((TextView) feedback.findViewById(R.id.tvPhotoCount)).getText().toString());
    }

    /** The success notice the screen shows after a submit. */
    private static View successNotice(Activity screen) {
        // Found by its fragment tag; requireView fails the test if the notice has no view.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("feedbackSuccess").requireView();
    }

    /**
     * Page 1 of the server's feedback list for this token; its size counts the entries sent so
     * far.
     */
    private static JsonArray feedbackOnServer(String token) throws Exception {
        return call("getFeedbackList", token, Map.of("page", 1)).getAsJsonObject("data").getAsJsonArray("list");
    }

    private static String toastText() {
        // Takes the latest toast, so it must be read right after the submit that shows it.
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.tvMessage)).getText().toString();
    }

    /** The system's media store as the photo picker hands out its picks: one PNG on the device. */
    public static class PhotoPicker extends ContentProvider {

        /**
         * Its authority is media, matching the registration, so queries for this URI reach the
         * provider.
         */
        static final Uri PHOTO = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each query writes a fresh 8x8 PNG into the cache dir and returns its path in a
            // single DATA column, as a file-backed media row would. Every URI shares this one
            // file.
            File file = new File(getContext().getCacheDir(), "IMG_1000.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // A failed write fails the query outright instead of returning a path to a missing
                // file.
                throw new IllegalStateException(e);
            }
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[] {file.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as PNG, whatever its path.
            return "image/png";
        }

        /**
         * Inserts, deletes and updates change nothing and report no rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

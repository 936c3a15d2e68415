// Stands in for the result fragment of EasyPhotos (HuanTanSheng's EasyPhotos, jitpack only, not on Maven
// Central): sends the system picker intent and hands the picked images to the SelectCallback as Photos.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumPickFragment extends Fragment {

    static final int REQUEST_PICK = 0x45a;

    int count = 1;
    SelectCallback callback;

    @SuppressWarnings("deprecation")
    void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (count > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        SelectCallback cb = callback;
        Context context = getContext();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (cb == null) return;
        if (resultCode != Activity.RESULT_OK || data == null || context == null) {
            cb.onCancel();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The system picker sets no limit, so items past count are dropped here, while the
            // real album stops the user at the limit.
            for (int i = 0; i < clip.getItemCount() && uris.size() < count; i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Photo> photos = new ArrayList<>();
        for (Uri uri : uris) {
            Photo photo = toPhoto(context, uri);
            if (photo != null) photos.add(photo);
        }
        if (photos.isEmpty()) cb.onCancel(); else cb.onResult(photos, false);
    }

    private static Photo toPhoto(Context context, Uri uri) {
        ContentResolver cr = context.getContentResolver();
        String name = uri.getLastPathSegment();
        long size = 0;
        try (Cursor c = cr.query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (n >= 0 && c.getString(n) != null) name = c.getString(n);
                int s = c.getColumnIndex(OpenableColumns.SIZE);
                if (s >= 0) size = c.getLong(s);
            }
        } catch (Exception ignored) {
        }
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            try {
                path = FileUtils.getDataColumn(context, uri, null, null);
            } catch (Exception ignored) {
            }
        }
        if (path == null || !new File(path).canRead()) {
            // No readable file behind the uri: keep a copy in the cache so callers get a real path.
            File dir = new File(context.getCacheDir(), "easyphotos");
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            File out = new File(dir, System.currentTimeMillis() + "_" + (name == null ? "photo" : name.replace('/', '_')));
            try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) return null;
                byte[] buf = new byte[8192];
                int r;
                while ((r = in.read(buf)) != -1) os.write(buf, 0, r);
            } catch (Exception e) {
                return null;
            }
            path = out.getAbsolutePath();
            if (size == 0) size = out.length();
        }
        // time is the moment of the pick rather than the image's own date, which the real library
        // reads from the media store.
        return new Photo(name, uri, path, System.currentTimeMillis(), size, cr.getType(uri));
    }
}

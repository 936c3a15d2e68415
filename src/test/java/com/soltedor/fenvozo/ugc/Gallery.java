/*
 * Serves picked files to the app under test: add registers this provider the first time, records a
 * name's bytes and reported size in FILES, and gives the bytes to Robolectric's content resolver
 * as a stream; query then answers the name and size, and getType the type by extension. FILES is
 * static, so entries last across tests in the same JVM and a reused name is overwritten.
 */
package com.soltedor.fenvozo.ugc;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The phone's gallery as the system picker hands it out: content://AUTHORITY/<name>, with type, size and bytes. */
public class Gallery extends ContentProvider {

    static final String AUTHORITY = "com.soltedor.fenvozo.test.gallery";

    /** Per file: its bytes and the size the gallery reports (a cloud file not downloaded yet reads empty). */
    private static final Map<String, Object[]> FILES = new HashMap<>();

    static Uri add(String name, byte[] bytes, long reportedSize) {
        // Registers the provider only once per application, when the resolver does not already
        // find the authority.
        if (RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(AUTHORITY) == null) {
            Robolectric.setupContentProvider(Gallery.class, AUTHORITY);
        }
        // The reported size need not match the bytes: UgcVideoErrorTest adds 0 bytes reported as
        // 512000.
        FILES.put(name, new Object[] {bytes, reportedSize});
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        // the bytes as a stream (Robolectric's ParcelFileDescriptor can't close on Java 17 without add-opens)
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // For example, "clip512000.mp4" gives video/mp4, while "cover.png" and any other name give
        // image/png.
        return uri.getLastPathSegment().endsWith(".mp4") ? "video/mp4" : "image/png";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor c = new MatrixCursor(columns);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // The size column is read from FILES and every other column gets the name; a name
            // never added throws NullPointerException when its size is asked for.
            row[i] = columns[i].equals(OpenableColumns.SIZE) ? FILES.get(uri.getLastPathSegment())[1] : uri.getLastPathSegment();
        }
        c.addRow(row);
        return c;
    }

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

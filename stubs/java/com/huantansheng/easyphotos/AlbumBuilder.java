// Stands in for EasyPhotos' album builder (HuanTanSheng's EasyPhotos, jitpack only, not on Maven Central):
// keeps the settings the app gives and starts the pick through a headless fragment.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class AlbumBuilder {

    private static final String TAG = "com.huantansheng.easyphotos";

    private final FragmentActivity activity;
    /**
     * Kept but never read here, while the real album draws thumbnails with the engine and uses the
     * authority for camera shots.
     */
    final ImageEngine imageEngine;
    String fileProviderAuthority;
    int count = 1;

    AlbumBuilder(FragmentActivity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = Math.max(1, selectorMaxCount);
        return this;
    }

    /**
     * Ignored here, as no album screen is shown.
     */
    public AlbumBuilder setCleanMenu(boolean shouldShow) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    public void start(SelectCallback callback) {
        if (activity == null || activity.isFinishing()) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        AlbumPickFragment fragment = new AlbumPickFragment();
        fragment.count = count;
        fragment.callback = callback;
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.pick();
    }
}

/*
 * Keeps its own copy of the episode list. Each call to moveToSerial prepares the entries after the
 * given position on players taken from PlayerPool under their section ids. An entry is skipped
 * when it is cancelled, has no url, or is already held by a prepared pool player, so repeated
 * calls do not prepare it twice. Cancelled positions survive addUrls, which only appends. setUrls
 * drops them, because after it the same positions name other entries.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget;

import android.text.TextUtils;

import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Preloads the episode after the one playing: once the current page has buffered enough, the
 * next entry's source is prepared on a pooled player, so swiping to it finds a prepared player
 * bound to its section id. One shared instance serves every list.
 */
public class PlayerPreload {

    /**
     * How many entries after the current one are prepared ahead.
     */
    private static final int PRELOAD_COUNT = 1;

    private static PlayerPreload sInstance;

    private final List<VideoInfo> mSources = new ArrayList<>();
    /**
     * Positions whose preload was cancelled because they became the page in front; they are
     * not prepared ahead again until the sources are replaced.
     */
    private final Set<Integer> mCancelled = new HashSet<>();

    private PlayerPreload() {
    }

    /**
     * Builds the instance on the first call; synchronized, so two first calls cannot build two
     * instances.
     */
    public static synchronized PlayerPreload getInstance() {
        if (sInstance == null) {
            sInstance = new PlayerPreload();
        }
        return sInstance;
    }

    /**
     * Replaces the sources.
     */
    public void setUrls(List<VideoInfo> sources) {
        mSources.clear();
        mCancelled.clear();
        if (sources != null) {
            // Copied into mSources, so later changes to the caller's list are not seen.
            mSources.addAll(sources);
        }
    }

    public void addUrls(List<VideoInfo> sources) {
        if (sources != null) {
            mSources.addAll(sources);
        }
    }

    /**
     * Prepares the entries after position that have a url and no prepared player yet.
     */
    public void moveToSerial(int position) {
        // Example: position 3 with one entry ahead tries only index 4, and tries nothing when the
        // list has 4 or fewer entries.
        for (int i = position + 1; i <= position + PRELOAD_COUNT && i < mSources.size(); i++) {
            if (mCancelled.contains(i)) {
                continue;
            }
            VideoInfo videoInfo = mSources.get(i);
            String url = videoInfo.getVideo_url();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            String sectionId = String.valueOf(videoInfo.getSection_id());
            // A pool player already prepared for this section id is left as it is.
            if (PlayerPool.isPreparePlayer(sectionId)) {
                continue;
            }
            PlayerRenderView renderView = PlayerPool.initPlayer(sectionId, 1, PlayerRenderView.INIT_FROM_EXPLORE);
            if (renderView != null) {
                // A preloaded player reports to nobody until a row takes it over.
                renderView.setOnPlayerListener(null);
                renderView.bindUrlAndPrepare(sectionId, url);
            }
        }
    }

    /**
     * The entry at position is now played in front, so it is no longer preloaded.
     */
    public void cancel(int position) {
        mCancelled.add(position);
    }
}

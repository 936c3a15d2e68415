// Stands in for com.bytedance.playerkit.player.source.MediaSource of BytePlus' VOD playerkit (not served by any
// Maven repository): what a VideoView plays. The app makes url sources and hangs its own item on them as an extra;
// the stand-in player takes the source's duration when one is set.
package com.bytedance.playerkit.player.source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaSource {

    private final String mMediaId;
    private final String mUrl;
    private final String mCacheKey;
    private final Map<String, Object> mExtras = new HashMap<>();
    private long mDuration;
    private List<Subtitle> mSubtitles = new ArrayList<>();

    private MediaSource(String mediaId, String url, String cacheKey) {
        mMediaId = mediaId;
        mUrl = url;
        mCacheKey = cacheKey;
    }

    public static MediaSource createUrlSource(String mediaId, String url, String cacheKey) {
        return new MediaSource(mediaId, url, cacheKey);
    }

    public String getMediaId() {
        return mMediaId;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * The key players are pooled under: the cache key, else the media id.
     */
    public String getUniqueId() {
        return mCacheKey != null && !mCacheKey.isEmpty() ? mCacheKey : mMediaId;
    }

    public void putExtra(String key, Object value) {
        mExtras.put(key, value);
    }

    public <T> T getExtra(String key, Class<T> clazz) {
        Object value = mExtras.get(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    /**
     * Length in ms; 0 when unknown.
     */
    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public List<Subtitle> getSubtitles() {
        return mSubtitles;
    }

    public void setSubtitles(List<Subtitle> subtitles) {
        mSubtitles = subtitles == null ? new ArrayList<>() : subtitles;
    }
}

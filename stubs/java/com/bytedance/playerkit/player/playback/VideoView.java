// Stands in for com.bytedance.playerkit.player.playback.VideoView of BytePlus' VOD playerkit (not served by any
// Maven repository): the FrameLayout a video plays in. It holds the data source, the PlaybackController bound to
// it and the VideoLayerHost over it; a click goes to the layers (unless setInterceptDispatchClick) and then to
// the click listener; playback interceptors may refuse startPlayback with a reason. Nothing is decoded, so the
// display mode and display view are only kept.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {

    public interface VideoViewPlaybackActionInterceptor {
        /**
         * A non-empty reason stops playback from starting; null or "" lets it start.
         */
        String onVideoViewInterceptStartPlayback(VideoView videoView);
    }

    private static final class Interceptor {
        final int priority;
        final VideoViewPlaybackActionInterceptor interceptor;

        Interceptor(int priority, VideoViewPlaybackActionInterceptor interceptor) {
            this.priority = priority;
            this.interceptor = interceptor;
        }
    }

    private final List<Interceptor> mInterceptors = new ArrayList<>();
    private VideoLayerHost mLayerHost;
    private PlaybackController mController;
    private MediaSource mDataSource;
    private OnClickListener mOnClickListener;
    private boolean mInterceptDispatchClick;
    private int mDisplayMode;
    private int mDisplayViewType;
    private int mPlayScene;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(v -> {
            if (!mInterceptDispatchClick && mLayerHost != null) {
                mLayerHost.notifyVideoViewClick(this);
            }
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setInterceptDispatchClick(boolean interceptDispatchClick) {
        mInterceptDispatchClick = interceptDispatchClick;
    }

    public VideoLayerHost layerHost() {
        return mLayerHost;
    }

    void setLayerHost(VideoLayerHost layerHost) {
        mLayerHost = layerHost;
    }

    public PlaybackController controller() {
        return mController;
    }

    void bindController(PlaybackController controller) {
        mController = controller;
        if (mLayerHost != null) {
            mLayerHost.notifyBindPlaybackController(controller);
        }
    }

    void unbindController(PlaybackController controller) {
        if (mController != controller) return;
        if (mLayerHost != null) {
            mLayerHost.notifyUnbindPlaybackController(controller);
        }
        mController = null;
    }

    public void bindDataSource(MediaSource source) {
        mDataSource = source;
        if (mLayerHost != null) {
            mLayerHost.notifyBindDataSource(source);
        }
    }

    public MediaSource getDataSource() {
        return mDataSource;
    }

    /**
     * The controller's player while it plays this view's source.
     */
    public Player player() {
        if (mController == null) return null;
        Player player = mController.player();
        return player != null && player.getDataSource() == mDataSource ? player : null;
    }

    public void startPlayback() {
        if (mController != null) {
            mController.startPlayback();
        }
    }

    public void stopPlayback() {
        if (mController != null) {
            mController.stopPlayback();
        }
    }

    public void addPlaybackInterceptor(int priority, VideoViewPlaybackActionInterceptor interceptor) {
        for (Interceptor added : mInterceptors) {
            if (added.interceptor == interceptor) return;
        }
        // Higher priority asks first; equal priorities in the order added.
        int index = 0;
        while (index < mInterceptors.size() && mInterceptors.get(index).priority >= priority) index++;
        mInterceptors.add(index, new Interceptor(priority, interceptor));
    }

    public void removePlaybackInterceptor(int priority, VideoViewPlaybackActionInterceptor interceptor) {
        for (int i = 0; i < mInterceptors.size(); i++) {
            if (mInterceptors.get(i).interceptor == interceptor) {
                mInterceptors.remove(i);
                return;
            }
        }
    }

    /**
     * The first non-empty reason an interceptor gives for not starting, or null.
     */
    String interceptStartPlayback() {
        for (Interceptor added : new ArrayList<>(mInterceptors)) {
            String reason = added.interceptor.onVideoViewInterceptStartPlayback(this);
            if (!TextUtils.isEmpty(reason)) return reason;
        }
        return null;
    }

    public void setDisplayMode(int displayMode) {
        mDisplayMode = displayMode;
    }

    public void selectDisplayView(int displayViewType) {
        mDisplayViewType = displayViewType;
    }

    public void setPlayScene(int playScene) {
        mPlayScene = playScene;
    }
}

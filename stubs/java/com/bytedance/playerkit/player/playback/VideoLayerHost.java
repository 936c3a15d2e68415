// Stands in for com.bytedance.playerkit.player.playback.VideoLayerHost of BytePlus' VOD playerkit (not served by
// any Maven repository): holds a VideoView's layers in the order they were added (later ones draw on top) inside
// one FrameLayout that attachToVideoView puts over the video, and passes the video view's changes to each layer.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class VideoLayerHost {

    private final FrameLayout mHostView;
    private final List<VideoLayer> mLayers = new ArrayList<>();
    private VideoView mVideoView;

    public VideoLayerHost(Context context) {
        mHostView = new FrameLayout(context);
    }

    public void addLayer(VideoLayer layer) {
        if (layer == null || mLayers.contains(layer)) return;
        mLayers.add(layer);
        layer.attachLayerHost(this);
        VideoView videoView = mVideoView;
        if (videoView != null) {
            layer.onBindVideoView(videoView);
            PlaybackController controller = videoView.controller();
            if (controller != null) {
                layer.onBindPlaybackController(controller);
            }
        }
    }

    public void removeLayer(VideoLayer layer) {
        if (layer == null || !mLayers.remove(layer)) return;
        VideoView videoView = mVideoView;
        if (videoView != null) {
            PlaybackController controller = videoView.controller();
            if (controller != null) {
                layer.onUnbindPlaybackController(controller);
            }
            layer.onUnBindVideoView(videoView);
        }
        layer.dismiss();
        layer.attachLayerHost(null);
    }

    public <T extends VideoLayer> T findLayer(Class<T> clazz) {
        if (clazz == null) return null;
        for (VideoLayer layer : mLayers) {
            if (clazz.isInstance(layer)) return clazz.cast(layer);
        }
        return null;
    }

    private List<VideoLayer> layers() {
        return new ArrayList<>(mLayers);
    }

    public void attachToVideoView(VideoView videoView) {
        if (videoView == null || mVideoView == videoView) return;
        detachFromVideoView();
        VideoLayerHost old = videoView.layerHost();
        if (old != null) {
            old.detachFromVideoView();
        }
        mVideoView = videoView;
        videoView.addView(mHostView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setLayerHost(this);
        for (VideoLayer layer : layers()) {
            layer.onBindVideoView(videoView);
        }
        PlaybackController controller = videoView.controller();
        if (controller != null) {
            notifyBindPlaybackController(controller);
        }
    }

    private void detachFromVideoView() {
        VideoView videoView = mVideoView;
        if (videoView == null) return;
        PlaybackController controller = videoView.controller();
        if (controller != null) {
            notifyUnbindPlaybackController(controller);
        }
        for (VideoLayer layer : layers()) {
            layer.onUnBindVideoView(videoView);
        }
        videoView.removeView(mHostView);
        videoView.setLayerHost(null);
        mVideoView = null;
    }

    public VideoView videoView() {
        return mVideoView;
    }

    FrameLayout hostView() {
        return mHostView;
    }

    void addLayerView(VideoLayer layer, View view) {
        if (view.getParent() == mHostView) return;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Above every shown layer that was added before this one.
        int index = 0;
        for (VideoLayer other : mLayers) {
            if (other == layer) break;
            View otherView = other.getView();
            if (otherView != null && otherView.getParent() == mHostView) index++;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mHostView.addView(view, index, params);
    }

    void removeLayerView(View view) {
        if (view.getParent() == mHostView) {
            mHostView.removeView(view);
        }
    }

    void notifyBindPlaybackController(PlaybackController controller) {
        for (VideoLayer layer : layers()) {
            layer.onBindPlaybackController(controller);
        }
    }

    void notifyUnbindPlaybackController(PlaybackController controller) {
        for (VideoLayer layer : layers()) {
            layer.onUnbindPlaybackController(controller);
        }
    }

    void notifyBindDataSource(MediaSource source) {
        for (VideoLayer layer : layers()) {
            layer.onVideoViewBindDataSource(source);
        }
    }

    void notifyVideoViewClick(VideoView videoView) {
        for (VideoLayer layer : layers()) {
            layer.onVideoViewClick(videoView);
        }
    }
}

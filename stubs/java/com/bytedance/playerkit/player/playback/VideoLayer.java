// Stands in for com.bytedance.playerkit.player.playback.VideoLayer of BytePlus' VOD playerkit (not served by any
// Maven repository): the base of the app's player overlays. A layer lives in a VideoLayerHost; show() makes its
// view (createView) and puts it in the host above the layers added before it, dismiss() takes it out, hide()
// only hides it. The host calls the on... methods as the video view, its controller and its source change.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;

public abstract class VideoLayer {

    private VideoLayerHost mLayerHost;
    private View mView;

    public VideoLayer() {
    }

    public abstract String tag();

    protected abstract View createView(ViewGroup parent);

    public View getView() {
        return mView;
    }

    public void show() {
        VideoLayerHost host = mLayerHost;
        if (host == null) return;
        if (mView == null) {
            mView = createView(host.hostView());
            if (mView == null) return;
        }
        host.addLayerView(this, mView);
        mView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (mLayerHost != null && mView != null) {
            mLayerHost.removeLayerView(mView);
        }
    }

    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return mView != null && mView.getParent() != null && mView.getVisibility() == View.VISIBLE;
    }

    public VideoLayerHost layerHost() {
        return mLayerHost;
    }

    public Context context() {
        return mLayerHost == null ? null : mLayerHost.hostView().getContext();
    }

    public VideoView videoView() {
        return mLayerHost == null ? null : mLayerHost.videoView();
    }

    public PlaybackController controller() {
        VideoView videoView = videoView();
        return videoView == null ? null : videoView.controller();
    }

    public Player player() {
        VideoView videoView = videoView();
        return videoView == null ? null : videoView.player();
    }

    public MediaSource dataSource() {
        VideoView videoView = videoView();
        return videoView == null ? null : videoView.getDataSource();
    }

    public void startPlayback() {
        VideoView videoView = videoView();
        if (videoView != null) {
            videoView.startPlayback();
        }
    }

    /**
     * The view that pages the video views: the parent of the ViewPager2 this layer's video view sits in.
     */
    public View videoPageView() {
        VideoView videoView = videoView();
        if (videoView == null) return null;
        ViewParent parent = videoView.getParent();
        while (parent != null) {
            if (parent instanceof ViewPager2) {
                ViewParent pageView = parent.getParent();
                return pageView instanceof View ? (View) pageView : null;
            }
            parent = parent.getParent();
        }
        return null;
    }

    void attachLayerHost(VideoLayerHost host) {
        mLayerHost = host;
    }

    protected void onBindVideoView(VideoView videoView) {
    }

    protected void onUnBindVideoView(VideoView videoView) {
    }

    protected void onBindPlaybackController(PlaybackController controller) {
    }

    protected void onUnbindPlaybackController(PlaybackController controller) {
    }

    protected void onVideoViewBindDataSource(MediaSource dataSource) {
    }

    protected void onVideoViewClick(VideoView videoView) {
    }
}

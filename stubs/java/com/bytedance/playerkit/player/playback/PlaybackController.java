// Stands in for com.bytedance.playerkit.player.playback.PlaybackController of BytePlus' VOD playerkit (not served
// by any Maven repository): plays the source of the VideoView it is bound to. startPlayback asks the view's
// interceptors, takes the source's player from the PlayerPool (making one if needed) and starts it; listeners
// get the controller's own events and every event of the bound player (whose owner is the player). stopPlayback
// releases the player; unbind only pauses it and leaves it in the pool for the next view of that source.
package com.bytedance.playerkit.player.playback;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

public class PlaybackController {

    private final PlayerPool mPlayerPool;
    private final Player.Factory mPlayerFactory;
    private final Dispatcher mDispatcher = new Dispatcher();
    private final Dispatcher.EventListener mPlayerListener = this::onPlayerEvent;
    private VideoView mVideoView;
    private Player mPlayer;

    public PlaybackController() {
        this(PlayerPool.DEFAULT, null);
    }

    public PlaybackController(PlayerPool playerPool, Player.Factory playerFactory) {
        mPlayerPool = playerPool != null ? playerPool : PlayerPool.DEFAULT;
        mPlayerFactory = playerFactory;
    }

    public void addPlaybackListener(Dispatcher.EventListener listener) {
        mDispatcher.addEventListener(listener);
    }

    public void removePlaybackListener(Dispatcher.EventListener listener) {
        mDispatcher.removeEventListener(listener);
    }

    public VideoView videoView() {
        return mVideoView;
    }

    public Player player() {
        return mPlayer;
    }

    public void bind(VideoView videoView) {
        if (videoView == null || videoView == mVideoView) return;
        unbind();
        PlaybackController other = videoView.controller();
        if (other != null) {
            other.unbind();
        }
        mVideoView = videoView;
        videoView.bindController(this);
        send(PlaybackEvent.State.BIND_VIDEO_VIEW);
    }

    /**
     * Lets the video view go. The player is paused and let go too, but stays in the pool, so binding a view with
     * the same source and starting playback carries on where it stood.
     */
    public void unbind() {
        VideoView videoView = mVideoView;
        if (videoView == null) return;
        Player player = mPlayer;
        if (player != null) {
            player.pause();
            detachPlayer(player);
        }
        send(PlaybackEvent.State.UNBIND_VIDEO_VIEW);
        videoView.unbindController(this);
        mVideoView = null;
    }

    public void startPlayback() {
        VideoView videoView = mVideoView;
        if (videoView == null) return;
        MediaSource source = videoView.getDataSource();
        if (source == null) return;
        if (videoView.interceptStartPlayback() != null) return;
        send(PlaybackEvent.Action.START_PLAYBACK);
        if (mPlayer != null && (mPlayer.isReleased() || mPlayer.getDataSource() != source)) {
            unbindPlayer(true);
        }
        if (mPlayer == null) {
            bindPlayer(mPlayerPool.acquire(source, mPlayerFactory));
        }
        Player player = mPlayer;
        if (player == null || player.isPlaying()) return;
        player.setStartWhenPrepared(true);
        player.start();
    }

    public void pausePlayback() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    /**
     * Releases the player and lets it go; the video view stays bound.
     */
    public void stopPlayback() {
        send(PlaybackEvent.Action.STOP_PLAYBACK);
        if (mPlayer != null) {
            unbindPlayer(true);
        }
    }

    public void seekTo(long position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    public void setSpeed(float speed) {
        if (mPlayer != null) {
            mPlayer.setSpeed(speed);
        }
    }

    public float getSpeed() {
        return mPlayer != null ? mPlayer.getSpeed() : 1f;
    }

    private void bindPlayer(Player player) {
        mPlayer = player;
        player.addPlayerListener(mPlayerListener);
        send(PlaybackEvent.State.BIND_PLAYER);
    }

    private void unbindPlayer(boolean release) {
        Player player = mPlayer;
        if (player == null) return;
        if (release) {
            // Still listening, so the release events reach this controller's listeners (and detach the player).
            player.release();
        }
        detachPlayer(player);
    }

    private void detachPlayer(Player player) {
        if (mPlayer != player) return;
        player.removePlayerListener(mPlayerListener);
        mPlayer = null;
        send(PlaybackEvent.State.UNBIND_PLAYER);
    }

    private void onPlayerEvent(Event event) {
        mDispatcher.dispatchEvent(event);
        if (event.code() == PlayerEvent.State.RELEASED) {
            detachPlayer(event.owner(Player.class));
        }
    }

    private void send(int code) {
        mDispatcher.dispatchEvent(new Event(code, this));
    }
}

// Stand-in engine behind the BytePlus playerkit Player (the real one drives TTVideoEngine, which is native and not
// served). It decodes nothing and plays on the main looper's clock: prepare reports prepared and a video size,
// start/pause/seekTo/speed move the position, it completes at the source's duration (DEFAULT_DURATION when the
// source gives none) or starts over when looping, and it sends the events a player sends, in order.
package com.bytedance.playerkit.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.playerkit.player.event.InfoBufferingUpdate;
import com.bytedance.playerkit.player.event.InfoProgressUpdate;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.player.source.Track;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

public class ClockPlayer implements Player {

    public static final long DEFAULT_DURATION = 60_000L;
    public static final int VIDEO_WIDTH = 720;
    public static final int VIDEO_HEIGHT = 1280;
    private static final long PROGRESS_INTERVAL = 500L;

    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int COMPLETED = 5;
    private static final int RELEASED = 6;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Dispatcher mDispatcher = new Dispatcher();
    private final MediaSource mSource;
    private final Runnable mTick = this::tick;

    private int mState = IDLE;
    private boolean mStartWhenPrepared;
    private boolean mRenderingStarted;
    private boolean mLooping;
    private float mSpeed = 1f;
    private int mVideoWidth;
    private int mVideoHeight;
    /** Position at mClockStart; the position itself while not playing. */
    private long mPosition;
    /** Uptime when the position last started moving, or -1 while it stands. */
    private long mClockStart = -1;

    public ClockPlayer(MediaSource source) {
        mSource = source;
    }

    @Override
    public void addPlayerListener(Dispatcher.EventListener listener) {
        mDispatcher.addEventListener(listener);
    }

    @Override
    public void removePlayerListener(Dispatcher.EventListener listener) {
        mDispatcher.removeEventListener(listener);
    }

    @Override
    public MediaSource getDataSource() {
        return mSource;
    }

    @Override
    public void setStartWhenPrepared(boolean startWhenPrepared) {
        mStartWhenPrepared = startWhenPrepared;
    }

    @Override
    public void prepare() {
        if (mState != IDLE) return;
        // Listeners of the prepare action find the player preparing.
        mState = PREPARING;
        send(PlayerEvent.Action.PREPARE);
        send(PlayerEvent.State.PREPARING);
        mHandler.post(this::onPrepared);
    }

    private void onPrepared() {
        if (mState != PREPARING) return;
        mVideoWidth = VIDEO_WIDTH;
        mVideoHeight = VIDEO_HEIGHT;
        send(PlayerEvent.Info.VIDEO_SIZE_CHANGED);
        mPosition = Math.min(Math.max(mPosition, 0), getDuration());
        setState(PREPARED, PlayerEvent.State.PREPARED);
        mDispatcher.dispatchEvent(new InfoBufferingUpdate(this, 100));
        if (mStartWhenPrepared && mState == PREPARED) {
            start();
        }
    }

    @Override
    public void start() {
        switch (mState) {
            case IDLE:
                mStartWhenPrepared = true;
                prepare();
                return;
            case PREPARING:
                mStartWhenPrepared = true;
                return;
            case PREPARED:
            case PAUSED:
            case COMPLETED:
                break;
            default:
                return;
        }
        send(PlayerEvent.Action.START);
        if (mState == COMPLETED && mPosition >= getDuration()) {
            mPosition = 0;
        }
        mClockStart = SystemClock.uptimeMillis();
        setState(STARTED, PlayerEvent.State.STARTED);
        if (!mRenderingStarted && mState == STARTED) {
            mRenderingStarted = true;
            send(PlayerEvent.Info.VIDEO_RENDERING_START);
        }
        schedule(0);
    }

    @Override
    public void pause() {
        if (mState == PREPARING || mState == IDLE) {
            mStartWhenPrepared = false;
            return;
        }
        if (mState != STARTED) return;
        send(PlayerEvent.Action.PAUSE);
        freeze();
        setState(PAUSED, PlayerEvent.State.PAUSED);
    }

    @Override
    public void release() {
        if (mState == RELEASED) return;
        // Listeners still read the position on the release action.
        send(PlayerEvent.Action.RELEASE);
        freeze();
        mStartWhenPrepared = false;
        setState(RELEASED, PlayerEvent.State.RELEASED);
        mHandler.removeCallbacksAndMessages(null);
        mDispatcher.removeAllEventListener();
    }

    @Override
    public void seekTo(long position) {
        if (mState == RELEASED) return;
        long duration = getDuration();
        long target = duration > 0 ? Math.min(Math.max(position, 0), duration) : Math.max(position, 0);
        if (!isInPlaybackState()) {
            // Before prepare the seek is where playback will begin.
            mPosition = target;
            return;
        }
        send(PlayerEvent.Action.SEEK_TO);
        mPosition = target;
        if (mState == STARTED) {
            mClockStart = SystemClock.uptimeMillis();
        }
        mHandler.post(() -> {
            if (isInPlaybackState()) {
                send(PlayerEvent.Info.SEEK_COMPLETE);
                mDispatcher.dispatchEvent(new InfoProgressUpdate(this, getCurrentPosition(), getDuration()));
            }
        });
        if (mState == STARTED) {
            schedule(0);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mClockStart < 0) return mPosition;
        long moved = (long) ((SystemClock.uptimeMillis() - mClockStart) * mSpeed);
        return Math.min(mPosition + moved, getDuration());
    }

    @Override
    public long getDuration() {
        if (mState == IDLE || mState == PREPARING) return 0;
        long duration = mSource == null ? 0 : mSource.getDuration();
        return duration > 0 ? duration : DEFAULT_DURATION;
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public void setSpeed(float speed) {
        if (speed <= 0) return;
        boolean running = mClockStart >= 0;
        freeze();
        mSpeed = speed;
        if (running) {
            mClockStart = SystemClock.uptimeMillis();
            schedule(0);
        }
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    @Override
    public boolean isLooping() {
        return mLooping;
    }

    @Override
    public void setMuted(boolean muted) {
        // Nothing is heard anyway.
    }

    @Override
    public Track getSelectedTrack(int trackType) {
        // A url source has no tracks to choose from.
        return null;
    }

    @Override
    public boolean isPreparing() {
        return mState == PREPARING;
    }

    @Override
    public boolean isPlaying() {
        return mState == STARTED;
    }

    @Override
    public boolean isPaused() {
        return mState == PAUSED;
    }

    @Override
    public boolean isCompleted() {
        return mState == COMPLETED;
    }

    @Override
    public boolean isReleased() {
        return mState == RELEASED;
    }

    @Override
    public boolean isBuffering() {
        // Fixed false, since this player never waits for data, where a decoding player reports
        // true while playback stalls for buffering.
        return false;
    }

    @Override
    public boolean isInPlaybackState() {
        return mState == PREPARED || mState == STARTED || mState == PAUSED || mState == COMPLETED;
    }

    private void tick() {
        if (mState != STARTED) return;
        long duration = getDuration();
        long position = getCurrentPosition();
        if (position >= duration) {
            if (mLooping) {
                mPosition = 0;
                mClockStart = SystemClock.uptimeMillis();
                mDispatcher.dispatchEvent(new InfoProgressUpdate(this, 0, duration));
                schedule(PROGRESS_INTERVAL);
            } else {
                freeze();
                mPosition = duration;
                mDispatcher.dispatchEvent(new InfoProgressUpdate(this, duration, duration));
                setState(COMPLETED, PlayerEvent.State.COMPLETED);
            }
            return;
        }
        mDispatcher.dispatchEvent(new InfoProgressUpdate(this, position, duration));
        if (mState != STARTED) return;
        long untilEnd = (long) Math.ceil((duration - getCurrentPosition()) / mSpeed);
        schedule(Math.max(1, Math.min(PROGRESS_INTERVAL, untilEnd)));
    }

    private void schedule(long delay) {
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, delay);
    }

    private void freeze() {
        if (mClockStart >= 0) {
            mPosition = getCurrentPosition();
            mClockStart = -1;
        }
        mHandler.removeCallbacks(mTick);
    }

    private void setState(int state, int code) {
        mState = state;
        send(code);
    }

    private void send(int code) {
        mDispatcher.dispatchEvent(new Event(code, this));
    }
}

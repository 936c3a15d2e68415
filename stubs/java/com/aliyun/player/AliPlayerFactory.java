// Stands in for com.aliyun.player.AliPlayerFactory of the Aliyun player SDK (not served; see IPlayer). The player it
// makes decodes nothing and plays on the main looper's clock: prepare reports prepared and a video size, start
// plays (rendering start the first time), pause/seekTo/stop move the position, CurrentPosition and
// BufferedPosition infos come about twice a second while playing, and at the end (DEFAULT_DURATION, a url
// gives no length) it starts over when looping, else reports completion. Listeners are called on the main looper.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {

    public static final long DEFAULT_DURATION = 60_000L;

    /**
     * The context is not used here, whereas the SDK's factory uses it to create a player that
     * really decodes the source.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new ClockAliPlayer();
    }

    private static final class ClockAliPlayer implements AliPlayer {

        private static final long INFO_INTERVAL = 500L;

        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final Runnable mTick = this::tick;
        private PlayerConfig mConfig = new PlayerConfig();
        private UrlSource mSource;
        private int mState = idle;
        private boolean mLoop;
        private boolean mRenderingStarted;
        private ScaleMode mScaleMode = ScaleMode.SCALE_ASPECT_FIT;
        private int mVideoWidth;
        private int mVideoHeight;
        private long mDuration;
        /** Position at mClockStart; the position itself while not playing. */
        private long mPosition;
        /** Uptime when the position last started moving, or -1 while it stands. */
        private long mClockStart = -1;

        private OnPreparedListener mOnPreparedListener;
        private OnRenderingStartListener mOnRenderingStartListener;
        private OnCompletionListener mOnCompletionListener;
        private OnInfoListener mOnInfoListener;
        private OnStateChangedListener mOnStateChangedListener;

        @Override
        public void setDataSource(UrlSource source) {
            freeze();
            mSource = source;
            mPosition = 0;
            mDuration = 0;
            mVideoWidth = 0;
            mVideoHeight = 0;
            mRenderingStarted = false;
            setState(initalized);
        }

        @Override
        public void prepare() {
            if (mSource == null || mState != initalized && mState != stopped) return;
            mHandler.post(() -> {
                if (mState != initalized && mState != stopped) return;
                mDuration = DEFAULT_DURATION;
                // Every source reports 720 by 1280 here, whereas the SDK reports the decoded
                // video's own size.
                mVideoWidth = 720;
                mVideoHeight = 1280;
                mPosition = Math.min(mPosition, mDuration);
                setState(prepared);
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
            });
        }

        @Override
        public void start() {
            if (mState != prepared && mState != paused && mState != completion) return;
            if (mState == completion && mPosition >= mDuration) {
                mPosition = 0;
            }
            mClockStart = SystemClock.uptimeMillis();
            setState(started);
            if (!mRenderingStarted && mState == started) {
                mRenderingStarted = true;
                if (mOnRenderingStartListener != null) {
                    mOnRenderingStartListener.onRenderingStart();
                }
            }
            schedule(0);
        }

        @Override
        public void pause() {
            if (mState != started) return;
            freeze();
            setState(paused);
        }

        @Override
        public void stop() {
            if (mState == idle || mState == initalized || mState == stopped) return;
            freeze();
            mPosition = 0;
            setState(stopped);
        }

        @Override
        public void release() {
            freeze();
            mHandler.removeCallbacksAndMessages(null);
            mState = idle;
            mSource = null;
            mOnPreparedListener = null;
            mOnRenderingStartListener = null;
            mOnCompletionListener = null;
            mOnInfoListener = null;
            mOnStateChangedListener = null;
        }

        @Override
        public void seekTo(long position) {
            seekTo(position, SeekMode.Accurate);
        }

        @Override
        public void seekTo(long position, SeekMode seekMode) {
            long target = Math.max(position, 0);
            if (mDuration > 0) {
                target = Math.min(target, mDuration);
            }
            mPosition = target;
            if (mClockStart >= 0) {
                mClockStart = SystemClock.uptimeMillis();
                schedule(0);
            }
        }

        @Override
        public long getDuration() {
            return mDuration;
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
        public void setLoop(boolean loop) {
            mLoop = loop;
        }

        @Override
        public boolean isLoop() {
            return mLoop;
        }

        @Override
        public void setScaleMode(ScaleMode scaleMode) {
            mScaleMode = scaleMode;
        }

        @Override
        public ScaleMode getScaleMode() {
            return mScaleMode;
        }

        /**
         * Nothing is drawn here, whereas the SDK renders the video's frames into this surface.
         */
        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void surfaceChanged() {
        }

        @Override
        public PlayerConfig getConfig() {
            return mConfig;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            mConfig = config;
        }

        /**
         * The url is ignored here, whereas the SDK loads it as an external subtitle track.
         */
        @Override
        public void addExtSubtitle(String url) {
        }

        @Override
        public void selectExtSubtitle(int trackIndex, boolean select) {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            mOnPreparedListener = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            mOnRenderingStartListener = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            mOnCompletionListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            // Any url plays, so no error is reported.
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            mOnInfoListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            mOnStateChangedListener = listener;
        }

        @Override
        public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
            // No subtitle file is read, so no line is shown.
        }

        private long position() {
            if (mClockStart < 0) return mPosition;
            return Math.min(mPosition + SystemClock.uptimeMillis() - mClockStart, mDuration);
        }

        private void tick() {
            if (mState != started) return;
            long position = position();
            if (position >= mDuration) {
                if (mLoop) {
                    mPosition = 0;
                    mClockStart = SystemClock.uptimeMillis();
                    info(InfoCode.CurrentPosition, 0);
                    schedule(INFO_INTERVAL);
                } else {
                    freeze();
                    mPosition = mDuration;
                    info(InfoCode.CurrentPosition, mDuration);
                    setState(completion);
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion();
                    }
                }
                return;
            }
            info(InfoCode.BufferedPosition, mDuration);
            info(InfoCode.CurrentPosition, position);
            if (mState != started) return;
            schedule(Math.max(1, Math.min(INFO_INTERVAL, mDuration - position())));
        }

        private void info(InfoCode code, long value) {
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(new InfoBean(code, value));
            }
        }

        private void schedule(long delay) {
            mHandler.removeCallbacks(mTick);
            mHandler.postDelayed(mTick, delay);
        }

        private void freeze() {
            if (mClockStart >= 0) {
                mPosition = position();
                mClockStart = -1;
            }
            mHandler.removeCallbacks(mTick);
        }

        private void setState(int state) {
            mState = state;
            if (mOnStateChangedListener != null) {
                mOnStateChangedListener.onStateChanged(state);
            }
        }
    }
}

// Stands in for com.aliyun.player.IPlayer of the Aliyun player SDK (not served: it lives in Aliyun's own Maven
// repository and needs native libraries). The members the app's ui/player/aliyun code calls: state constants,
// scale and seek modes, the listener interfaces and the playback calls. AliPlayerFactory makes the stand-in player.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;

public interface IPlayer {

    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;

    /**
     * This stub has only two modes; the Aliyun SDK's ScaleMode also has SCALE_TO_FILL.
     */
    enum ScaleMode {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL
    }

    /**
     * This stub has only Accurate; the Aliyun SDK's SeekMode also has Inaccurate.
     */
    enum SeekMode {
        Accurate
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnSubtitleDisplayListener {
        void onSubtitleExtAdded(int trackIndex, String url);

        void onSubtitleShow(int trackIndex, long id, String data);

        void onSubtitleHide(int trackIndex, long id);

        void onSubtitleHeader(int trackIndex, String header);
    }

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long position);

    void seekTo(long position, SeekMode seekMode);

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setLoop(boolean loop);

    boolean isLoop();

    void setScaleMode(ScaleMode scaleMode);

    ScaleMode getScaleMode();

    void setSurface(Surface surface);

    void surfaceChanged();

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void addExtSubtitle(String url);

    void selectExtSubtitle(int trackIndex, boolean select);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener);
}

// Stands in for com.bytedance.playerkit.player.Player of BytePlus' VOD playerkit (not served by any Maven
// repository; its engine, TTVideoEngine, is native). The app's calls are the state queries, start/pause/seekTo,
// speed, mute and release; PlaybackController and PlayerPool use the rest. Factory.Default makes ClockPlayer,
// which plays on the clock without decoding.
package com.bytedance.playerkit.player;

import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.player.source.Track;
import com.bytedance.playerkit.utils.event.Dispatcher;

public interface Player {

    interface Factory {

        Player create(MediaSource source);

        final class Default {
            private static Factory sFactory = ClockPlayer::new;

            public static Factory get() {
                return sFactory;
            }

            public static void set(Factory factory) {
                sFactory = factory;
            }

            private Default() {
            }
        }
    }

    void addPlayerListener(Dispatcher.EventListener listener);

    void removePlayerListener(Dispatcher.EventListener listener);

    MediaSource getDataSource();

    void setStartWhenPrepared(boolean startWhenPrepared);

    void prepare();

    void start();

    void pause();

    void release();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setSpeed(float speed);

    float getSpeed();

    void setLooping(boolean looping);

    boolean isLooping();

    void setMuted(boolean muted);

    Track getSelectedTrack(int trackType);

    boolean isPreparing();

    boolean isPlaying();

    boolean isPaused();

    boolean isCompleted();

    boolean isReleased();

    boolean isBuffering();

    /** Prepared, playing, paused or completed: position and duration are known. */
    boolean isInPlaybackState();
}

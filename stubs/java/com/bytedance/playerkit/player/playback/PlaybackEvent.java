// Stands in for the playback event codes of BytePlus' VOD playerkit (not served by any Maven repository), sent by
// PlaybackController; the app switches on the bare numbers, whose meaning here is read from its listeners.
package com.bytedance.playerkit.player.playback;

public final class PlaybackEvent {

    public static final class Action {
        public static final int START_PLAYBACK = 10001;
        public static final int STOP_PLAYBACK = 10002;
    }

    public static final class State {
        public static final int BIND_PLAYER = 20001;
        public static final int UNBIND_PLAYER = 20002;
        public static final int BIND_VIDEO_VIEW = 20003;
        public static final int UNBIND_VIDEO_VIEW = 20004;
    }

    private PlaybackEvent() {
    }
}

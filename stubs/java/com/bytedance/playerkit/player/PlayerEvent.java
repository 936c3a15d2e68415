// Stands in for the player event codes of BytePlus' VOD playerkit (not served by any Maven repository). The app
// switches on the bare numbers; their meaning here is read from what its listeners do with each one.
package com.bytedance.playerkit.player;

public final class PlayerEvent {

    /** Sent when the call is made: before the state changes, except prepare, which is sent once preparing. */
    public static final class Action {
        public static final int PREPARE = 1001;
        public static final int SEEK_TO = 1002;
        public static final int START = 1003;
        public static final int PAUSE = 1004;
        public static final int RELEASE = 1006;
    }

    /** Sent when the player enters the state. */
    public static final class State {
        public static final int PREPARING = 2002;
        public static final int PREPARED = 2003;
        public static final int STARTED = 2004;
        public static final int PAUSED = 2005;
        public static final int RELEASED = 2007;
        public static final int COMPLETED = 2008;
    }

    public static final class Info {
        public static final int VIDEO_SIZE_CHANGED = 3002;
        public static final int VIDEO_RENDERING_START = 3004;
        public static final int SEEK_COMPLETE = 3006;
        public static final int BUFFERING_START = 3007;
        public static final int BUFFERING_UPDATE = 3009;
        public static final int PROGRESS_UPDATE = 3012;
        public static final int SUBTITLE_TEXT_UPDATE = 3021;
    }

    private PlayerEvent() {
    }
}

// Stands in for com.bytedance.playerkit.utils.event.Event of BytePlus' VOD playerkit (not served by any Maven
// repository). An event carries the code listeners switch on (see PlayerEvent and PlaybackEvent) and its owner:
// the Player for player events, the PlaybackController for playback events.
package com.bytedance.playerkit.utils.event;

public class Event {

    private final int mCode;
    private final Object mOwner;

    public Event(int code, Object owner) {
        mCode = code;
        mOwner = owner;
    }

    public int code() {
        return mCode;
    }

    /**
     * The owner as the given type, or null when it is not one.
     */
    public <T> T owner(Class<T> clazz) {
        return clazz.isInstance(mOwner) ? clazz.cast(mOwner) : null;
    }

    public <T extends Event> T cast(Class<T> clazz) {
        return clazz.cast(this);
    }
}

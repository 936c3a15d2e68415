// Stands in for com.bytedance.playerkit.utils.event.Dispatcher of BytePlus' VOD playerkit (not served by any Maven
// repository): hands each event to its listeners in the order they were added, on the caller's thread.
package com.bytedance.playerkit.utils.event;

import java.util.concurrent.CopyOnWriteArrayList;

public class Dispatcher {

    public interface EventListener {
        void onEvent(Event event);
    }

    private final CopyOnWriteArrayList<EventListener> mListeners = new CopyOnWriteArrayList<>();

    public void addEventListener(EventListener listener) {
        if (listener != null) {
            mListeners.addIfAbsent(listener);
        }
    }

    public void removeEventListener(EventListener listener) {
        mListeners.remove(listener);
    }

    public void removeAllEventListener() {
        mListeners.clear();
    }

    public void dispatchEvent(Event event) {
        for (EventListener listener : mListeners) {
            listener.onEvent(event);
        }
    }
}

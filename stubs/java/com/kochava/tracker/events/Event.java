// Stands in for com.kochava.tracker.events.Event (Kochava tracker, not served). There is no Kochava backend
// here: send() writes the event and its fields to the debug log.
package com.kochava.tracker.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Event {

    private final String eventName;
    private final Map<String, Object> data = new LinkedHashMap<>();

    private Event(String eventName) {
        this.eventName = eventName;
    }

    public static Event buildWithEventType(EventType eventType) {
        return new Event(eventType.getEventName());
    }

    public Event setUserId(String userId) {
        data.put("user_id", userId);
        return this;
    }

    public Event setName(String name) {
        data.put("name", name);
        return this;
    }

    public Event setContentId(String contentId) {
        data.put("content_id", contentId);
        return this;
    }

    public Event setPrice(double price) {
        data.put("price", price);
        return this;
    }

    public Event setCurrency(String currency) {
        data.put("currency", currency);
        return this;
    }

    public void send() {
        android.util.Log.d("Kochava", eventName + " " + data);
    }
}

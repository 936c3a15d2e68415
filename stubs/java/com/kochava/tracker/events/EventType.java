// Stands in for com.kochava.tracker.events.EventType (Kochava tracker, not served): the event kinds the app sends.
package com.kochava.tracker.events;

public enum EventType {
    PURCHASE("Purchase");

    private final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}

// Stand-in for com.brightcove.player.event.EventEmitter (the Brightcove player SDK, not served):
// hands each emitted event to the listeners registered for its name, in registration order.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {

    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public void on(String eventType, EventListener listener) {
        List<EventListener> forType = listeners.get(eventType);
        if (forType == null) {
            forType = new ArrayList<>();
            listeners.put(eventType, forType);
        }
        forType.add(listener);
    }

    public void emit(String eventType, Map<String, Object> properties) {
        List<EventListener> forType = listeners.get(eventType);
        if (forType == null) {
            return;
        }
        Event event = new Event(eventType, properties);
        for (EventListener listener : new ArrayList<>(forType)) {
            listener.processEvent(event);
        }
    }
}

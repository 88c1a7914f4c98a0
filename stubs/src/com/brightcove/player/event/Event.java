// Stand-in for com.brightcove.player.event.Event (the Brightcove player SDK, not served): a named
// player event ("error", ...) and its properties.
package com.brightcove.player.event;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Event {

    private final String type;
    public final Map<String, Object> properties;

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = Collections.unmodifiableMap(new HashMap<>(properties == null ? Collections.emptyMap() : properties));
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Event{" + type + ", " + properties + "}";
    }
}

// Stand-in for com.brightcove.player.event.EventListener (the Brightcove player SDK, not served):
// what EventEmitter.on registers.
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}

package events;

import analytics.ScreenEvent;

/** A screen view named by its page alone. */
public class ScreenViewEvent extends ScreenEvent {
    public ScreenViewEvent(String page) {
        super(page);
    }
}

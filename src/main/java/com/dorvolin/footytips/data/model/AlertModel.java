/*
 * Read-only title and message behind the Alert interface; nothing shown here sets them.
 */
package com.dorvolin.footytips.data.model;

import model.Alert;

public class AlertModel implements Alert {
    private String title;
    private String message;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getMessage() {
        return message;
    }
}

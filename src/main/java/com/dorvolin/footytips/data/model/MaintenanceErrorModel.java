/*
 * Title and message of a maintenance notice.
 */
package com.dorvolin.footytips.data.model;

public class MaintenanceErrorModel {
    private String message;
    private String title;

    public String getMessage() {
        return this.message;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * True only when both are non-null. Empty strings still count as valid.
     */
    public boolean isValid() {
        return this.title != null && this.message != null;
    }
}

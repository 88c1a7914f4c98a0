/*
 * Label and URL pair for an action. Both are returned as stored and may be null.
 */
package com.dorvolin.footytips.data.model;

import model.Action;

public class ActionModel implements Action {
    private String label;
    private String url;

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getUrl() {
        return url;
    }
}

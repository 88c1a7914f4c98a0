/*
 * A field name and its message behind the ErrorDetail interface; this class never assigns either.
 */
package com.dorvolin.footytips.data.model;

import error.ErrorDetail;

public class ErrorDetailModel implements ErrorDetail {
    private String field;
    private String message;

    @Override
    public String getField() {
        return field;
    }

    @Override
    public String getMessage() {
        return message;
    }
}

package com.dorvolin.footytips.presentation.model;

import androidx.annotation.Nullable;

/**
 * An error as a screen shows it: a message with its code, or the failure it came from.
 */
public class ErrorDisplayModel {
    @Nullable
    private final String message;
    private final int code;
    @Nullable
    private final Throwable throwable;

    public ErrorDisplayModel(@Nullable String message, int code) {
        this.message = message;
        this.code = code;
        this.throwable = null;
    }

    public ErrorDisplayModel(@Nullable Throwable throwable) {
        this.message = throwable != null ? throwable.getMessage() : null;
        this.code = 0;
        this.throwable = throwable;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * The data shown is out of date and should be loaded again: the server refused a change with
     * 409 (e.g. tips on a match that has started).
     */
    public boolean shouldReload() {
        return throwable instanceof com.dorvolin.footytips.domain.exception.RestApiErrorException
                && ((com.dorvolin.footytips.domain.exception.RestApiErrorException) throwable).getHttpStatus() == 409;
    }
}

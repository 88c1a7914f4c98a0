/*
 * Unchecked exception that carries an HTTP status and optional error details. Callers build it
 * with one of three constructors and may then attach an alert model and a sub-code through setters
 * before throwing it. The message is passed to RuntimeException, so getMessage returns it.
 */
package com.dorvolin.footytips.domain.exception;

import java.util.List;

import error.ErrorDetail;
import alert.AlertModel2;

public class RestApiErrorException extends RuntimeException {

    private final int httpStatus;
    /**
     * Set only by the constructor that takes a list, and null after the other two.
     */
    private List<ErrorDetail> errors;
    /**
     * Set only by the constructor that takes a type first, and null otherwise.
     */
    private String errorType;
    /**
     * Detail and subCode are filled only by their setters and stay null until those are called.
     */
    private AlertModel2 detail;
    private Integer subCode;

    public RestApiErrorException(String errorMessage, int httpStatus, List<ErrorDetail> errors) {
        super(errorMessage);
        this.httpStatus = httpStatus;
        this.errors = errors;
    }

    public AlertModel2 getDetail() {
        return detail;
    }

    public Integer getSubCode() {
        return subCode;
    }

    public List<ErrorDetail> getErrors() {
        return errors;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setDetail(AlertModel2 alertModel2) {
        this.detail = alertModel2;
    }

    public void setSubCode(Integer code) {
        this.subCode = code;
    }

    public RestApiErrorException(String errorMessage, int httpStatus) {
        super(errorMessage);
        this.httpStatus = httpStatus;
    }

    public RestApiErrorException(String errorType, String errorMessage, int httpStatus) {
        super(errorMessage);
        this.httpStatus = httpStatus;
        this.errorType = errorType;
    }

}

/*
 * Error body of a failed response: a message, an optional code, per-item error details, an alert
 * and whether all items were processed. The four constructors fill progressively fewer fields and
 * leave the rest null or 0. Getters turn raw fields into caller-facing forms, such as null for a
 * zero code.
 */
package com.dorvolin.footytips.data.model;

import model.Alert;

import error.ErrorDetail;

import java.util.List;

public class ResponseErrorModel {
    private AlertModel alert;
    private Boolean allItemsProcessed;
    private int code;
    private List<ErrorDetailModel> errorDetails;
    private String message;

    public ResponseErrorModel(String message, Boolean allItemsProcessed, List<ErrorDetailModel> errorDetails, AlertModel alert) {
        this.message = message;
        this.allItemsProcessed = allItemsProcessed;
        this.errorDetails = errorDetails;
        this.alert = alert;
    }

    public ResponseErrorModel(String message, Boolean allItemsProcessed) {
        this.message = message;
        this.allItemsProcessed = allItemsProcessed;
    }

    public ResponseErrorModel(String message) {
        this.message = message;
    }

    public ResponseErrorModel() {
    }

    /**
     * True only when allItemsProcessed is explicitly false. Null and true both give false, so an
     * absent flag never counts as a failure.
     */
    public boolean allItemsProcessedFailed() {
        Boolean allItemsProcessed = this.allItemsProcessed;
        return allItemsProcessed != null && !allItemsProcessed;
    }

    /**
     * Returns the same object as getAlertModel, typed as the Alert interface.
     */
    public Alert getAlert() {
        return getAlertModel();
    }

    public AlertModel getAlertModel() {
        return this.alert;
    }

    /**
     * Maps 0 to null, so an unset code reads as missing. A stored 404 comes back as Integer 404.
     */
    public Integer getCode() {
        int code = this.code;
        return code != 0 ? Integer.valueOf(code) : null;
    }

    /**
     * The raw cast exposes the stored list itself as ErrorDetail. It is null when no details were
     * supplied.
     */
    public List<ErrorDetail> getErrorDetails() {
        return (List) this.errorDetails;
    }

    public String getMessage() {
        return this.message;
    }

    public void setErrorDetails(List<ErrorDetailModel> errorDetails) {
        this.errorDetails = errorDetails;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Package-private base for responses carrying an alert, a message and a typed entity. Each
 * subclass supplies the entity through getEntity.
 */
package com.dorvolin.footytips.data.model;

import model.Alert;

abstract class MessageModel<T> {
    private AlertModel alert;
    private String message;

    public abstract T getEntity();

    public Alert getAlert() {
        return alert;
    }

    public String getMessage() {
        return message;
    }
}

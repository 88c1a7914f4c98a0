/*
 * A title and message pair for an alert.
 */
package model;

public interface Alert {
    String getTitle();

    String getMessage();
}

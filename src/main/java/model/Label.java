/*
 * A label offered in both a full form and a short form.
 */
package model;

public interface Label {
    String getFullLabel();

    String getShortLabel();
}

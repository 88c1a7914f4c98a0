/*
 * An action made of a label paired with a URL.
 */
package model;

public interface Action {
    String getLabel();

    String getUrl();
}

/*
 * A labelled option holding a value of type T, flagged when it is the default.
 */
package model;

public interface OptionItem<T> {
    String getLabel();

    T getValue();

    boolean isDefault();
}

/*
 * A description paired with an integer id.
 */
package model;

public interface AddSportBinding {
    String getDescription();

    int getId();
}

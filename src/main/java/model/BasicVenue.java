/*
 * A venue's integer id and its name.
 */
package model;

public interface BasicVenue {
    int getId();

    String getName();
}

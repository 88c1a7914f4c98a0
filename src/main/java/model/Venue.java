/*
 * A VenueEntity under another name that adds no members.
 */
package model;

public interface Venue extends VenueEntity {
}

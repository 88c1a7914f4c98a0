/*
 * A BasicVenue under another name that adds no members; Venue extends it.
 */
package model;

public interface VenueEntity extends BasicVenue {
}

/*
 * A logo's display assets together with its tracking URLs.
 */
package model;

public interface EditorialLogo {
    EditorialDisplay getDisplay();

    EditorialTracking getTrackers();
}

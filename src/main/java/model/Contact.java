/*
 * A contact's display name, email address and image URI.
 */
package model;

public interface Contact {
    String getDisplayName();

    String getEmailAddress();

    String getImageURI();
}

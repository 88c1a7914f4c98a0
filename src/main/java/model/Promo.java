/*
 * A promotion's description, image URL, confirmation message and opening date.
 */
package model;

import java.util.Date;

public interface Promo {
    String getConfirmationMessage();

    String getDescription();

    String getImageURL();

    Date getOpenDateTime();
}

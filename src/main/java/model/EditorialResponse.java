/*
 * A list of editorials plus a single logo.
 */
package model;

import java.util.List;

public interface EditorialResponse {
    List<Editorial> getEditorials();

    EditorialLogo getLogo();
}

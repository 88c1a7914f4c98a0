/*
 * A UserSource under another name, with no members of its own.
 */
package entity;

import model.UserSource;

public interface SuggestedUserSource extends UserSource {
}

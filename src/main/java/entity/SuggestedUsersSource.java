/*
 * Exposes a single list of suggested users and nothing else.
 */
package entity;

import java.util.List;

public interface SuggestedUsersSource {
    List<SuggestedUserSource> getUsers();
}

/*
 * A user id, first and last names, and a map of targeting data from string to string.
 */
package entity;

import java.util.Map;

public interface UserEntity {
    int getUserId();

    String getFirstName();

    String getLastName();

    Map<String, String> getTargetingData();
}

/*
 * A user profile built on UserEntity: names, email, gender, image, join and registration dates,
 * team, league, swid, favourite teams, targeting data, type and ids.
 */
package model;

import entity.UserEntity;

import java.util.Date;
import java.util.Map;

public interface User extends UserEntity {
    Boolean getAgreedToTerms();

    String getDisplayName();

    String getEmailAddress();

    /**
     * Favourite teams arrive as a map from string keys to integer values.
     */
    Map<String, Integer> getFavouriteTeams();

    String getFirstName();

    Integer getGender();

    Image getImage();

    String getImageFileName();

    Date getJoinDateTime();

    String getLastName();

    String getLeague();

    String getOriginDisplayName();

    String getPostCode();

    String getRegistrationDate();

    String getSwid();

    Map<String, String> getTargetingData();

    Integer getTeamId();

    String getType();

    /**
     * The user id is a plain int, unlike the nullable team id.
     */
    int getUserId();

    String getUserName();
}

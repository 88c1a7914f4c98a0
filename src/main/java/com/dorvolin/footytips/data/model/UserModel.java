/*
 * Full user record behind the User interface, with mostly read-only fields plus setters for first
 * and last name, image file name, origin display name and targeting data. getFavouriteTeams
 * rebuilds a league-to-team map from the stored list on each call, and isActive treats a missing
 * flag as active.
 */
package com.dorvolin.footytips.data.model;

import model.Image;
import model.User;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserModel implements User {
    /**
     * Primitive, so getAgreedToTerms boxes it and never returns null, and an unset value reads as
     * false.
     */
    private boolean agreedToTerms;
    private String displayName;
    private String email;
    /**
     * Stored as a list, which getFavouriteTeams converts to a map keyed by league.
     */
    private List<FavouriteTeam> favouriteTeams;
    private String firstName;
    private Integer gender;
    private String imageFileName;
    private Date joinDateTime;
    private String lastName;
    private String league;
    private ImageModel image;
    private String originDisplayName;
    private String postCode;
    private String registrationDate;
    private String swid;
    private Map<String, String> targeting;
    private Integer teamId;
    private String type;
    private String username;
    private int userId;
    /**
     * Boxed so an absent value can be told apart from false, and isActive reads null as true.
     */
    private Boolean isActive;

    /**
     * Leaves every field at its default, so userId is 0 and the favourite team list is null.
     */
    public UserModel(){}
    /**
     * Sets only the user id, and every other field stays null, false or 0.
     */
    public UserModel(int userId){
        this.userId = userId;
    }

    @Override
    public Boolean getAgreedToTerms() {
        return agreedToTerms;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Reads the email field under the interface name getEmailAddress.
     */
    @Override
    public String getEmailAddress() {
        return email;
    }

    @Override
    public Map<String, Integer> getFavouriteTeams() {
        // The empty list is stored back into the field, so later calls skip this step and each one
        // returns an empty map.
        if (favouriteTeams == null) {
            favouriteTeams = Collections.emptyList();
        }
        // Sized to the list, but if two entries share a league the later one wins, so the map can
        // be smaller: entries (league A, 3) and (league A, 7) yield {league A=7}.
        Map<String, Integer> tFavouriteTeams = new HashMap<>(favouriteTeams.size());
        for (FavouriteTeam ft : favouriteTeams) {
            tFavouriteTeams.put(ft.league, ft.teamId);
        }
        return tFavouriteTeams;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public Integer getGender() {
        return gender;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public String getImageFileName() {
        return imageFileName;
    }

    @Override
    public Date getJoinDateTime() {
        return joinDateTime;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getLeague() {
        return league;
    }

    @Override
    public String getOriginDisplayName() {
        return originDisplayName;
    }

    @Override
    public String getPostCode() {
        return postCode;
    }

    @Override
    public String getRegistrationDate() {
        return registrationDate;
    }

    @Override
    public String getSwid() {
        return swid;
    }

    @Override
    public Map<String, String> getTargetingData() {
        // Returns the stored map itself, so changes through the result alter this model.
        return targeting;
    }

    @Override
    public Integer getTeamId() {
        return teamId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public String getUserName() {
        return username;
    }

    public boolean isActive() {
        // Example: null gives true, Boolean.FALSE gives false and Boolean.TRUE gives true.
        return isActive == null || isActive.booleanValue();
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setImageFileName(String imageFilename) {
        this.imageFileName = imageFilename;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOriginDisplayName(String originDisplayName) {
        this.originDisplayName = originDisplayName;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes the caller makes to it are seen
     * through getTargetingData.
     */
    public void setTargetingData(Map<String, String> targetingData) {
        this.targeting = targetingData;
    }
}

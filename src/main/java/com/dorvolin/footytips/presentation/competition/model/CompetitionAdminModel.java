package com.dorvolin.footytips.presentation.competition.model;

import androidx.annotation.Nullable;

import com.dorvolin.footytips.data.model.CompetitionLeagueDisplayModel;

import java.util.ArrayList;
import java.util.List;

import ladder.LadderItem;
import model.UserSource;

/**
 * A competition as its own screens show and edit it: name and logo, the admin-written texts, the
 * entry code, the member count and what this user may do in it.
 *
 * <p>Some values have two names, one per screen family: welcome = description (the welcome
 * message), prizes = phone, fees = email (the entry fee text), privacy = entryCode (the password),
 * open = noEntryCode.
 */
public class CompetitionAdminModel {
    private int id;
    @Nullable
    private String name;
    @Nullable
    private String logo;
    @Nullable
    private String description;
    @Nullable
    private String phone;
    @Nullable
    private String email;
    @Nullable
    private String entryCode;
    private boolean noEntryCode;
    private int memberCount;
    private boolean joined;
    private boolean member;
    private boolean adminOrAssistant;
    private boolean admin;
    private boolean isPublic;
    private boolean readOnly;
    @Nullable
    private List<CompetitionLeagueDisplayModel> leagues;
    @Nullable
    private List<LadderItem> ladders;
    @Nullable
    private String url;
    private List<UserSource> admins = new ArrayList<>();

    public CompetitionAdminModel() {
    }

    public CompetitionAdminModel(int id, @Nullable String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    /** The screen title: the competition's name. */
    @Nullable
    public String getTitle() {
        return name;
    }

    /** The logo's URL, or null. */
    @Nullable
    public String getLogo() {
        return logo;
    }

    public void setLogo(@Nullable String logo) {
        this.logo = logo;
    }

    /** The welcome message. */
    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public String getWelcome() {
        return description;
    }

    /** The prizes text. */
    @Nullable
    public String getPhone() {
        return phone;
    }

    public void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    @Nullable
    public String getPrizes() {
        return phone;
    }

    /** The entry fee text. */
    @Nullable
    public String getEmail() {
        return email;
    }

    public void setEmail(@Nullable String email) {
        this.email = email;
    }

    @Nullable
    public String getFees() {
        return email;
    }

    /** The password members need to join, or null/empty for none. */
    @Nullable
    public String getEntryCode() {
        return entryCode;
    }

    public void setEntryCode(@Nullable String entryCode) {
        this.entryCode = entryCode;
    }

    @Nullable
    public String getPrivacy() {
        return entryCode;
    }

    /** True when joining needs no password. */
    public boolean getNoEntryCode() {
        return noEntryCode;
    }

    public void setNoEntryCode(boolean noEntryCode) {
        this.noEntryCode = noEntryCode;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /** True once this user joined from the competition's screen. */
    public boolean getJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    /** True when the server says this user is a member, or once they joined on its screen. */
    public boolean isMember() {
        return member || joined;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean isAdminOrAssistant() {
        return adminOrAssistant;
    }

    public void setAdminOrAssistant(boolean adminOrAssistant) {
        this.adminOrAssistant = adminOrAssistant;
    }

    /** True when this user is the competition's administrator (not an assistant). */
    public boolean getAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    /** True when this user may only look (no invites, no settings). */
    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /** The leagues the competition plays in, or null when not loaded (the mapper always sets them). */
    public List<CompetitionLeagueDisplayModel> getLeagues() {
        return leagues;
    }

    public void setLeagues(@Nullable List<CompetitionLeagueDisplayModel> leagues) {
        this.leagues = leagues;
    }

    /** The competition's ladders (the mapper sets them), or null before. */
    public List<LadderItem> getLadders() {
        return ladders;
    }

    public void setLadders(@Nullable List<LadderItem> ladders) {
        this.ladders = ladders;
    }

    /** The competition's link, shown to its admins and copied to share it. */
    @Nullable
    public String getUrl() {
        return url;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    /** True when joining needs no password (the padlock shows open). */
    public boolean getOpen() {
        return noEntryCode;
    }

    /** True once this user is a member: the member's own settings and leaving apply. */
    public boolean getReady() {
        return isMember();
    }

    /** The administrator, then the assistants. */
    public List<UserSource> getAdmins() {
        return admins;
    }

    public void setAdmins(List<UserSource> admins) {
        this.admins = admins;
    }
}

package com.dorvolin.footytips.data.repository;

import android.content.SharedPreferences;

import bi.q_2;
import bi.u_2;

import entity.UserEntity;

import com.dorvolin.footytips.data.model.UserModel;
import com.google.gson.reflect.TypeToken;

import ig.e_2;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import session.SessionRepository;
import session.TokenStore;

import storage.LocalStorage;

/**
 * Session store for the signed-in user, last tipped league and a session flag. The user is kept in
 * userSubject and mirrored in SharedPreferences, so the two must be updated together.
 */
@Singleton
public class SessionDataRepository implements SessionRepository {

    private final TokenStore tokenStore;
    private final LocalStorage storage;
    private final SharedPreferences prefs;
    private final e_2 gson;
    // Emits the currently stored user
    private final aj.a_2<UserEntity> userSubject;
    // Session flag, reset to false on logout
    private final aj.a_2<Boolean> stateSubject;

    @Inject
    public SessionDataRepository(e_2 gson, LocalStorage storage, SharedPreferences prefs, TokenStore tokenStore) {
        this.userSubject = aj.a_2.M();
        this.stateSubject = aj.a_2.N(Boolean.FALSE);
        this.storage = storage;
        this.prefs = prefs;
        this.gson = gson;
        this.tokenStore = tokenStore;

        // Seeds userSubject from preferences at construction. With nothing stored this is a user
        // with id 0, empty names and no targeting data.
        userSubject.c(loadUser());
    }

    @Override
    public u_2<String> getLastTippedLeague() {
        // The empty-string default means no league was tipped or the key was cleared. It is never
        // null.
        return u_2.q(prefs.getString("last_tipped_league", ""));
    }

    @Override
    public q_2<Boolean> observeState() {
        return this.stateSubject;
    }

    @Override
    public bi.b_2 clearLastTipped() {
        return bi.b_2.l(this::clearLastTip);
    }

    @Override
    public bi.b_2 logout() {
        return bi.b_2.l(this::clearSession);
    }

    @Override
    public bi.b_2 updateUser(UserEntity user) {
        return bi.b_2.l(() -> saveUser(user));
    }

    @Override
    public bi.b_2 setLastTipped(String league, String gameTypeSlug) {
        return bi.b_2.l(() -> saveLastTip(league, gameTypeSlug));
    }

    @Override
    public q_2<UserEntity> observeUser() {
        return this.userSubject.z();
    }

    @Override
    public u_2<UserEntity> getCurrentUser() {
        return this.userSubject.z().n();
    }

    @Override
    public bi.b_2 updateState(boolean state) {
        return bi.b_2.l(() -> setState(state));
    }

    private UserEntity loadUser() {
        // Absent keys fall back to id 0 and empty names, so loadUser never returns null.
        UserModel user = new UserModel(prefs.getInt("KEY_USER_ID", 0));
        user.setFirstName(prefs.getString("KEY_FIRST_NAME", ""));
        user.setLastName(prefs.getString("KEY_LAST_NAME", ""));

        // A null default tells a missing entry apart from a stored one. When it is missing,
        // targeting data is left unset rather than set to an empty map.
        String targetingJson = prefs.getString("KEY_TARGETING_DATA", null);
        if (targetingJson != null) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // The raw Map cast is needed because the type comes from a TypeToken. It is read back
            // from the string written in saveUser.
            user.setTargetingData((Map) gson.m(targetingJson, type));
        }

        return user;
    }

    /**
     * League and slug are removed together so one is never left without the other.
     */
    private void clearLastTip() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("last_tipped_league");
        editor.remove("last_tipped_gameTypeSlug");
        editor.apply();
    }

    /**
     * Clears the token, local storage and every session key, including those saveUser(null) keeps.
     * It then hands an empty UserModel and false to the subjects so observers see the logged-out
     * state.
     */
    private void clearSession() {
        tokenStore.setToken(null);
        storage.flush();

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("KEY_TOKEN_TYPE");
        editor.remove("KEY_USER_ID");
        editor.remove("KEY_FIRST_NAME");
        editor.remove("KEY_LAST_NAME");
        editor.remove("KEY_TARGETING_DATA");
        editor.remove("KEY_ALERTS_SHOWN");
        editor.remove("last_tipped_league");
        editor.remove("last_tipped_gameTypeSlug");
        editor.remove("decline_notification_permission");
        editor.apply();

        userSubject.c(new UserModel());
        stateSubject.c(Boolean.FALSE);
    }

    private void saveLastTip(String league, String gameTypeSlug) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_tipped_league", league);
        editor.putString("last_tipped_gameTypeSlug", gameTypeSlug);
        editor.apply();
    }

    private void saveUser(UserEntity user) {
        SharedPreferences.Editor editor = prefs.edit();

        // With null, the stored fields and KEY_ALERTS_SHOWN are removed, but userSubject is not
        // given a new value.
        if (user != null) {
            editor.putInt("KEY_USER_ID", user.getUserId());
            editor.putString("KEY_FIRST_NAME", user.getFirstName());
            editor.putString("KEY_LAST_NAME", user.getLastName());
            editor.putString("KEY_TARGETING_DATA", gson.v(user.getTargetingData()));
            userSubject.c(user);
        } else {
            editor.remove("KEY_USER_ID");
            editor.remove("KEY_FIRST_NAME");
            editor.remove("KEY_LAST_NAME");
            editor.remove("KEY_TARGETING_DATA");
            editor.remove("KEY_ALERTS_SHOWN");
        }

        // apply writes asynchronously, so a read straight after may still see old values.
        editor.apply();
    }

    private void setState(boolean state) {
        stateSubject.c(state);
    }
}

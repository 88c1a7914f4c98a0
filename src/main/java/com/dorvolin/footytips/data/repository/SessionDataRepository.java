/*
 * Keeps the signed-in user and the last tipped league in SharedPreferences and mirrors them into
 * two BehaviorSubjects, so observers get the latest value as soon as they subscribe. The
 * constructor loads the stored user into userSubject, so getCurrentUser and observeUser always
 * have a value to emit. Every write method wraps its private worker in Completable.fromAction, so
 * nothing changes until the caller subscribes. logout clears the token, storage and prefs first
 * and only then pushes an empty user and a false state.
 */
package com.dorvolin.footytips.data.repository;

import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import entity.UserEntity;

import com.dorvolin.footytips.data.model.UserModel;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import session.SessionRepository;
import session.TokenStore;

import storage.LocalStorage;

@Singleton
public class SessionDataRepository implements SessionRepository {

    private final TokenStore tokenStore;
    private final LocalStorage storage;
    private final SharedPreferences prefs;
    private final Gson gson;
    // Emits the currently stored user
    private final BehaviorSubject<UserEntity> userSubject;
    // Session flag, reset to false on logout
    private final BehaviorSubject<Boolean> stateSubject;

    /**
     * Seeds userSubject from prefs straight away, so firstOrError in getCurrentUser never fails
     * for lack of a value.
     */
    @Inject
    public SessionDataRepository(Gson gson, LocalStorage storage, SharedPreferences prefs, TokenStore tokenStore) {
        this.userSubject = BehaviorSubject.create();
        this.stateSubject = BehaviorSubject.createDefault(Boolean.FALSE);
        this.storage = storage;
        this.prefs = prefs;
        this.gson = gson;
        this.tokenStore = tokenStore;

        userSubject.onNext(loadUser());
    }

    @Override
    public Single<String> getLastTippedLeague() {
        // The pref is read when this method is called, not on subscribe, so a Single held across
        // setLastTipped keeps the old value; it gives "" when nothing is stored.
        return Single.just(prefs.getString("last_tipped_league", ""));
    }

    @Override
    public Observable<Boolean> observeState() {
        return this.stateSubject;
    }

    @Override
    public Completable clearLastTipped() {
        return Completable.fromAction(this::clearLastTip);
    }

    @Override
    public Completable logout() {
        return Completable.fromAction(this::clearSession);
    }

    @Override
    public Completable updateUser(UserEntity user) {
        return Completable.fromAction(() -> saveUser(user));
    }

    @Override
    public Completable setLastTipped(String league, String gameTypeSlug) {
        return Completable.fromAction(() -> saveLastTip(league, gameTypeSlug));
    }

    @Override
    public Observable<UserEntity> observeUser() {
        return this.userSubject.hide();
    }

    @Override
    public Single<UserEntity> getCurrentUser() {
        // BehaviorSubject replays its latest user at once, so this Single completes with the
        // current user without waiting for updateUser.
        return this.userSubject.hide().firstOrError();
    }

    @Override
    public Completable updateState(boolean state) {
        return Completable.fromAction(() -> setState(state));
    }

    private UserEntity loadUser() {
        // Missing keys fall back to id 0 and empty names, so a signed-out device still yields a
        // user object rather than null.
        UserModel user = new UserModel(prefs.getInt("KEY_USER_ID", 0));
        user.setFirstName(prefs.getString("KEY_FIRST_NAME", ""));
        user.setLastName(prefs.getString("KEY_LAST_NAME", ""));

        String targetingJson = prefs.getString("KEY_TARGETING_DATA", null);
        // A null map is saved through Gson as the text "null", which parses back to null here, so
        // the targeting data stays null.
        if (targetingJson != null) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            user.setTargetingData((Map) gson.fromJson(targetingJson, type));
        }

        return user;
    }

    private void clearLastTip() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("last_tipped_league");
        editor.remove("last_tipped_gameTypeSlug");
        editor.apply();
    }

    private void clearSession() {
        tokenStore.setToken(null);
        storage.flush();

        // apply() updates the in-memory prefs at once, so observers woken by the emissions below
        // already see the removed keys.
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

        userSubject.onNext(new UserModel());
        stateSubject.onNext(Boolean.FALSE);
    }

    private void saveLastTip(String league, String gameTypeSlug) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_tipped_league", league);
        editor.putString("last_tipped_gameTypeSlug", gameTypeSlug);
        editor.apply();
    }

    private void saveUser(UserEntity user) {
        SharedPreferences.Editor editor = prefs.edit();

        // Only this branch emits to userSubject; the null branch just removes the stored keys and
        // observers keep their last user.
        if (user != null) {
            editor.putInt("KEY_USER_ID", user.getUserId());
            editor.putString("KEY_FIRST_NAME", user.getFirstName());
            editor.putString("KEY_LAST_NAME", user.getLastName());
            editor.putString("KEY_TARGETING_DATA", gson.toJson(user.getTargetingData()));
            userSubject.onNext(user);
        } else {
            editor.remove("KEY_USER_ID");
            editor.remove("KEY_FIRST_NAME");
            editor.remove("KEY_LAST_NAME");
            editor.remove("KEY_TARGETING_DATA");
            editor.remove("KEY_ALERTS_SHOWN");
        }

        editor.apply();
    }

    private void setState(boolean state) {
        stateSubject.onNext(state);
    }
}

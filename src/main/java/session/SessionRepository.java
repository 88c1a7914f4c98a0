/*
 * Declares the session contract: the current user and a boolean state, each readable once or
 * observable for changes, plus the last-tipped league and game type, updating the user, and
 * logout.
 */
package session;

import entity.UserEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface SessionRepository {
    Single<String> getLastTippedLeague();

    Observable<Boolean> observeState();

    Completable clearLastTipped();

    Completable logout();

    Completable updateUser(UserEntity user);

    Completable setLastTipped(String league, String gameTypeSlug);

    Observable<UserEntity> observeUser();

    Single<UserEntity> getCurrentUser();

    Completable updateState(boolean state);
}

package callback;

import com.dorvolin.footytips.data.model.UserModel;

import cache.Cache;
import entity.UserEntity;
import io.reactivex.observers.DisposableObserver;
import model.User;
import profile.ProfileListener;
import user.UserDetails;

/**
 * Hands each user the session holds to the listener, null when signed out (user id 0). When the
 * user changes, the cache is cleared, so one user's answers are never served to another.
 */
public class SessionCallback extends DisposableObserver<UserEntity> {
    private final ProfileListener listener;
    private final Cache cache;
    private Integer lastUserId;

    public SessionCallback(ProfileListener listener, Cache cache) {
        this.listener = listener;
        this.cache = cache;
    }

    @Override
    public void onNext(UserEntity user) {
        if (lastUserId != null && lastUserId != user.getUserId()) {
            cache.clear();
        }
        lastUserId = user.getUserId();
        listener.onProfileLoaded(user.getUserId() == 0 ? null : new UserDetails(asUser(user)));
    }

    /**
     * The session keeps UserModels; any other entity is copied into one.
     */
    private static User asUser(UserEntity user) {
        if (user instanceof User) {
            return (User) user;
        }
        UserModel copy = new UserModel(user.getUserId());
        copy.setFirstName(user.getFirstName());
        copy.setLastName(user.getLastName());
        copy.setTargetingData(user.getTargetingData());
        return copy;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}

package profile;

import user.UserDetails;

public interface ProfileListener {
    /**
     * Called with null once no user is signed in.
     */
    void onProfileLoaded(UserDetails details);
}

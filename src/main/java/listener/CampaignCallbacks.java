package listener;

import user.UserDetails;

/** Gets the signed-in user's details. */
public interface CampaignCallbacks {
    void onUserLoaded(UserDetails data);
}

/*
 * RxJava single observer: on success the user response is mapped by PromotionRepository and the
 * result is passed to onUserLoaded.
 */
package loader;

import com.dorvolin.footytips.data.model.UserResponseModel;

import io.reactivex.observers.DisposableSingleObserver;
import listener.CampaignCallbacks;
import mapping.PromotionRepository;

/** Hands the signed-in user's details, mapped, to the callbacks; a failure delivers nothing. */
public class UserCampaignsCallback extends DisposableSingleObserver<UserResponseModel> {
    private final CampaignCallbacks callbacks;
    private final PromotionRepository mapper;

    public UserCampaignsCallback(CampaignCallbacks callbacks, PromotionRepository mapper) {
        this.callbacks = callbacks;
        this.mapper = mapper;
    }

    /**
     * As a DisposableSingleObserver it gets at most one of onSuccess or onError, and neither once
     * it is disposed.
     */
    @Override
    public void onSuccess(UserResponseModel response) {
        callbacks.onUserLoaded(mapper.map(response));
    }

    @Override
    public void onError(Throwable e) {
    }
}

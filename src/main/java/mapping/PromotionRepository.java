package mapping;

import com.dorvolin.footytips.data.model.UserResponseModel;

import javax.inject.Inject;

import user.UserDetails;

/** Maps the server's user answer to the user details the account screens show. */
public class PromotionRepository {
    @Inject
    public PromotionRepository() {
    }

    public UserDetails map(UserResponseModel response) {
        return new UserDetails(response.getUser());
    }
}

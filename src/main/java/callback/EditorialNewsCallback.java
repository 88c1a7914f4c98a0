package callback;

import com.dorvolin.footytips.domain.tipping.entity.EditorialNewsResponse;

/** Where a news list arrives, or that it could not be loaded. */
public interface EditorialNewsCallback {
    void onEditorialNewsLoaded(EditorialNewsResponse response);

    void onEditorialNewsFailed();
}

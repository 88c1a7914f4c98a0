package o6;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

/** Hears how a request to join a competition ended. */
public interface JoinListener {
    void onJoinSuccess();

    void onJoinFailure(ErrorDisplayModel errorModel);
}

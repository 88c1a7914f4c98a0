package listener;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

/** Told when joining the competition failed (e.g. a wrong entry code). */
public interface JoinFailureListener {
    void onJoinFailure(ErrorDisplayModel errorDisplayModel);
}

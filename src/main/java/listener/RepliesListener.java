package listener;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import contract.RepliesPresenter;

/** The replies view model as its use-case callbacks see it: the replies presenter, plus errors. */
public interface RepliesListener extends RepliesPresenter {
    void onError(ErrorDisplayModel error);
}

package listener;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import contract.CommentsPresenter;

/** The wall view model as its use-case callbacks see it: the comments presenter, plus errors. */
public interface WallListener extends CommentsPresenter {
    void onError(ErrorDisplayModel error);
}

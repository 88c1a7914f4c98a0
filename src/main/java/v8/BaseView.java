package v8;

import android.content.Context;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

/** A screen that shows errors and messages to the user. */
public interface BaseView extends HostView {
    void showErrorDialog(ErrorDisplayModel errorDisplayModel);

    Context getViewContext();

    void showMessage(String message);
}

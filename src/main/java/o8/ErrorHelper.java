/*
 * Sends a screen's error to the log and then to that screen's error dialog, and shows plain
 * messages as a snackbar through SnackbarUtils. Its static methods keep no state.
 */
package o8;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorvolin.footytips.domain.entity.ConfigEntity;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import logging.Logger;
import v8.BaseView;

/** How screens report an error: logged, then shown in the screen's error dialog. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void handleError(BaseView view, @Nullable ConfigEntity config, ErrorDisplayModel error, Logger logger) {
        // An error that carries a throwable is logged with it under the screen's class name, and
        // one without a throwable is logged as a warning. String.valueOf writes a null message as
        // "null" instead of failing.
        if (error.getThrowable() != null) {
            logger.logError(error.getThrowable(), view.getClass().getSimpleName(), String.valueOf(error.getMessage()));
        } else {
            logger.log(Log.WARN, view.getClass().getSimpleName(), String.valueOf(error.getMessage()));
        }
        view.showErrorDialog(error);
    }

    public static void showMessage(String message, @Nullable View view) {
        // With a null view nothing is shown.
        if (view != null) {
            SnackbarUtils.show(message, view);
        }
    }
}

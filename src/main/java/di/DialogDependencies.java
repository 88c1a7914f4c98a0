package di;

import analytics.Analytics;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import logging.Logger;
import x4.ConfigModel;

/**
 * What BaseDialogFragment injects, for its dialogs that have no Hilt_ base (the member filters and
 * new comment sheets): it takes them from the app's component when it is created.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface DialogDependencies {
    Analytics analytics();

    Logger logger();

    ConfigModel configModel();
}

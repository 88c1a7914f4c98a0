package di;

import a8.NavigationManager;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** What a bracket row hands its team widgets: the app's navigator (a team's price opens its link). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface BracketWidgetEntryPoint {
    NavigationManager navigationManager();
}

package listener;

import config.AppConfig;

/**
 * A screen or view model that takes the app config once it has loaded.
 */
public interface ConfigurableView {
    void setConfig(AppConfig config);
}

package callback;

import com.dorvolin.footytips.data.model.UserSettingGroupModel;

import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;
import logging.Logger;
import model.SettingsOption;

/**
 * Puts each of the user's settings on the logger as a custom key (group.option = selected), so
 * error reports carry them.
 */
public class SettingsCallback extends DisposableSingleObserver<List<UserSettingGroupModel>> {
    private final Logger logger;

    public SettingsCallback(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void onSuccess(List<UserSettingGroupModel> groups) {
        for (UserSettingGroupModel group : groups) {
            for (SettingsOption option : group.getOptions()) {
                logger.setCustomKey(group.getName() + "." + option.getName(), option.getSelected());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        logger.logError(e, "SettingsCallback", "settings request failed");
    }
}

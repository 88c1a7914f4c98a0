package config;

import com.dorvolin.footytips.data.model.ConfigModel;
import com.dorvolin.footytips.domain.entity.ConfigEntity;

import model.HelpItem;

/**
 * The app config the server sends, with the lookups the screens make on it.
 */
public class AppConfig extends ConfigModel implements ConfigEntity {

    /**
     * The help text stored under key, or null when the config has none.
     */
    public String helpFor(String key) {
        if (getHelpText() != null) {
            for (HelpItem item : getHelpText()) {
                if (item.getId().equals(key)) {
                    return item.getValue();
                }
            }
        }
        return null;
    }

    /**
     * The league logo template with {league} and {type} filled in; null when there is no
     * template.
     */
    public String logoUrl(String slug, String type) {
        String template = getLeagueLogo();
        return template == null ? null : template.replace("{league}", slug).replace("{type}", type);
    }

    /**
     * Whether sign-in through OneID is switched on.
     */
    public boolean isEnabled() {
        return isOneIdEnabled();
    }
}

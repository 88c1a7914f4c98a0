package alert;

import model.Alert;

/**
 * The alert an API error carries in its body, as the domain hands it on.
 */
public class AlertModel2 implements Alert {
    private final String title;
    private final String message;

    public AlertModel2(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getMessage() {
        return message;
    }
}

package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what a form is missing, to tell the user in one message: "Please enter " +
 * errorMessage(), e.g. "your name, your email and you accept the terms".
 */
public class FieldValidator {

    private final List<String> errors = new ArrayList<>();

    public void addError(String error) {
        errors.add(error);
    }

    public int errorCount() {
        return errors.size();
    }

    /** The errors in order, separated by commas with "and" before the last. */
    public String errorMessage() {
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < errors.size(); i++) {
            if (i > 0) {
                message.append(i == errors.size() - 1 ? " and " : ", ");
            }
            message.append(errors.get(i));
        }
        return message.toString();
    }
}

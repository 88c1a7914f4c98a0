/*
 * Gives a field name paired with an error message for it.
 */
package error;

public interface ErrorDetail {
    String getField();

    String getMessage();
}

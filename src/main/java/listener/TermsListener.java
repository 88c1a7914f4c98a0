/*
 * Callback that receives the terms text, as a string, once it is loaded.
 */
package listener;

public interface TermsListener {
    void onTermsLoaded(String terms);
}

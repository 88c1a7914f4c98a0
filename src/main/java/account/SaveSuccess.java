package account;

/** The account screens' name for a profile update that succeeded. */
public abstract class SaveSuccess extends SaveResult {
}

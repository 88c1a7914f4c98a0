package contract;

/**
 * The account screen's list rows report their actions through this contract.
 */
public interface AccountContract {

    /** Actions of the account heading row. */
    interface Listener {
        void onLogout();

        void onAddImage();
    }
}

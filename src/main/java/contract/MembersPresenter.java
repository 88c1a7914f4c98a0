package contract;

/**
 * Handles the bulk actions of the members admin controls.
 */
public interface MembersPresenter {
    void onCancelClicked();

    void onDeleteClicked();

    void onPaidClicked();
}

package contract;

/**
 * The invitation selection of one competition: users picked by id and addresses typed in, and the
 * news that the invitations went out.
 */
public interface InvitationsListener {
    boolean isUserSelected(int userId);

    boolean isEmailSelected(String email);

    void setUserSelected(int userId, boolean set);

    void setEmailSelected(String email, boolean set);

    void onInvitationsSent();
}

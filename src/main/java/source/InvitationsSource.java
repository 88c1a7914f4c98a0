/*
 * Lists the invitees of a competition by email address and user id.
 */
package source;

import java.util.List;

public interface InvitationsSource {
    List<String> getEmailAddresses();

    List<Integer> getUserIds();
}

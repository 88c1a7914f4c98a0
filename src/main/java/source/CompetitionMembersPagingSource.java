/*
 * One page of competition members, each carrying paid and edit flags.
 */
package source;

import java.util.List;

public interface CompetitionMembersPagingSource {
    List<MemberSource> getUsers();
}

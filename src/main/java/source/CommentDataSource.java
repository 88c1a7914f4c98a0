/*
 * Exposes one comment's text, date, author id and the viewer's delete and report flags.
 */
package source;

import java.util.Date;

public interface CommentDataSource {
    boolean canDelete();

    boolean canReport();

    Date getDate();

    String getText();

    int getUserId();

    boolean hasReported();
}

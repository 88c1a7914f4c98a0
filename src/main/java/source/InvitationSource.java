/*
 * Exposes one competition invite: invite id, competition id, name, password and image.
 */
package source;

import com.dorvolin.footytips.data.model.ImageModel;

public interface InvitationSource {
    int getCompetitionId();

    int getCompetitionInviteId();

    String getCompetitionName();

    String getCompetitionPassword();

    ImageModel getImage();
}

/*
 * Exposes a competition's id, name, slug, type, image and ladders, plus the viewer's
 * administrator, assistant and member flags and whether it is public.
 */
package source;

import entity.LadderSource;

import com.dorvolin.footytips.data.model.ImageModel;
import java.util.List;

public interface CompetitionSource {
    int getId();

    List<LadderSource> getLadders();

    String getName();

    String getSlug();

    String getType();

    boolean isAdministrator();

    boolean isAssistant();

    boolean isMember();

    boolean isPublic();

    ImageModel getImage();
}

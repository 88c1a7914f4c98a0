package ladder;

import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import java.util.ArrayList;
import java.util.List;

import model.Image;
import model.UserSource;
import paging.Identifiable;

/**
 * One rung of a ladder: whose it is, their rank and movement, their round and total scores as
 * shown ("52 (4)": the score, then the margin in brackets), the badges of the round (admin
 * adjusted, joker played, all correct) and, in who-tipped-what mode, their tips for the round.
 */
public class Rung implements Identifiable {
    public User user = new User();
    /** The rank, or null when unranked. */
    public Integer rank;
    /** "up", "down" or "none". */
    public String movement;
    public String roundScore = "";
    public String totalScore = "";
    public boolean adminAdjusted;
    public boolean jokerRound;
    public boolean allCorrect;
    public List<TipDataEntity> tips = new ArrayList<>();

    @Override
    public int getId() {
        return user.id;
    }

    /** The tip for the match, or null when the user has none there. */
    public TipDataEntity tipFor(int eventId) {
        for (TipDataEntity tip : tips) {
            if (tip.getEventId() == eventId) {
                return tip;
            }
        }
        return null;
    }

    /** The user on a rung; isCurrentUser marks the signed-in user. */
    public static class User implements UserSource {
        public int id;
        public boolean isCurrentUser;
        public String displayName;
        public Image image;

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public boolean isCurrentUser() {
            return isCurrentUser;
        }
    }
}

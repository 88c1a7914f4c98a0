package dashboard;

import model.Image;

public interface CompetitionRank {
    int getId();

    Image getImage();

    int getLadderId();

    String getLadderTitle();

    Integer getMaxRank();

    /** How the rank moved since the last round: "up", "down" or "none". */
    String getMovement();

    Integer getMovementSteps();

    String getName();

    Integer getRank();

    boolean isSiteLadder();
}

package dashboard;

import model.Image;

public interface CompetitionRank {
    int getId();

    Image getImage();

    int getLadderId();

    String getLadderTitle();

    Integer getMaxRank();

    Integer getMovementSteps();

    String getName();

    Integer getRank();

    boolean isSiteLadder();
}

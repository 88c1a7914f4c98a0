package entity;

/** The sport and league a competition is looked at in (its seasons are loaded for them). */
public interface CompetitionEntity {
    String getSport();

    String getLeague();
}

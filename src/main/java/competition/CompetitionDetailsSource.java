/*
 * Read-only details of a competition: id, name, fee, password, prizes, welcome.
 */
package competition;

public interface CompetitionDetailsSource {
    String getEntryFee();

    int getId();

    String getName();

    String getPassword();

    String getPrizes();

    String getWelcomeMessage();
}

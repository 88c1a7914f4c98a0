package g8;

/**
 * A team shown by name and flag, such as a team that has a bye.
 */
public class TeamInfo {
    public String name;
    public String flagUrl;

    public int id;
}

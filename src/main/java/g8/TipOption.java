package g8;

/** A promotion the user opts in to with their tips: its campaign and name. */
public class TipOption {
    public final int campaignId;
    public final String name;

    public TipOption(int campaignId, String name) {
        this.campaignId = campaignId;
        this.name = name;
    }
}

package o5;

/**
 * The share of tippers, 0 to 100, who picked one campaign option.
 */
public class CampaignStats {
    public double percentage;
}

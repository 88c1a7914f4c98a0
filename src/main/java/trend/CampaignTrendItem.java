/*
 * Declares a marker type with no methods or constants.
 */
package trend;

public interface CampaignTrendItem {
}

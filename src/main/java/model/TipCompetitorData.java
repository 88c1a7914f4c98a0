/*
 * A Competitor under another name that adds no members.
 */
package model;

public interface TipCompetitorData extends Competitor {
}

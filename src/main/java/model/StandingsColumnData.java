/*
 * Extends StandingsColumn without adding any members.
 */
package model;

public interface StandingsColumnData extends StandingsColumn {
}

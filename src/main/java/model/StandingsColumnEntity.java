/*
 * Extends StandingsColumnData without adding any members; Column builds on it.
 */
package model;

public interface StandingsColumnEntity extends StandingsColumnData {
}

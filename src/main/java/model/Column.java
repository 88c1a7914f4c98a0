/*
 * A StandingsColumnEntity under another name that adds no members.
 */
package model;

public interface Column extends StandingsColumnEntity {
}

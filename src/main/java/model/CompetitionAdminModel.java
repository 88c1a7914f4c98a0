/*
 * An empty interface that declares no methods of its own.
 */
package model;

public interface CompetitionAdminModel {
}

/*
 * A ScoreDetailEntity under this package's name that adds no members.
 */
package model;

import entity.ScoreDetailEntity;

public interface ScoreDetail extends ScoreDetailEntity {
}

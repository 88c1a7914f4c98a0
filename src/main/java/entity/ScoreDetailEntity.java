/*
 * Adds nothing to Score; it is the same type under another name.
 */
package entity;

import model.Score;

public interface ScoreDetailEntity extends Score {
}

/*
 * Immutable pairing of a ladder id with a list of round numbers. Value equality and hashing are
 * based on both, so instances work as keys in sets and maps.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.JokerRoundEntity;

import java.util.List;
import java.util.Objects;

public class JokerRoundModel implements JokerRoundEntity {

    private final int ladderId;
    private final List<Integer> rounds;

    public JokerRoundModel(int ladderId, List<Integer> rounds) {
        this.ladderId = ladderId;
        this.rounds = rounds;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = true;
        if (this == o) {
            return true;
        }

        // Instances of subclasses never equal a JokerRoundModel, because the classes must match
        // exactly.
        if (o == null || getClass() != o.getClass()) {
            equals = false;
        } else {
            JokerRoundModel otherModel = (JokerRoundModel) o;
            // List equality depends on order. Ladder 3 with rounds [1, 2] does not equal ladder 3
            // with [2, 1]. Objects.equals treats two null lists as equal.
            if (ladderId != otherModel.getLadderId() || !Objects.equals(rounds, otherModel.getRounds())) {
                equals = false;
            }
        }

        return equals;
    }

    @Override
    public int getLadderId() {
        return ladderId;
    }

    @Override
    public List<Integer> getRounds() {
        return rounds;
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ladderId, rounds);
    }
}

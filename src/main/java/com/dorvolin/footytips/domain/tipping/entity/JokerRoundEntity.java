/*
 * Round numbers listed against one ladder id.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface JokerRoundEntity {
    int getLadderId();

    List<Integer> getRounds();
}

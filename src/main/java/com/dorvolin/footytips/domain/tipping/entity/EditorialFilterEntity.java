/*
 * Wraps a list of filter strings for editorial content.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface EditorialFilterEntity {

    List<String> getFilters();
}

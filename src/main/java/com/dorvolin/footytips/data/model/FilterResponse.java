/*
 * List of filter strings that is both public and returned by getFilters, so edits through either
 * are shared.
 */
package com.dorvolin.footytips.data.model;

import com.dorvolin.footytips.domain.tipping.entity.EditorialFilterEntity;

import java.util.List;

public class FilterResponse implements EditorialFilterEntity {
    public List<String> filters;

    @Override
    public List<String> getFilters() {
        return this.filters;
    }
}

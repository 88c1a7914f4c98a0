/*
 * Paging counters for a result list: count, limit, offset and total. All four are ints that read 0
 * when unset, and nothing here checks them against each other.
 */
package com.dorvolin.footytips.data.model;

import model.Paging;

public class PagingModel implements Paging {
    private int resultsCount;
    private int resultsLimit;
    private int resultsOffset;
    private int resultsTotal;

    @Override
    public int getResultsCount() {
        return resultsCount;
    }

    @Override
    public int getResultsLimit() {
        return resultsLimit;
    }

    @Override
    public int getResultsOffset() {
        return resultsOffset;
    }

    @Override
    public int getResultsTotal() {
        return resultsTotal;
    }
}

/*
 * One page's result counters: count, limit, offset and total.
 */
package model;

public interface Paging {
    int getResultsCount();

    int getResultsLimit();

    int getResultsOffset();

    int getResultsTotal();
}

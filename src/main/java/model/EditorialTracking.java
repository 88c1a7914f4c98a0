/*
 * Click and impression URLs that make up an editorial's tracking.
 */
package model;

public interface EditorialTracking {
    String getClickUrl();

    String getImpressionUrl();
}

/*
 * Adds nothing to PagingModel and carries exactly the same methods.
 */
package model;

public interface PagingModel2 extends PagingModel {
}

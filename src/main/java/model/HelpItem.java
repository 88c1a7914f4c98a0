/*
 * A help text entry made of a string id and its value.
 */
package model;

public interface HelpItem {
    String getId();

    String getValue();
}

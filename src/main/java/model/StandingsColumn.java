/*
 * A standings column's name and its Label, which has full and short forms.
 */
package model;

public interface StandingsColumn {
    Label getLabel();

    String getName();
}

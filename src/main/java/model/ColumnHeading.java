package model;

/**
 * One column of a league table: which value it shows (1 position, 2 team, 3 odds, 4 played,
 * 5 won, 6 drawn, 7 lost, 8 for, 9 against, 10 difference, 11 points, 12 bonus points, 13 win %,
 * 14 streak, 15 percentage, 16 form, 17 rating) and its heading.
 */
public class ColumnHeading {
    public final int columnId;
    public final String title;

    public ColumnHeading(int columnId, String title) {
        this.columnId = columnId;
        this.title = title;
    }
}

package pager;

/** The tutorial's host: moves on to the next page, or closes after the last. */
public interface TutorialNavigation {
    void nextPage();
}

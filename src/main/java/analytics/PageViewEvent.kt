package analytics

/**
 * A page view of a screen, such as a home league page: equal when section, page, league and
 * sport are, so a screen can tell whether what it tracks has changed.
 */
class PageViewEvent(section: String, page: String?, league: Any?, sport: Any?) :
    ScreenEvent(section, page, league, sport) {

    override fun equals(other: Any?): Boolean =
        other is PageViewEvent && section == other.section && page == other.page &&
            league == other.league && sport == other.sport

    override fun hashCode(): Int = listOf(section, page, league, sport).hashCode()
}

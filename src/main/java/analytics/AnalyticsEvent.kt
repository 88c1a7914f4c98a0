package analytics

/**
 * One tracked action: a section, the page or action within it, and the league and sport it
 * concerns, when there is one.
 */
open class AnalyticsEvent @JvmOverloads constructor(
    val section: String,
    val page: String? = null,
    val league: Any? = null,
    val sport: Any? = null
) {
    val name: String
        get() = listOfNotNull(section, page, league, sport).joinToString(":")
}

/** A screen view. */
open class ScreenEvent @JvmOverloads constructor(section: String, page: String? = null, league: Any? = null, sport: Any? = null) :
    AnalyticsEvent(section, page, league, sport)

/** A screen view, as the newer screens name it. */
class AnalyticsEvent2 @JvmOverloads constructor(section: String, page: String? = null, league: Any? = null, sport: Any? = null) :
    ScreenEvent(section, page, league, sport)

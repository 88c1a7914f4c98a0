package dashboard

/**
 * The leagues shown as home pages: [title] is the slug of the league last tipped (blank when
 * none), which the pager opens on; each league has its id, its type (1 and 2 are shown as pages)
 * and its slug.
 */
data class DashboardLeagueModel(
    val title: String,
    val leagues: List<LeagueItem>
) {
    data class LeagueItem(
        val id: Int,
        val type: Int,
        val slug: String
    )
}

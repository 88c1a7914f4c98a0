package dashboardview

/** Moves between the home pager's pages and follows a page's loading; a tap on a heading opens the standings. */
interface DashboardNavigationListener {
    fun goToPreviousPage()
    fun goToNextPage()
    fun onLoadingChanged(isLoading: Boolean)
    fun onNoOp()

    /** A tap on a rows heading (e.g. the competitions). */
    fun onStandingsTapped() {}
}

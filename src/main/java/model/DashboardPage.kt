package model

import dashboard.DashboardLeagueModel

/**
 * What one page of the home pager shows, kept alongside the pager's page list: a league's page,
 * a full-page ad, or (with neither) the placeholder page shown before the leagues arrive. Pages
 * compare by identity, so the pager can find the very page it picked.
 */
class DashboardPage(
    val league: DashboardLeagueModel.LeagueItem? = null,
    val isAdvertisement: Boolean = false,
    val isSelected: Boolean = false
) {
    constructor(isAdvertisement: Boolean) : this(null, isAdvertisement, false)
}

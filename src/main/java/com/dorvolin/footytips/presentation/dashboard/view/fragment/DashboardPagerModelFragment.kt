/*
 * Base for dashboard pager fragments that describes each page as a ContentItem. Ad pages get a
 * fixed key, and every other page gets a PagerModel built from the league id in its arguments.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment

import pager.PagerModel

import com.dorvolin.footytips.presentation.view.fragment.base.BasePagerFragment

import androidx.viewbinding.ViewBinding

import content.ContentItem

abstract class DashboardPagerModelFragment<B: ViewBinding> : BasePagerFragment<B>() {

    companion object

    /**
     * A fragment without arguments throws at requireArguments, and a missing key yields league id
     * 0.
     */
    fun createPagerModel(): ContentItem {
        return if (this is DashboardAdvertisementFragment)
            ContentItem("PAGER_DASHBOARD_ADVERTISEMENT")
        else
            PagerModel(leagueId = requireArguments().getInt("KEY_LEAGUE_ID"))
    }
}

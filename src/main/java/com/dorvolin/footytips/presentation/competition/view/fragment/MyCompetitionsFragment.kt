/*
 * Lists the user's competitions as a pager page, with AdAdapter wrapping the CompetitionsAdapter
 * so ad banners appear among the items. The UserCompsViewModel is taken from the activity in
 * onCreate. The view observes the LiveData returned by getUserComps(true), and onResume and
 * onFragmentResume call it again to request fresh data. The header starts competition creation
 * through the activity-scoped CreateCompViewModel, and choosing a competition through the
 * CompetitionNavigator callback opens its dashboard deep link.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import adapters.CompetitionsAdapter
import ads.AdsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import callback.FragmentCallback
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.ads.AdAdapter
import com.dorvolin.footytips.presentation.competition.model.CompetitionModel
import com.dorvolin.footytips.presentation.competition.model.UserCompsViewModel
import com.dorvolin.footytips.presentation.competition.model.creation.CreateCompViewModel
import com.squareup.picasso.Picasso
import databinding.FragmentMyCompetitionsBinding
import decoration.ItemHeadingDecoration
import javax.inject.Inject
import navigation.CompetitionNavigator

class MyCompetitionsFragment : Hilt_MyCompetitionsFragment<FragmentMyCompetitionsBinding>(), CompetitionNavigator {

    override fun getTitle(): String = getString(R.string.my_competitions)

    private lateinit var adapter: CompetitionsAdapter
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var ads: AdsManager
    private lateinit var viewModel: UserCompsViewModel
    private var adAdapter: AdAdapter? = null
    override fun shouldShowSearchIcon(): Boolean = true

    override fun isRootScreen(): Boolean? = true

    override fun isPagerMode(): Boolean = true

    fun showCreateCompetition() {
        // The creation view model is reset before navigating, and its errors are routed to this
        // fragment.
        val viewModel = ViewModelProvider(requireActivity()).get(CreateCompViewModel::class.java)
        viewModel.errorData.observe(this, Observer(FragmentCallback(this)))
        viewModel.reset()
        navigator().navigateTo("footytips://deep-link/createcompetition", "BACK_STACK_CREATE_COMP")
    }
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMyCompetitionsBinding {
        return FragmentMyCompetitionsBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().run {
            ViewModelProvider(this).get(UserCompsViewModel::class.java).apply {
                // This observer follows the fragment's lifetime, unlike the per-view onError
                // observer added in onViewCreated.
                errorData.observe(this@MyCompetitionsFragment, Observer(FragmentCallback(this@MyCompetitionsFragment)))
            }
        }.apply {
            viewModel = this
        }
    }

    override fun onDestroyView() {
        adAdapter = null
        // Both adapters belong to the current view, so they are dropped together with it.
        binding?.list?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUserComps(true)
    }

    private fun updateCompetitions(items: List<CompetitionModel>) {
        adapter.run {
            // Receiving items ends the loading state, and the empty view shows only for an empty
            // list.
            isLoading = false
            setItems(items)
        }
        binding?.empty?.apply {
            isVisible = items.isEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorData.observe(viewLifecycleOwner, { model ->
            onError(model)
        })
        // The returned LiveData drives the list, while the other getUserComps(true) calls only
        // trigger reloads.
        viewModel.getUserComps(true).observe(viewLifecycleOwner, { items ->
            updateCompetitions(items)
        })
        requireBinding().list.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemHeadingDecoration(context, this, R.layout.list_item_view_heading_my_competitions))
        }
        // Recreated on each view creation, since it needs this view's context and the injected
        // Picasso.
        adapter = CompetitionsAdapter(requireContext(), picasso, this)
        adAdapter = AdAdapter(context, adapter, adViews, ads,
                R.string.adUnitComps, R.string.adContentCompetitionUrl, 1, 1,
                R.layout.list_item_ad_banner_cardview, false)
        requireBinding().list.adapter = adAdapter
        requireBinding().list.apply {
            // The header, not a list item, opens competition creation.
            requireBinding().header.root.setOnClickListener { showCreateCompetition() }
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        viewModel.getUserComps(true)
    }

    override fun openCompetitionDashboard(competitionId: Int, sport: Int, league: String) {
        // A selected competition is opened through the dashboard deep link built from its id,
        // sport and league.
        navigator().navigateTo(CompetitionDashboardFragment.buildDeepLink(competitionId, sport, league))
    }

    companion object Factory {

        /**
         * Exposed as a static field for Java callers, and used as this screen's deep-link address.
         */
        @JvmStatic
        val deepLink: String = "footytips://deep-link/competitions"

        @JvmStatic
        fun createInstance(): MyCompetitionsFragment {
            return MyCompetitionsFragment()
        }
    }

    override fun getDefaultPageIndex(): Int = 2
}

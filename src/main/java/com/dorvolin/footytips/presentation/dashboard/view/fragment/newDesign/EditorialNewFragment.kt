/*
 * Shows editorial news as a list under a row of filter tabs, with an optional logo above it.
 * onCreate gets the view model and reads two string arguments, and onViewCreated asks the view
 * model for filters and observes both filters and news. Each filter list rebuilds the tabs in
 * renderTabs, and selecting a tab asks the view model for that filter's news. When the news
 * arrives, renderLogo hands it to the adapter and shows or hides the logo. The selected tab index
 * is kept in two places: the view model's selectedIndex and a companion field that outlives any
 * single fragment instance.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign

import ads.AdsManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvolin.footytips.R
import com.dorvolin.footytips.domain.tipping.entity.EditorialNewsResponse
import com.dorvolin.footytips.presentation.dashboard.model.EditorialNewsViewModel
import com.dorvolin.footytips.presentation.dashboard.view.fragment.DashboardEditorialFragment
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import com.google.android.material.tabs.TabLayout
import callback.FragmentCallback
import adapters.EditorialNewsAdapter
import image.PicassoProvider
import listeners.EditorialItemClickListener
import javax.inject.Inject
import databinding.FragmentEditorialNewsBinding
import util.UrlUtils

class EditorialNewFragment: Hilt_EditorialNewFragment<FragmentEditorialNewsBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    private var adapter: EditorialNewsAdapter? = null
    @Inject
    lateinit var ads: AdsManager

    companion object {
        private const val TAG = "EditorialNewsFragment"
        /**
         * Companion state is shared by every instance and survives fragment recreation. The
         * delayed selection in renderTabs reads it and uses 0 when it is null.
         */
        private var selectedTabPosition: Int? = null
        /**
         * The arguments are read back in onCreate. In renderTabs, a filter equal to either
         * argument picks the initial tab.
         */
        fun newInstance(param1: String?, param2: String?) =
            EditorialNewFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        /**
         * Only non-null parameters are appended. With only param2 = "x" this gives "...?param2=x",
         * with both "?param1=a&param2=b", and with neither no "?" at all.
         */
        fun buildDeepLink(param1: String?, param2: String?): String {
            var deepLink = "footytips://deep-link/EditorialNewFragment"
            if (param1 != null || param2 != null) {
                deepLink += "?"
                if (param1 != null) {
                    deepLink += "param1=$param1"
                }
                if (param2 != null) {
                    if (!deepLink.endsWith('?')) deepLink += "&"
                    deepLink += "param2=$param2"
                }
            }
            return deepLink
        }

        fun setSelectedTab(integer: Int?) {
            selectedTabPosition = integer
        }
    }
    /**
     * Assigned in onCreate, so any use before then throws.
     */
    lateinit var editorialNewsViewModel: EditorialNewsViewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEditorialNewsBinding {
        return FragmentEditorialNewsBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Both the logo click and an item click use this. It adds a fixed tracking parameter to the
     * link and shows it in DashboardEditorialFragment through the navigator.
     */
    private fun openUrl(url: String) {
        navigator()
            .showFragment(
                DashboardEditorialFragment.newInstance(
                    UrlUtils.addParameter(url, "ex_cid=footytips_app_editorial_readMore")
                )
            )
    }

    /**
     * Besides the logo, this also passes the editorials to the adapter. The let { true } == true
     * test is true only when both logo and trackers are non-null. Otherwise the logo becomes
     * INVISIBLE, so it still takes up its space.
     */
    private fun renderLogo(editorialNewsResponse: EditorialNewsResponse) {
        logger().log(Log.INFO, TAG, "renderTabLayout" + editorialNewsResponse.editorials.size)
        adapter?.setEditorials(editorialNewsResponse.editorials)
        if (editorialNewsResponse.logo?.trackers?.let { true } == true) {
            requireBinding().editorialLogo?.visibility = View.VISIBLE
            editorialNewsResponse.logo?.let { logo ->
                PicassoProvider.forView(requireBinding().editorialLogo)
                    .load(Uri.parse(logo.display?.assets?.app?.logoURL)).resizeDimen(
                        R.dimen.editorial_logo_width,
                        R.dimen.editorial_logo_height
                    ).into(requireBinding()?.editorialLogo)
            }
            editorialNewsResponse.logo?.let { l ->
                l.trackers?.let { t ->
                    requireBinding().editorialLogo?.setOnClickListener { openUrl(t.app.clickURL) }
                }
            }
            // onTabSelected makes the logo unclickable, and it becomes clickable again only after
            // news for the new tab has arrived here.
            requireBinding().editorialLogo?.apply {
                isClickable = true
            }
        } else {
            requireBinding().editorialLogo?.visibility = View.INVISIBLE
        }
    }

    private fun renderTabs(filters: List<String>) {
        logger().log(Log.INFO, TAG, "renderTabLayout" + filters.size)
        // An earlier list's listener is dropped, and the new one is registered after the tabs are
        // added unselected, so rebuilding the list does not load news.
        requireBinding().tabLayout?.apply {
            removeAllTabs()
            clearOnTabSelectedListeners()
            filters.forEachIndexed { i, f ->
                val tab = requireBinding().tabLayout?.newTab()
                val tabView = LayoutInflater.from(this@EditorialNewFragment.context)
                    .inflate(R.layout.editorial_news_tablayout_item, null) as TextView
                // A stored view model index wins over the arguments. Otherwise the first matching
                // filter wins. For filters [A, B] with param1 = A and param2 = B, index 0 is set
                // at i = 0. At i = 1 the stored value is no longer null, so the position stays 0.
                // If nothing matches, the companion keeps whatever position it held before.
                if (editorialNewsViewModel.selectedIndex.value != null) {
                    EditorialNewFragment.selectedTabPosition = editorialNewsViewModel.selectedIndex.value
                } else {
                    if (f == param1 || f == param2) {
                        editorialNewsViewModel.selectedIndex.value = i
                        EditorialNewFragment.selectedTabPosition = i
                    }
                }
                tabView.text = f
                tab?.customView = tabView
                tab?.text = f
                addTab(tab!!, false)
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The tab text is both the filter passed to the view model and the title
                        // prefix. For tab text X, the title becomes "X News".
                        editorialNewsViewModel.loadEditorialNews(it.text.toString())
                        requireBinding().newsTitle?.text = ("${it.text} News")
                    }
                    (tab?.customView as TextView).setTextColor(Color.WHITE)
                    tab?.customView?.setBackgroundResource(R.drawable.tab_normal_blue)
                    requireBinding().editorialLogo?.apply {
                        isClickable = false
                    }
                    // The position is stored in both places. The companion field outlives this
                    // instance, and the view model copy is read first the next time tabs are
                    // built.
                    setSelectedTab(tab.position)
                    editorialNewsViewModel.selectedIndex.value = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab?.customView as TextView).setTextColor(Color.BLACK)
                    tab?.customView?.setBackgroundResource(R.drawable.tab_normal_white)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
            // Runs 200 ms later and checks binding() again, because the view may be gone by then.
            // With no stored position, tab 0 is selected.
            postDelayed({
                binding?.tabLayout?.apply {
                    val selectedTab = getTabAt(EditorialNewFragment.selectedTabPosition ?: 0)
                    (selectedTab?.customView as? TextView)?.setTextColor(Color.WHITE)
                    selectedTab?.customView?.setBackgroundResource(R.drawable.tab_normal_blue)
                    selectedTab?.select()
                }
            }, 200)
        }
    }

    override fun isPagerMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is an activity, the view model is scoped to it, so filters, news and
        // selectedIndex are shared with the activity and outlive this fragment. Otherwise it is
        // scoped to the fragment.
        editorialNewsViewModel =
            (activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this))
                .get(EditorialNewsViewModel::class.java)
        // The error observer is registered in onCreate against the fragment's own lifecycle, not
        // the view's, so it stays active across view recreation.
        editorialNewsViewModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the view model index is cleared here. The next renderTabs then chooses by
        // arguments, or else falls back to the companion position, which is not reset.
        editorialNewsViewModel.selectedIndex.value = null
    }

    /**
     * Nothing is written into outState. The tab position survives through the view model and the
     * companion field, not through the saved bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.apply {
            logger().log(Log.INFO, TAG, "onSaveInstanceState " + tabLayout?.selectedTabPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filters are requested on every view creation. Both observers use viewLifecycleOwner, so
        // they stop when the view is destroyed and re-register with the next view.
        editorialNewsViewModel.loadFilters()
        editorialNewsViewModel.filters.observe(viewLifecycleOwner) {
            renderTabs(it)
        }
        editorialNewsViewModel.editorialNews.observe(viewLifecycleOwner) {
            renderLogo(it)
        }
        requireBinding().refreshButton.setOnClickListener {
            navigator().refresh()
        }
        // The adapter stays null when there is no context, and every later adapter call is
        // null-safe.
        adapter = context?.let { EditorialNewsAdapter(it, imageLoader()) }
        adapter?.setAdsManager(ads)
        // A click on a news item opens its link the same way a logo click does.
        adapter?.setItemClickListener(object : EditorialItemClickListener {
            override fun onEditorialClick(editorial: EditorialNewsResponse.Editorial) {
                openUrl(editorial.link)
            }
        })
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        requireBinding().recyclerView.adapter = adapter
    }

    /**
     * This only logs. Tab selection after restore comes from the delayed select in renderTabs.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        logger().log(Log.INFO, TAG, "onViewStateRestored")
        binding?.apply {
        }
    }
}

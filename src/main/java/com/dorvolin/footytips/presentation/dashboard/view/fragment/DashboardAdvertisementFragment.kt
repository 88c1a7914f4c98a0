/*
 * A dashboard pager page that holds a banner ad, with next and previous buttons that move the
 * pager through a view model shared with the host activity. onCreate gets that view model and
 * sends its error data to a FragmentCallback. onViewCreated adds the ad view to adViews and wires
 * the buttons. onResume starts a load when none is running and resumes the ad, onPause pauses it,
 * and onDestroyView detaches and destroys it before the base class runs.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment

import ads.AdsManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.dorvolin.footytips.R

import callback.FragmentCallback

import dashboard.DashboardStateViewModel

import javax.inject.Inject

import databinding.DashboardAdvertisementBinding

class DashboardAdvertisementFragment : Hilt_DashboardAdvertisementFragment<DashboardAdvertisementBinding>() {
    @Inject
    lateinit var ads: AdsManager

    private lateinit var dashboardStateViewModel: DashboardStateViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DashboardAdvertisementBinding {
        return DashboardAdvertisementBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // sharing view model with the parent activity
        dashboardStateViewModel = if (activity != null) {
            ViewModelProvider(requireActivity())
        } else {
            ViewModelProvider(this)
        }[DashboardStateViewModel::class.java]
        val dashboardStateData = dashboardStateViewModel.errorData
        // Registered in onCreate with the fragment as owner, so it lasts for the fragment's
        // lifetime, not the view's.
        dashboardStateData.observe(this, FragmentCallback(this))
    }

    override fun onDestroyView() {
        // Null-safe, so nothing happens without a binding. The ad view is removed from its parent
        // before destroy() is called.
        binding?.let {
            it.adView?.also {
                (it.parent as? ViewGroup)?.removeView(it)
                it.destroy()
            }
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // requireBinding assumes the view exists, which holds between onViewCreated and
        // onDestroyView.
        requireBinding().adView.pause()
    }

    override fun onResume() {
        super.onResume()
        requireBinding().adView.apply {
            // load the ad again unless one is already loading
            if (!isLoading()) {
                ads.loadAd(requireBinding().adView, R.string.adContentCompetitionUrl, 0)
            }

            resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adView = requireBinding().adView
        // The ad view is added to the adViews collection held outside this class.
        adViews.add(adView)

        // The empty observer keeps the pagePosition LiveData active while the view exists. Its
        // values are ignored here.
        dashboardStateViewModel.pagePosition().observe(viewLifecycleOwner) { }

        requireBinding().adNavigation.apply {
            btnNextAd.setOnClickListener {
                // The buttons only signal the shared view model; the page change itself happens in
                // whatever observes it.
                dashboardStateViewModel.showNext()
            }
            btnPrevAd.setOnClickListener {
                dashboardStateViewModel.showPrevious()
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): DashboardAdvertisementFragment {
            val fragment = DashboardAdvertisementFragment()
            return fragment
        }
    }
}

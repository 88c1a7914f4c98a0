/*
 * Shows a header for the selected league's bracket: the name and description of the game type that
 * `findGameType(4)` returns, plus a logo image. In `onCreate` it fetches `BracketViewModel` and
 * routes the model's errors to a `FragmentCallback`. In `onViewCreated` it observes the league and
 * logo data with the view's lifecycle, so the UI is filled whenever either value arrives.
 */
package com.dorvolin.footytips.presentation.brackets.view.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import callback.FragmentCallback
import com.dorvolin.footytips.presentation.brackets.view.viewmodel.BracketViewModel
import league.League as LeagueModel
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import databinding.BracketSignUpBinding
import image.PicassoProvider
import base.AppViewModel

class BracketSignUpFragment :
    Hilt_BracketSignUpFragment<BracketSignUpBinding>() {
    private lateinit var bracketViewModel: BracketViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parent = parentFragment

        // Share the view model with the parent fragment when there is one
        val viewModel: AppViewModel =
                (parent?.let {
                    ViewModelProvider(it)
                }
                        ?: ViewModelProvider(this)).get(BracketViewModel::class.java)
        // Errors are observed with the fragment as owner, not `viewLifecycleOwner`, so this
        // observer lasts until the fragment is destroyed rather than only while a view exists.
        viewModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))

        // The cast holds because the provider was asked for `BracketViewModel` above.
        bracketViewModel = viewModel as BracketViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading `logoLiveData` has a side effect: when no logo URL is known yet, the view model
        // sends a config request, and the answer arrives later through `onLogoLoaded`.
        bracketViewModel.leagueLiveData.observe(viewLifecycleOwner, ::onLeagueLoaded)
        bracketViewModel.logoLiveData.observe(viewLifecycleOwner, ::onLogoLoaded)

        // Lets a long description scroll inside the subtitle view instead of being cut off.
        requireBinding().subtitleText.movementMethod = ScrollingMovementMethod()
    }

    private fun onLeagueLoaded(league: LeagueModel) {
        // When the league has no such game type, `section` is null and both texts are set to null,
        // leaving them empty.
        val section = league.findGameType(4)

        // A null binding skips the update when no view is available.
        binding?.apply {
            titleText.text = section?.name
            subtitleText.text = section?.description
        }
    }

    /**
     * A null binding means there is no view, so the image load is skipped rather than targeting a
     * dead `ImageView`.
     */
    private fun onLogoLoaded(logoUrl: String) {
        binding?.logoImage?.let { imageView ->
            PicassoProvider.get(requireContext()).load(logoUrl).into(imageView)
        }
    }

    override fun createBinding(
            inflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean
    ): BracketSignUpBinding {
        return BracketSignUpBinding.inflate(inflater, viewGroup, attachToRoot)
    }

    companion object {
        fun newInstance(): BracketSignUpFragment = BracketSignUpFragment()
    }
}

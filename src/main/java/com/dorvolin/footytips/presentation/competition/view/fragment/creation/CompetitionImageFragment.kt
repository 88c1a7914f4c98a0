/*
 * Shows a yes/no step asking whether to add an image to a competition, reusing a shared choice
 * layout with its heading and hint swapped in code. "No" closes the step at once. "Yes" starts the
 * injected image picker with this fragment as its listener. The picker's callbacks drive the
 * loader, store the picked image's cache Uri through helpState and then close the step, or show a
 * fixed error message. The picker is registered in onViewCreated, so it is set up before either
 * button can be tapped.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.dorvolin.footytips.R

import javax.inject.Inject

import databinding.CompetitionChoiceBinding

import util.ImagePickerUtil

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel

class CompetitionImageFragment :
    Hilt_CompetitionImageFragment<CompetitionChoiceBinding>(), ImagePickerUtil.ImagePickerListener {
    /**
     * Bound by ButterKnife, not by the CompetitionChoiceBinding view binding; reading any of these
     * lateinit views before binding throws.
     */
    @BindView(R.id.competition_button_no)
    lateinit var buttonNo: Button

    @BindView(R.id.competition_button_yes)
    lateinit var buttonYes: Button

    @BindView(R.id.competition_modal_heading)
    lateinit var heading: TextView

    @BindView(R.id.competition_modal_hint_container)
    lateinit var hint: View

    @BindView(R.id.competition_modal_hint_text)
    lateinit var hintText: TextView

    @BindView(R.id.competition_need_help)
    lateinit var needHelp: View

    @Inject
    lateinit var imagePickerUtil: ImagePickerUtil

    /**
     * Both the "No" path and a successful image pick end here, so a change to this method affects
     * both.
     */
    private fun dismissModal() {
        openMidpointLink()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): CompetitionChoiceBinding {
        return CompetitionChoiceBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) showLoader() else hideLoader()
    }

    /**
     * The Throwable's details are dropped and the user sees one fixed message with code 0. The
     * loader is hidden first so one started by onImagePicked or onLoading does not stay on screen.
     */
    override fun onImageError(error: Throwable) {
        hideLoader()
        showError(ErrorDisplayModel(getString(R.string.image_upload_failure), 0))
    }

    @OnClick(R.id.competition_button_no)
    fun onNoClicked() {
        dismissModal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        heading.setText(R.string.competition_image_heading)
        hintText.text = getText(R.string.competition_image_input_hint)
        hint.visibility = View.VISIBLE
        needHelp.visibility = View.GONE

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        viewModel.getErrorData().observe(viewLifecycleOwner) {
            onError(it)
        }

        imagePickerUtil.register(this)
    }

    @OnClick(R.id.competition_button_yes)
    fun onYesClicked() {
        // The fragment is passed twice: once as the host that starts the picker, and once as the
        // listener that receives the result.
        imagePickerUtil.pickImage(this, this)
    }

    /**
     * The bitmap is ignored; only the cache Uri is kept.
     */
    override fun onImagePicked(bitmap: Bitmap, cacheUri: Uri) {
        showLoader()
        handleImageUri(cacheUri)
    }

    private fun handleImageUri(imageUri: Uri) {
        // The image is saved to helpState before the step closes, so the saved value is in place
        // when the next screen reads it.
        helpState.setImage(imageUri)
        hideLoader()
        dismissModal()
    }

    companion object Factory {

        /**
         * No arguments are set, so the fragment keeps no state beyond what is injected.
         */
        fun create(): CompetitionImageFragment {
            val fragment = CompetitionImageFragment()
            return fragment
        }
    }
}

/*
 * A bottom-sliding dialog where the user writes a comment on a competition wall. It shares
 * CompetitionWallViewModel with the host activity, or with itself when no activity is attached.
 * After the view is created, it remembers the current comments model and then observes the
 * comments LiveData. A new mode-2 model dismisses the dialog, and other models fill the user
 * header. Submitting sends the input text to the view model, and each text change enables the
 * submit button only for non-blank text.
 */
package com.dorvolin.footytips.presentation.competition.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment as BaseBindingDialogFragment
import butterknife.OnClick
import butterknife.OnTextChanged
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionWallViewModel
import models.CommentModel
import entity.SuccessPagingModel
import databinding.FragmentNewCommentBinding
import handler.ModelChangeHandler
import image.PicassoProvider
import paging.PagingModel2 as PagingModel
import util.ImageLoader

class NewCommentFragment: BaseBindingDialogFragment<FragmentNewCommentBinding>() {

    override fun getBackgroundColorRes() =
        R.color.espn_background_white

    override fun getAccentColorRes() =
        R.color.espn_design_blue

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentNewCommentBinding.inflate(inflater, container, attachToParent)

    override fun getTheme() =
        R.style.AppThemeLight_SlideUp

    /**
     * Assigned in onCreate, so it must not be read before then or lateinit throws.
     */
    private lateinit var viewModel: CompetitionWallViewModel

    // The wall's state when the dialog opened: a comment posted before left it in mode 2.
    private var openedWith: PagingModel<CommentModel>? = null

    /**
     * Binding may already be null here, so the window token is reached through safe calls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard(this.binding?.commentInput?.windowToken)
        super.onDismiss(dialog)
    }

    override fun onClickClose() {
        hideKeyboard(this.binding?.commentInput?.windowToken)
        super.onClickClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the activity scope makes this the same instance as the wall screen's, so the
        // posted comment reaches the wall's data. The error observer is bound to this fragment's
        // lifecycle.
        viewModel = (
                activity?.let { ViewModelProvider(it) }
                    ?: ViewModelProvider(this)
                ).get(CompetitionWallViewModel::class.java).also { viewModel ->
                    viewModel.errorData.observe(this, ModelChangeHandler(this))
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The snapshot is taken before observing because LiveData replays its latest value to a
        // new observer. Without it, a leftover mode-2 model would dismiss the dialog at once.
        openedWith = viewModel.getCommentsData().value
        viewModel.getCommentsData().observe(viewLifecycleOwner, this::renderModel)
        // Sets the button's initial state, since the text listener fires only on later edits.
        requireBinding().commentInput.text?.let(::onTextChanged)
    }

    private fun renderModel(model: PagingModel<CommentModel>) {
        when (model.changeType) {
            // A new model with mode 2 (this comment added) closes the dialog. Other models only
            // fill the header, and only when they are a SuccessPagingModel with a user.
            2 -> if (model !== openedWith) dismiss()
            else -> (model as? SuccessPagingModel)
                ?.user
                ?.let { user ->
                    binding?.userHeader?.let { header ->
                        ImageLoader.loadAvatar(
                            PicassoProvider.get(requireContext()),
                            user,
                            header.userImageView,
                            R.dimen.competition_wall_profile_size
                        )
                        header.userNameView.text = user.displayName
                        header.titleView.setText(R.string.comment_new_post)
                    }
                }
        }
    }

    @OnClick(R.id.submitButton)
    internal fun onClickSubmit() {
        binding?.run {
            // The dialog stays open until the view model emits a new mode-2 model.
            viewModel.submitComment(commentInput.text.toString())
            hideKeyboard(commentInput?.windowToken)
        }
    }

    @OnTextChanged(R.id.commentInput)
    internal fun onTextChanged(text: CharSequence) {
        // For example, "  " disables the button and " a" enables it.
        binding?.submitButton?.isEnabled = text.isBlank().not()
    }
}

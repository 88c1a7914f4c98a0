/*
 * A profile toolbar widget that fills its image, name and badge from a MemberModel and hides
 * itself when there is no member; setContextLabel sets a separate label line.
 */
package com.dorvolin.footytips.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvolin.footytips.R
import com.squareup.picasso.Picasso
import suggestion.MemberModel
import image.PicassoProvider
import util.ImageLoader
import s4.ToolbarProfileWidgetBinding

class ToolbarProfileWidget : ConstraintLayout {

    private val binding = ToolbarProfileWidgetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replaced with PicassoProvider's instance on every bindProfile call, so a value assigned
     * beforehand is not used for loading.
     */
    var picasso: Picasso? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Sets the context label text.
     */
    fun setContextLabel(label: String?) {
        binding.toolbarProfileContextLabel.text = label
    }

    fun bindProfile(member: MemberModel?) {
        picasso = PicassoProvider.get(context)
        // A null member hides the widget and clears the name, context label and badge text, while
        // the image view keeps its last content.
        visibility = if (member != null) View.VISIBLE else View.GONE

        if (member != null) {
            picasso?.let {
                ImageLoader.loadProfileImage(it, member, binding.toolbarProfileImageView, R.dimen.toolbar_profile_photo_size)
            }
            ImageLoader.bindName(member, binding.toolbarProfileNameView)
            ImageLoader.bindBadge(binding.toolbarProfileBadgeView, member.badgeType, member.badgeValue)
        } else {
            with(binding) {
                toolbarProfileNameView.text = null
                toolbarProfileContextLabel.text = null
                toolbarProfileBadgeView.text = null
            }
        }
    }
}

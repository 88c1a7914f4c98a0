/*
 * A profile toolbar widget that inflates its layout into itself. Once bound, it shows a profile
 * image loaded through ImageLoader with a Picasso instance, along with a count badge.
 */
package com.dorvolin.footytips.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvolin.footytips.R
import image.PicassoProvider
import util.ImageLoader
import s4.ToolbarProfileHomeBinding
import s5.ProfileModel

class ToolbarProfileHome : ConstraintLayout {

    /**
     * The layout is inflated with this view as parent, so its views become children during
     * construction, whichever constructor runs.
     */
    private val binding = ToolbarProfileHomeBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindModel(model: ProfileModel) {
        visibility = View.VISIBLE

        // A missing image or URL is passed on as an empty string rather than null.
        val imageUrl = model.image?.url.orEmpty()
        ImageLoader.loadImage(
            PicassoProvider.get(context),
            imageUrl,
            binding.toolbarProfileImage,
            R.dimen.toolbar_profile_photo_size,
            R.color.espn_background_white,
            R.drawable.ic_profile_image_placeholder_with_border
        )
    }

    fun setBadgeCount(count: Int) {
        // Zero or negative counts hide the badge, but the text is still set, so a count of 3 shows
        // "3" and a count of 0 hides "0".
        binding.toolbarProfileBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.toolbarProfileBadge.text = "$count"
    }
}

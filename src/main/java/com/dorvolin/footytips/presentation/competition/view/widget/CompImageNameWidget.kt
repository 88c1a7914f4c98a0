/*
 * Draws a round avatar in one of three forms: a remote logo, name initials on a red circle, or a
 * sport icon on a blue circle. Each bind method hides both views, draws initials, and then
 * replaces them with the logo when the logo is non-blank, so the initials serve as the fallback.
 * The initials TextView is shared with the icon placeholder. For that reason showInitials clears
 * any icon and padding that showPlaceholderIcon left on it.
 */
package com.dorvolin.footytips.presentation.competition.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.dorvolin.footytips.R
import com.squareup.picasso.Picasso

import com.dorvolin.footytips.presentation.competition.model.CompetitionModel

import m7.DrawableUtils
import image.PicassoProvider

import util.ImageLoader2
import util.ImageLoader
import util.StringUtils

import databinding.CompImageNameBinding

import dashboard.PlayerModel

import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel

class CompImageNameWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * Passing this as the parent attaches the inflated layout straight into this FrameLayout.
     */
    private val binding: CompImageNameBinding = CompImageNameBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This field is public and mutable and is read only in showImage, so a replacement takes
     * effect on the next bind.
     */
    var picasso: Picasso = PicassoProvider.get(context)

    /**
     * A null, empty or blank logo leaves the screen untouched. For example, a logo of "   " keeps
     * the initials drawn just before.
     */
    private fun showImage(image: String?) {
        image?.let {
            val logoUrl = it
            if (!logoUrl.isNullOrBlank()) {
                binding.compDisplayImage.visibility = View.VISIBLE
                binding.compDisplayImage.setBackgroundResource(R.drawable.espn_circle_white)
                // The image view gets a white circle background, and the image is loaded at the
                // competition_circle_size dimension.
                ImageLoader.loadImage(picasso, logoUrl, binding.compDisplayImage, R.dimen.competition_circle_size, placeholderResId = R.drawable.ic_espn_user_simple)
                binding.initials.visibility = View.GONE
            }
        }
    }

    /**
     * Both views are hidden first so that nothing from an earlier bind stays visible when the
     * widget is reused.
     */
    fun bindModel(model: CompetitionModel?) {
        binding.compDisplayImage.visibility = View.GONE
        binding.initials.visibility = View.GONE

        // show the name initials
        showInitials(model?.name)

        // but show image icon if logo image exists
        showImage(model?.logo)
    }

    /**
     * Can be called on its own. It also undoes showPlaceholderIcon by removing the compound
     * drawable and its left padding.
     */
    fun showInitials(name: String?) {
        // display name initials with no image
        binding.compDisplayImage.visibility = View.GONE
        binding.initials.visibility = View.VISIBLE
        binding.initials.setBackgroundResource(R.drawable.espn_circle_red)
        // A null name is turned into "" before getInitials is called.
        binding.initials.text = StringUtils.getInitials(name.orEmpty())
        // no icon required
        binding.initials.setCompoundDrawablesRelative(null, null, null, null)
        binding.initials.setPadding(0, 0, 0, 0)
    }

    /**
     * Follows the same sequence as bindModel, reading the name and logo from an admin model.
     */
    fun bindTeamModel(nameModel: CompetitionAdminModel?) {
        binding.compDisplayImage.visibility = View.GONE
        binding.initials.visibility = View.GONE
        showInitials(nameModel?.name)
        showImage(nameModel?.logo)
    }

    /**
     * Follows the same sequence again for a player, so a player with a blank logo shows initials.
     */
    fun bindPlayerModel(nameModel: PlayerModel?) {
        binding.compDisplayImage.visibility = View.GONE
        binding.initials.visibility = View.GONE
        showInitials(nameModel?.name)
        showImage(nameModel?.logo)
    }

    /**
     * Takes over the initials view as an icon holder: the text is cleared and a white sport icon
     * is placed at its start. drawableId is not used as a drawable itself; it is first mapped
     * through getSportIconRes.
     */
    fun showPlaceholderIcon(drawableId: Int) {
        binding.compDisplayImage.visibility = View.GONE
        binding.initials.visibility = View.VISIBLE
        binding.initials.setBackgroundResource(R.drawable.espn_circle_blue)
        binding.initials.text = ""

        val iconSize = context.resources.getDimensionPixelSize(R.dimen.espn_margin_larger)
        val drawable: Drawable = DrawableUtils.createIconDrawable(context, iconSize, ImageLoader2.getSportIconRes(drawableId), ContextCompat.getColor(context, R.color.white))
        binding.initials.setCompoundDrawablesRelative(drawable, null, null, null)
        // The small start padding offsets the icon. It stays until showInitials resets it to zero.
        binding.initials.setPadding(context.resources.getDimensionPixelSize(R.dimen.espn_margin_smaller), 0, 0, 0)
    }

    fun setTextSize(sizeResourceId: Int) {
        // The unit is COMPLEX_UNIT_PX because getDimension already returns pixels. A scaled unit
        // such as SP would apply density scaling a second time.
        binding.initials.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeResourceId))
    }
}

/*
 * Draws one campaign option as a foreground image over an optional background image, on a coloured
 * rounded rectangle. The gravity attribute read at inflation only sets the background image's
 * pivot. bindOption loads both images through Picasso, and hides and cancels each one whose URL is
 * missing. Its roundedCornerRadius argument chooses which side of both the image and the drawn
 * background gets 7 dp corners.
 */
package com.dorvolin.footytips.presentation.tipping.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dorvolin.footytips.R
import com.squareup.picasso.Picasso
import g8.CampaignOption
import image.PicassoProvider
import o8.DensityUtils
import s4.CampaignOptionBinding

class CampaignOptionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding: CampaignOptionBinding = CampaignOptionBinding.inflate(LayoutInflater.from(context), this)

    val picasso: Picasso = PicassoProvider.get(context)
    private val defaultColor = ContextCompat.getColor(context, R.color.espn_background_light_grey)
    private var gravity = 0

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CampaignOptionWidget).apply {
                gravity = getInt(0, gravity)
                Log.i("CampaignOptionWidget", "CampaignOptionWidget gravity=$gravity")
            }.recycle()
        }
        // Gravity 1 puts the horizontal pivot at the right edge and -1 at the left; anything else
        // centres it. The vertical pivot stays centred.
        binding.backgroundImage?.apply {
            visibility = View.VISIBLE
            setPivot(
                when (gravity) {
                    1 -> 1f
                    -1 -> 0f
                    else -> .5f
                },
                .5f
            )
        }
    }

    fun bindOption(model: CampaignOption, roundedCornerRadius: Int) {
        // Made visible before loading so that a view hidden by an earlier bind without an image
        // can show again.
        binding.optionImage.visibility = View.VISIBLE
        // A missing image or URL hides the view and cancels any request still pending from an
        // earlier bind, so an old image cannot land in a reused view.
        model.image?.url?.let(picasso::load)?.into(binding.optionImage) ?: run {
            binding.optionImage.visibility = View.GONE
            picasso.cancelRequest(binding.optionImage)
        }
        binding.optionImage.contentDescription = model.contentDescription
        // Picks the corner shape from the argument, not from gravity. 0 rounds the left corners
        // and 1 the right ones, and any other value gives square corners. The returned array is
        // used for the GradientDrawable below.
        val cornerRadiusArray = binding.backgroundImage.let { imageView ->
            when (roundedCornerRadius) {
                0 -> {
                    Log.i("CampaignOptionWidget", "CampaignOptionWidget gravity=left")
                    imageView?.setCornerRadii(
                        DensityUtils.dp(7), 0,
                        0, DensityUtils.dp(7)
                    )
                    val s = DensityUtils.dp(7).toFloat()
                    // GradientDrawable takes x and y radii in pairs for top-left, top-right,
                    // bottom-right and bottom-left, so this rounds only the top-left and
                    // bottom-left corners.
                    floatArrayOf(s, s, 0f, 0f, 0f, 0f, s, s)
                }
                1 -> {
                    Log.i("CampaignOptionWidget", "CampaignOptionWidget gravity=right")
                    imageView?.setCornerRadii(
                        0, DensityUtils.dp(7),
                        DensityUtils.dp(7), 0
                    )
                    val s = DensityUtils.dp(7).toFloat()
                    floatArrayOf(0f, 0f, s, s, s, s, 0f, 0f)
                }
                else -> {
                    imageView?.setCornerRadii(
                        0, 0,
                        0, 0
                    )
                    Log.i("CampaignOptionWidget", "CampaignOptionWidget gravity=center")
                    floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                }
            }
        }
        // A blank URL is treated like a missing one and becomes null.
        val url = model.image?.backgroundImageUrl.takeIf { it?.isNotBlank() == true }
        binding.backgroundImage?.visibility = View.VISIBLE
        // The load is issued before the null check. With a null URL, the lines below then hide the
        // view and cancel the request.
        picasso.load(url).into(binding.backgroundImage!!)
        if (url == null) {
            binding.backgroundImage?.visibility = View.GONE
            picasso.cancelRequest(binding.backgroundImage!!)
        }
        // The option image's colour fills the background when set. Otherwise, or when there is no
        // image model, the light grey default is used, with the same corner array.
        model.image?.let {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(it.color ?: defaultColor)
                cornerRadii = cornerRadiusArray
            }
        } ?: run {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(defaultColor)
                cornerRadii = cornerRadiusArray
            }
        }
    }

    companion object
}

/*
 * Shows a campaign's stats percentage as a rounded label and a progress bar. The label's side
 * comes from a gravity attribute read once at inflation. bindCampaign then either hides the whole
 * percentage area when there are no stats, or fills the bar and the single label that gravity
 * selects. Both are tinted with the campaign text colour, or a charcoal default.
 */
package com.dorvolin.footytips.presentation.tipping.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import g8.CompetitionFormState
import kotlin.math.roundToInt
import image.PicassoProvider
import o5.CampaignStats
import s4.CampaignOptionPercentageBinding

class CampaignOptionPercentageWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding: CampaignOptionPercentageBinding = CampaignOptionPercentageBinding.inflate(LayoutInflater.from(context), this)

    val picasso: Picasso = PicassoProvider.get(context)
    /**
     * Read from the first attribute of the CampaignOptionWidget styleable and stays 0 without
     * attributes. Any value other than -1 or 1 fills the bar but shows no label.
     */
    var gravity = 0

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, com.dorvolin.footytips.R.styleable.CampaignOptionWidget).apply {
                gravity = getInt(0, gravity)
            }.recycle()
        }
    }

    fun bindCampaign(campaignModel: CompetitionFormState, stats: CampaignStats?) {
        if (stats == null) {
            binding.percentageContainer.visibility = View.GONE
        } else {
            binding.percentageContainer.visibility = View.VISIBLE
            // Both labels start hidden so that only the side chosen below is shown, even when the
            // view is rebound.
            binding.rightPercentageText.visibility = View.GONE
            binding.leftPercentageText.visibility = View.GONE
            val defaultColor = ContextCompat.getColor(context, com.dorvolin.footytips.R.color.espn_text_charcoal)
            // Rounded to the nearest whole number, so 42.6 gives 43 for both the bar and the label
            // text. A NaN percentage makes roundToInt throw.
            val selfPct = stats.percentage.roundToInt()

            with(binding.rightPercentageText) { setTextColor(campaignModel.textColor ?: defaultColor) }
            with(binding.leftPercentageText) { setTextColor(campaignModel.textColor ?: defaultColor) }

            binding.progressBar.progress = selfPct
            binding.progressBar.progressTintList = ColorStateList.valueOf(campaignModel.textColor ?: defaultColor)

            // gravity -1 shows the label on the left, 1 on the right with the bar mirrored
            if(gravity == -1) {
                binding.leftPercentageText.text = context.getString(com.dorvolin.footytips.R.string.campaign_tip_trend_percentage, selfPct)
                binding.leftPercentageText.visibility = View.VISIBLE
                binding.progressBar.rotation = 0f
            } else if (gravity == 1) {
                binding.rightPercentageText.text = context.getString(com.dorvolin.footytips.R.string.campaign_tip_trend_percentage, selfPct)
                binding.rightPercentageText.visibility = View.VISIBLE
                // Turning the bar 180 degrees makes it fill from the opposite end, next to the
                // label on the right.
                binding.progressBar.rotation = 180f
            }
        }
    }

    companion object
}

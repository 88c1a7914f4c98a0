/*
 * Shows a promo or share card that falls back to a compact layout when it is given too little
 * height for the full one. The constructor measures the full layout at the fixed promo width with
 * unbounded height and records that height. onMeasure compares it with any exact height from the
 * parent and switches modes through applyMode. bindPromo and bindShare change only text, and each
 * puts the same label on both buttons, so whichever button is visible reads correctly.
 */
package com.dorvolin.footytips.presentation.brackets.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvolin.footytips.R
import databinding.BracketPromoBinding

class BracketPromoWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = BracketPromoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Height of the full layout, measured at the promo width.
     */
    private var promoHeight = 0
    /**
     * Starts as null so the first applyMode call always applies its visibilities.
     */
    private var shareModeState: Boolean? = null

    /**
     * Half the image height, which is 0 until the image has been laid out.
     */
    val topOffset: Float
        get() {
            return binding.imageView.height.toFloat() / 2
        }

    init {
        val widthSpec = MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(R.dimen.tipping_promo_width), MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        // Measure the full layout before it is shown
        applyMode(false)

        // Measuring in full mode captures the height the full layout needs.
        measure(widthSpec, heightSpec)
        promoHeight = measuredHeight

        // Lets children draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hMode = MeasureSpec.getMode(heightMeasureSpec)

        // Only an exact height triggers a switch; other modes keep the last chosen layout.
        // Example: with promoHeight 300, an exact 200 picks compact and an exact 320 restores the
        // full layout.
        if (hMode == MeasureSpec.EXACTLY) {
            val h = MeasureSpec.getSize(heightMeasureSpec)
            applyMode(promoHeight > h)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun bindPromo(title: String) {
        binding.titleView.text = title
        binding.descriptionView.setText(R.string.bracket_promo_description)
        binding.compactButton.setText(R.string.bracket_promo_cta)
        binding.ctaButton.setText(R.string.bracket_promo_cta)
    }

    fun bindShare() {
        binding.titleView.setText(R.string.bracket_share_title)
        binding.descriptionView.setText(R.string.bracket_share_description)
        binding.compactButton.setText(R.string.bracket_share_cta)
        binding.ctaButton.setText(R.string.bracket_share_cta)
    }

    /**
     * Switches to the compact layout when the full one doesn't fit.
     */
    private fun applyMode(shareMode: Boolean) {
        // Visibilities change only when the mode changes, so repeated measure passes don't set
        // them again.
        if (shareMode != shareModeState) {
            shareModeState = shareMode

            // Compact mode keeps only the compact button; full mode shows the title, the
            // description and the main button.
            binding.ctaButton.visibility = if (shareMode) View.GONE else View.VISIBLE
            binding.compactButton.visibility = if (shareMode) View.VISIBLE else View.GONE
            binding.titleView.visibility = if (shareMode) View.GONE else View.VISIBLE
            binding.descriptionView.visibility = if (shareMode) View.GONE else View.VISIBLE
        }
    }
}

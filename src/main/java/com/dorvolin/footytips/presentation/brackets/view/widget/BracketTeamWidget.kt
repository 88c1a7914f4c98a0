/*
 * Shows one team in the bracket with its flag, name, score and price, plus either its pick status
 * or the tipped margin. render stores the team and fills the views. The click listeners set up at
 * construction read that stored team when tapped, so they act on the team from the latest render.
 * Flag loading and clearing are both posted to the flag view's queue, and clearing cancels any
 * pending Picasso load before removing the image.
 */
package com.dorvolin.footytips.presentation.brackets.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorvolin.footytips.R
import com.squareup.picasso.Picasso
import databinding.BracketTeamBinding
import image.PicassoProvider
import image.highlight
import image.setEmphasis
import javax.inject.Inject
import a8.NavigationManager
import z7.BracketTeam
import g8.BracketHighlight
import g8.TipModel2
import util.ImageLoader2
import util.StringUtils

class BracketTeamWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseBracketWidget(context, attrs, defStyleAttr) {

    /**
     * Called when the flag is tapped, and only while a team is bound.
     */
    interface TeamClickListener {
        fun onTeamClick(team: BracketTeam?)
    }

    /**
     * Must be injected before the price view is tapped, because the click handler uses it.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    val binding = BracketTeamBinding.inflate(LayoutInflater.from(context), this)

    private var team: BracketTeam? = null
    val picasso: Picasso = PicassoProvider.get(context)

    private var teamClickListener: TeamClickListener? = null

    init {
        // Opens the team's price link only when it has one.
        binding.priceView.setOnClickListener {
            val url = team?.priceUrl
            url?.let { navigationManager.openUrl(it) }
        }

        binding.flagView.setOnClickListener {
            team?.let { teamClickListener?.onTeamClick(it) }
        }
    }

    fun setTeamClickListener(listener: TeamClickListener?) {
        teamClickListener = listener
    }

    private fun loadFlag(team: BracketTeam?) {
        // With a null team, a null URL goes to the loader.
        val url = team?.flagUrl
        ImageLoader2.loadImage(picasso, url, binding.flagView, false)
    }

    private fun applyTeamStatus(team: BracketTeam?) {
        // Pick status replaces the margin, so in this mode the margin is hidden.
        binding.marginView.visibility = View.GONE // No margins here

        // Only an explicit true counts; a null picked flag is shown as not picked.
        val isGuess = team?.picked == true
        binding.checkView.visibility = if (isGuess) View.VISIBLE else View.GONE

        binding.nameView.isSelected = isGuess
        binding.scoreView.isSelected = isGuess

        binding.nameView.setEmphasis(isGuess)
    }

    private fun bindMargin(team: BracketTeam?, tip: TipModel2?, compact: Boolean) {
        val isTeamSelected = tip != null && tip.teamId == team?.id
        // Shown only for a positive margin on this team's tip; for example, a margin of 15 is
        // formatted into bracket_selected_margin.
        val showMargin = isTeamSelected && (tip?.margin ?: 0) > 0

        if (showMargin) {
            binding.marginView.visibility = View.VISIBLE
            binding.marginView.text = context.getString(R.string.bracket_selected_margin, StringUtils.formatMargin(context, tip?.margin ?: 0, compact))
        } else {
            binding.marginView.visibility = View.GONE
        }

        binding.nameView.isSelected = isTeamSelected
        binding.scoreView.isSelected = isTeamSelected

        binding.nameView.setEmphasis(isTeamSelected)
    }

    private fun clearFlagImage() {
        // Cancelling first stops a pending load from filling the view after it has been cleared.
        picasso.cancelRequest(binding.flagView)
        binding.flagView.setImageResource(0)
    }

    fun render(showTips: Boolean, showPrice: Boolean, team: BracketTeam?, tip: TipModel2?, highlight: BracketHighlight?, compact: Boolean) {
        this.team = team
        binding.nameView.text = team?.name

        // Load the flag once the view has been laid out
        binding.flagView.post { loadFlag(team) }

        // A null team, or a score of zero or less, hides the score.
        val score = team?.score ?: 0
        if (score > 0) {
            binding.scoreView.text = StringUtils.formatNumber(score)
            binding.scoreView.visibility = View.VISIBLE
        } else {
            binding.scoreView.visibility = View.GONE
        }

        binding.priceView.visibility = if (showPrice) View.VISIBLE else View.GONE
        // The text is set even when the price is hidden, and a null price shows as 0.
        binding.priceView.text = context.getString(R.string.dollar_format, team?.price?.toFloat() ?: 0.0f)

        // Applied only when a highlight is given.
        if (highlight != null) {
            binding.priceView.highlight(highlight.textColor, highlight.backgroundColor)
        }

        // With showTips, pick status comes from the team; otherwise the tip's selection and margin
        // are shown.
        if (showTips) {
            applyTeamStatus(team)
        } else {
            bindMargin(team, tip, compact)
        }
    }

    fun resetFlag() {
        // Posted to the same queue as render's flag load, so it runs after any load already queued
        // there.
        binding.flagView.post { clearFlagImage() }
    }
}

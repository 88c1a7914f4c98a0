/*
 * Renders one tip or match as a small tile for a dashboard row: a flag image, a win, loss or
 * cancelled badge, status text and an optional team-name card. Callers use either bind, driven by
 * a tip with colour and filter flags, or bindMatch, driven by a match state plus an optional tip.
 * Both first call resetViews and cancel any pending Picasso load on the flag view. They then run
 * the private show helpers in sequence. Later helpers overwrite the visibility and text set by
 * earlier ones, so the call order decides the final look.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.dorvolin.footytips.R
import com.squareup.picasso.Picasso
import g8.TipModel2
import m7.DrawableUtils
import image.PicassoProvider
import util.ImageLoader2
import s4.DashboardFlagBinding
import games.GamesUseCase
import z7.MatchState

class DashboardFlagWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * The binding inflates with attach set to true, so the layout's views become children of this
     * LinearLayout as soon as the widget is constructed.
     */
    private val binding = DashboardFlagBinding.inflate(LayoutInflater.from(context), this, true)

    val picasso: Picasso = PicassoProvider.get(context)

    init {
        // Lets child views draw outside this widget's bounds instead of being clipped at its
        // edges.
        clipChildren = false
    }

    private fun showPending() {
        binding.dashboardTipResult.visibility = View.GONE
        binding.dashboardTipFlag.visibility = View.GONE
        binding.pendingIcon.visibility = View.VISIBLE
        binding.statusText.text = "-"
    }

    /**
     * showTeamNames runs first because it hides the flag and makes tipLabel INVISIBLE. The lines
     * after it show the label again and swap in a transparent name background, a blue card stroke
     * and the draw string.
     */
    private fun showDraw(tip: TipModel2) {
        showTeamNames(tip, false)
        binding.dashboardTipFlag.visibility = View.GONE
        binding.card.visibility = View.VISIBLE
        binding.tipLabel.visibility = View.VISIBLE
        binding.teamNames.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        binding.card.strokeColor = ContextCompat.getColor(context, R.color.espn_primary_card_blue_corner)
        binding.statusText.text = context.getString(R.string.draw)
    }

    private fun showNoTip() {
        binding.dashboardTipResult.visibility = View.GONE
        binding.dashboardTipFlag.visibility = View.VISIBLE
        binding.dashboardTipFlag.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_espn_dashboard_no_tip))
        binding.statusText.text = "-"
    }

    private fun showLiveState() {
        binding.teamNames.alpha = 0.6f
        binding.dashboardTipResult.visibility = View.GONE
        binding.dashboardLiveState.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_espn_live_scores_indicator))
        binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.white))
        DrawableUtils.show(binding.dashboardLiveState)
    }

    /**
     * A cancelled match always gets the cancelled icon, whatever the result. Otherwise a null
     * result hides the badge, true shows the win icon and false shows the loss icon.
     */
    private fun updateTipResult(result: Boolean?, isCancelledMatch: Boolean) {
        if (isCancelledMatch) {
            binding.dashboardTipResult.visibility = View.VISIBLE
            binding.dashboardTipResult.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_cancelled))
        } else {
            if (result == null) {
                binding.dashboardTipResult.visibility = View.GONE
            } else {
                binding.dashboardTipResult.visibility = View.VISIBLE
                binding.dashboardTipResult.setImageDrawable(AppCompatResources.getDrawable(context, if (result) R.drawable.ic_espn_dashboard_tip_win else R.drawable.ic_espn_dashboard_tip_loss))
            }
        }
    }

    /**
     * Picks the image source in priority order: isDraw wins even when a URL is present, then a
     * null or blank URL gets the no-flag drawable, and only otherwise is the URL loaded through
     * Picasso. The scale type is applied to dashboardTipFlag, not to the imageView argument; both
     * callers pass that same view.
     */
    private fun loadFlag(flagUrl: String?, imageView: ImageView, isDraw: Boolean) {
        imageView.visibility = View.VISIBLE
        binding.dashboardTipFlag.scaleType = ImageView.ScaleType.CENTER_CROP

        when {
            isDraw -> {
                binding.dashboardTipFlag.scaleType = ImageView.ScaleType.FIT_XY
                imageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.draw_flag))
            }
            flagUrl.isNullOrBlank() -> {
                imageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.no_flag))
            }
            else -> {
                ImageLoader2.loadImage(picasso, flagUrl, imageView, false)
            }
        }
    }

    private fun showEmpty() {
        binding.dashboardTipResult.visibility = View.GONE
        binding.dashboardTipFlag.visibility = View.GONE
        binding.emptyIcon.visibility = View.VISIBLE
        binding.statusText.text = "-"
    }

    /**
     * Puts every view that the show helpers toggle back to a hidden, blank baseline, so a rebound
     * widget keeps nothing from its previous content. textColor is a colour resource id, resolved
     * here.
     */
    private fun resetViews(textColor: Int) {
        binding.teamNames.alpha = 1.0f
        binding.statusText.setTextColor(ContextCompat.getColor(context, textColor))
        binding.dashboardTipResult.background = null
        binding.dashboardTipResult.visibility = View.GONE
        binding.dashboardTipFlag.setBackgroundColor(ContextCompat.getColor(context, R.color.espn_background_light_grey))
        binding.statusText.text = "-"
        binding.dashboardLiveState.visibility = View.GONE
        binding.extraIcon.visibility = View.GONE
        binding.emptyIcon.visibility = View.GONE
        binding.pendingIcon.visibility = View.GONE
        binding.card.visibility = View.GONE
        binding.overlay.visibility = View.GONE
        binding.teamNames.visibility = View.GONE
        binding.teamNames.text = ""
        binding.tipLabel.visibility = View.GONE
    }

    private fun showTeamNames(tip: TipModel2, isCancelledMatch: Boolean) {
        binding.card.visibility = View.VISIBLE
        binding.overlay.visibility = View.VISIBLE
        binding.teamNames.visibility = View.VISIBLE
        binding.dashboardTipFlag.visibility = View.GONE
        binding.statusText.text = ""
        binding.tipLabel.visibility = View.INVISIBLE
        // Joins the first two team names with a newline between them: teams Cats, Dogs, Owls give
        // Cats, a line break, then Dogs. With fewer than two teams the card text stays empty.
        val teamNames = if (tip.teams.size >= 2) {
            tip.teams
                    .take(2)
                    .mapIndexed { index, team -> team.name + if (index != 1) "\n" else "" }
                    .joinToString("")
        } else ""
        binding.teamNames.text = teamNames
        binding.teamNames.setTextColor(
                ContextCompat.getColor(
                        context,
                        if (isCancelledMatch) R.color.espn_cancelled_match_text_color else R.color.white
                )
        )
        binding.card.setBackgroundColor(ContextCompat.getColor(context, R.color.espn_dashboard_un_tipped_background))
        binding.card.strokeColor = ContextCompat.getColor(context, R.color.espn_dashboard_flag_Stroke)
    }

    /**
     * The checks run top to bottom, so state 0 or 3 wins even when a tip exists, and a null match
     * always ends in the no-tip look.
     */
    fun bindMatch(match: MatchState?, tip: TipModel2?) {
        resetViews(R.color.white)

        binding.statusText.visibility = View.GONE
        binding.dashboardTipFlag.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.dashboardTipFlag.adjustViewBounds = true
        DrawableUtils.setMargins(binding.flagRootContainer, 0, 6, 0, 0)
        DrawableUtils.setMargins(binding.dashboardTipResult, 0, -1, -1, 0)

        // Drops a Picasso load still pending from an earlier bind, so it cannot land in the flag
        // view after the new content is set.
        picasso.cancelRequest(binding.dashboardTipFlag)

        when {
            match != null && match.state == 0 -> {
                showEmpty()
            }
            match != null && match.state == 3 -> {
                showPending()
            }
            match != null && tip != null -> {
                updateTipResult(tip.result, false)
                loadFlag(tip.flagUrl, binding.dashboardTipFlag, tip.isDraw())
            }
            else -> {
                binding.statusText.visibility = View.GONE
                showNoTip()
            }
        }
    }

    fun bind(
            tip: TipModel2?,
            showLiveIcon: Boolean,
            textColor: Int,
            isFilteredTip: Boolean,
    ) {
        resetViews(textColor)

        // As in bindMatch, any in-flight flag load is cancelled before the view is rebound.
        picasso.cancelRequest(binding.dashboardTipFlag)

        if (tip == null) {
            showNoTip()
            return
        }

        // Cancelled status changes three things below: the result badge, a forced showTeamNames
        // with the cancelled text colour, and the extra icon with its tint.
        val isCancelledMatch = tip.status == GamesUseCase.STATUS_CANCELLED

        updateTipResult(tip.result, isCancelledMatch)
        loadFlag(tip.flagUrl, binding.dashboardTipFlag, tip.isDraw())

        if (!isCancelledMatch) {
            // The status text is the name of the team whose id equals teamId. No match, or a blank
            // name, gives a dash.
            val teamName = tip.teams.firstOrNull { it.id == tip.teamId }?.name
            binding.statusText.text = teamName?.ifBlank { "-" } ?: "-"

            // showTeamNames clears statusText and hides the flag. So for a non-draw tip with no
            // matchNote and at least one team, the card replaces the name and flag set above. With
            // only one team that card stays blank.
            when {
                tip.isDraw() -> showDraw(tip)
                tip.matchNote == null && tip.teams.isNotEmpty() -> showTeamNames(tip, isCancelledMatch)
            }

            if (showLiveIcon) showLiveState()
        } else {
            showTeamNames(tip, isCancelledMatch)
        }

        // Filtered or cancelled tips get the extra icon and a semi-transparent blue background
        // tint on the flag view.
        if (isFilteredTip || isCancelledMatch) {
            binding.extraIcon.visibility = View.VISIBLE
            val tint = ContextCompat.getColor(context, R.color.espn_primary_card_blue_semi_transparent)
            ViewCompat.setBackgroundTintList(binding.dashboardTipFlag, ColorStateList.valueOf(tint))
        }
    }

}

/*
 * Builds the dashboard round summary card: a score headline, the correct-tip count, the round
 * title, round-state text with an icon, an optional footer action, and a row of
 * DashboardFlagWidget tiles, one per tip. bind is the single entry point. It resets the views,
 * derives display flags from the DashboardScoreState, then fills footer, header, flags and style
 * in that order. updateStyle runs last so that its round-state text and icon can overwrite the
 * completed label set by bindHeader. Clicks are forwarded to the state object's callbacks.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import b7.ScoreSummary
import com.dorvolin.footytips.R
import g8.TipModel2
import h7.DashboardScoreState
import m7.DrawableUtils
import util.DashboardRoundStatus
import util.DateFormatter
import util.StringUtils
import s4.DashboardScoreBinding
import z7.LeagueConfigModel

class DashboardScoreWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = DashboardScoreBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Pixel size handed to getSizedDrawable for each round-state icon.
     */
    private val marginLogo = context.resources.getDimensionPixelSize(R.dimen.espn_margin_larger)

    /**
     * The fold ignores its accumulator, so only the last id in completedMatchIds counts. For
     * example, ids 4, 9 against tips with ids 9, 4, 9 give 2, the last position of 9. An empty id
     * list, or an id missing from tips, gives -1.
     */
    private fun findLastMatchIndex(completedMatchIds: List<Int>, tips: List<TipModel2?>): Int {
        return completedMatchIds.fold(-1) { _, id -> tips.indexOfLast { it?.id == id } }
    }

    private fun bindHeader(
        item: ScoreSummary?,
        league: LeagueConfigModel,
        roundState: DashboardRoundStatus,
        isUserTipped: Boolean,
        isFutureRound: Boolean
    ) {
        binding.fireBadge.visibility = View.INVISIBLE

        // A future round shows the previous round's details. currentRound 5 gives a title for
        // round 4 and uses previousScore and previousTotal instead of score and total.
        val detailsRound = if (isFutureRound) league.currentRound - 1 else league.currentRound
        val pointsText = StringUtils.formatRoundTitle(context, league, detailsRound, true, true)
        val score = if (isFutureRound) item?.previousScore else item?.score
        val total = if (isFutureRound) item?.previousTotal else item?.total

        setScores(score, total)

        binding.correctTipsLabel.text = context.getString(R.string.dashboard_correct_tips)
        binding.correctTipsCount.text = item?.correctTips?.toString() ?: "-"

        binding.totalPointsLabel.text = context.getString(R.string.dashboard_total_points)
        binding.pointsValue.text = pointsText

        binding.roundState.text = context.getString(R.string.dashboard_complete)
        binding.roundState.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            DrawableUtils.getSizedDrawable(
                context,
                marginLogo,
                R.drawable.ic_espn_tick_complete_blue
            ),
            null
        )

        // The fire badge needs a tipped, finished round and a positive score equal to highScore.
        // Missing values count as 0, so score 12 with highScore 12 shows it, while score 0 never
        // does.
        if (isUserTipped && roundState == DashboardRoundStatus.DASHBOARD_ROUND_STATUS_FINISHED) {
            val highestScore = item?.highScore ?: 0
            val userScore = item?.score ?: 0

            if (userScore > 0 && userScore == highestScore) {
                binding.fireIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tipping_fire))
                binding.fireBadge.visibility = View.VISIBLE
            }
        }


        DrawableUtils.show(binding.scoresRootContainer)
    }


    private fun bindFlags(showFlags: Boolean, tips: List<TipModel2?>?, filteredMatchIds: List<Int>) {
        if (showFlags && !tips.isNullOrEmpty()) {
            binding.flagsContainer.visibility = View.VISIBLE
            // Old tiles are removed first because bind can run repeatedly on the same card; each
            // tip then gets a new DashboardFlagWidget.
            binding.flagsContainer.removeAllViews()

            val lastCompletedIndex = findLastMatchIndex(filteredMatchIds, tips)

            tips.forEachIndexed { index, tip ->
                val flagWidget = DashboardFlagWidget(context)
                val isFiltered = filteredMatchIds.contains(tip?.id)
                // Tiles after the last completed index get the overlay text colour. When that
                // index is -1, every tile uses white.
                val isAfterLastCompleted = lastCompletedIndex != -1 && index > lastCompletedIndex

                // These arguments reach DashboardFlagWidget.bind by position as tip, showLiveIcon,
                // textColor and isFilteredTip.
                flagWidget.bind(tip, isFiltered, if (isAfterLastCompleted) R.color.espn_dashboard_flag_overlay_text
                else R.color.white, isAfterLastCompleted)
                binding.flagsContainer.addView(flagWidget)
            }
        } else {
            binding.flagsContainer.visibility = View.GONE
        }
    }

    private fun bindFooter(
            showFooter: Boolean,
            item: DashboardScoreState,
            isTippingFinalised: Boolean
    ) {
        // The button text and the hint text each pick one of two strings by isTippingFinalised.
        if (showFooter) {
            binding.actionContainer.visibility = View.VISIBLE
            binding.footerContainer.visibility = View.VISIBLE

            binding.footerButton.text = context.getString(
                    if (isTippingFinalised) R.string.dashboard_finalise_tips_hint
                    else R.string.dashboard_edit_round_tips
            )
            binding.footerHint.text = context.getString(
                    if (isTippingFinalised) R.string.dashboard_enter_your_tips
                    else R.string.dashboard_you_have_tipped
            )
        }

        // The arrow follows item.hasFooter on its own, independent of showFooter.
        if (item.hasFooter) binding.footerArrow.visibility = View.VISIBLE
    }

    /**
     * Clears everything that bindHeader and updateStyle may set, so no text, icon or badge from a
     * previous item carries over.
     */
    private fun resetViews() {
        binding.actionContainer.visibility = View.GONE
        binding.footerContainer.visibility = View.GONE
        binding.footerArrow.visibility = View.GONE

        binding.totalPointsLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.pointsValue.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.correctTipsCount.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.roundState.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.roundState.text = ""
        binding.roundState.setCompoundDrawables(null, null, null, null)
        binding.fireBadge.visibility = View.INVISIBLE
        binding.fireIcon.setImageDrawable(null)
    }

    private fun updateStyle(
            isUserTipped: Boolean,
            backgroundRes: Int,
            textColorRes: Int,
            isLiveTipped: Boolean,
            league: LeagueConfigModel,
            roundState: DashboardRoundStatus,
    ) {
        // The flags strip turns transparent once the user has tipped; otherwise it is white.
        val color = ContextCompat.getColor(
                context,
                if (isUserTipped) R.color.espn_design_transparent
                else R.color.white
        )

        binding.flagsContainer.setBackgroundColor(color)
        binding.pointsValue.setTextColor(ContextCompat.getColor(context, textColorRes))
        binding.roundState.setTextColor(ContextCompat.getColor(context, textColorRes))
        binding.scoresRootContainer.setCardBackgroundColor(
                ColorStateList.valueOf(ContextCompat.getColor(context, backgroundRes))
        )
        binding.scoresRootContainer.strokeColor = ContextCompat.getColor(context, R.color.espn_primary_card_blue_corner)

        // Overrides apply only to a tipped round that isn't finished. Live comes first, then a
        // pre-round countdown from league.startDate; otherwise the text and icon are cleared.
        // Finished or untipped rounds keep bindHeader's completed label.
        if (isUserTipped && roundState != DashboardRoundStatus.DASHBOARD_ROUND_STATUS_FINISHED) {
            when {
                isLiveTipped -> {
                    binding.roundState.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableUtils.getSizedDrawable(
                                    context,
                                    marginLogo,
                                    R.drawable.background_green_live_indicator
                            ),
                            null,
                            null,
                            null
                    )
                    binding.roundState.text = context.getString(R.string.dashboard_live)
                    binding.roundState.setTextColor(
                            ContextCompat.getColor(context, R.color.espn_live_state)
                    )
                }
                roundState == DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND -> {
                    binding.roundState.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableUtils.getSizedDrawable(
                                    context,
                                    marginLogo,
                                    R.drawable.ic_round_timer
                            ),
                            null,
                            null,
                            null
                    )
                    binding.roundState.text = DateFormatter.formatRoundStart(
                            context,
                            (league.startDate)
                    )
                }
                else -> {
                    binding.roundState.text = ""
                    binding.roundState.setCompoundDrawables(null, null, null, null)
                }
            }
        }

        DrawableUtils.updateCompoundDrawables(binding.roundState, 0)
    }

    /**
     * Shows the user score, then a slash and the total, with the slash part at half size when
     * isBoldScore is set. Score 7 and total 10 give a full-size 7 followed by a smaller /10. Null
     * values show as dashes, giving -/-.
     */
    private fun setScores(scoreUser: Int?, scoreTotal: Int?, isBoldScore: Boolean = true) {
        val spanBuilder = SpannableStringBuilder("")
        val fDiff = SpannableString(scoreUser?.toString() ?: "-")
        val sDiff = SpannableString("/${scoreTotal?.toString() ?: "-"}")

        if (isBoldScore) sDiff.setSpan(
            RelativeSizeSpan(0.5f),
            0,
            sDiff.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanBuilder.apply {
            append(fDiff)
            append(sDiff)
        }

        binding.scoreText.text = spanBuilder
    }

    /**
     * The listeners capture this item and isFutureRound, so each bind replaces them with ones for
     * the new item.
     */
    private fun setListeners(item: DashboardScoreState, isFutureRound: Boolean) {
        setOnClickListener { handleRootClick(item, isFutureRound, it) }
        binding.footerButton.setOnClickListener { handleFooterClick(item, it) }
    }

    private fun handleRootClick(
            item: DashboardScoreState,
            isFutureRound: Boolean,
            view: View
    ) = item.onRootClick(isFutureRound)

    private fun handleFooterClick(item: DashboardScoreState, view: View) = item.onFooterClick()

    fun bind(item: DashboardScoreState) {
        resetViews()

        // Without a league the card stays in its reset state, and nothing else is bound, listeners
        // included.
        val league = item.league ?: return
        val showFooter = item.isOpen &&
                item.isSubmitted &&
                item.status == DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND

        val isFutureRound = item.status == DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND &&
                !item.isSubmitted

        // Live styling needs a submitted round that is pre-round or in progress and has at least
        // one tip id.
        val isLiveTipped = item.isSubmitted && item.status in setOf(
                DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND,
                DashboardRoundStatus.DASHBOARD_ROUND_STATUS_IN_PROGRESS
        ) && item.tipIds.isNotEmpty()

        // Flags need tips and canTip. An unsubmitted round also needs a status other than
        // pre-round and a league.status other than 3.
        val showFlags = !item.tips.isNullOrEmpty() &&
                (item.isSubmitted || item.status != DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND) &&
                (item.isSubmitted || league.status != 3) &&
                item.canTip

        // Untipped rounds get solid blue, finished tipped rounds get solid semi-transparent blue,
        // and any other tipped round gets semi-transparent blue.
        val backgroundRes = when {
            !item.isSubmitted -> R.color.espn_primary_card_blue_solid
            item.status == DashboardRoundStatus.DASHBOARD_ROUND_STATUS_FINISHED -> R.color.espn_primary_card_blue_solid_semi_transparent
            else -> R.color.espn_primary_card_blue_semi_transparent
        }

        // Untipped or finished rounds use the score-blue title colour for the points and
        // round-state text; all other rounds use white.
        val textColorRes = if (!item.isSubmitted || item.status == DashboardRoundStatus.DASHBOARD_ROUND_STATUS_FINISHED)
            R.color.espn_score_blue_title
        else R.color.white

        setListeners(item, isFutureRound)
        bindFooter(showFooter, item, item.isFinalised)
        bindHeader(item.summary, league, item.status, item.isSubmitted, isFutureRound)
        bindFlags(showFlags, item.tips, item.tipIds)
        updateStyle(item.isSubmitted, backgroundRes, textColorRes, isLiveTipped, league, item.status)
    }
}

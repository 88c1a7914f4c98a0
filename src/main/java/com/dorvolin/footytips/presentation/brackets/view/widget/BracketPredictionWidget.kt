/*
 * Shows one team's line in a bracket prediction: its name, optionally with the tipped margin, plus
 * a result icon and points that appear only once the tip has a result. bindPrediction checks the
 * cases in order: no team, no selection, a selection without a result, and a settled result. Every
 * branch sets the visibility of both the icon and the points views, so an earlier bind leaves
 * nothing behind.
 */
package com.dorvolin.footytips.presentation.brackets.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dorvolin.footytips.R
import databinding.BracketPredictionBinding
import image.setEmphasis
import image.setMuted
import teammodel.BracketScoring
import z7.BracketTeam
import g8.TipModel2
import util.StringUtils

class BracketPredictionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = BracketPredictionBinding.inflate(LayoutInflater.from(context), this)

    // Colours
    @ColorInt private val neutralColor = ContextCompat.getColor(context, R.color.espn_text_grey)
    @ColorInt private val greenColor = ContextCompat.getColor(context, R.color.espn_text_green)
    @ColorInt private val redColor = ContextCompat.getColor(context, R.color.espn_text_red)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * A team matching predictedWinnerId or resultWinnerId counts as the chosen winner. The tip
     * decides the margin, the colour and the points.
     */
    fun bindPrediction(predictedWinnerId: Int?, resultWinnerId: Int?, team: BracketTeam?, tip: TipModel2?, scoring: BracketScoring, compact: Boolean) {
        if (team == null) {
            binding.nameView.text = null
            binding.iconView.visibility = View.GONE
            binding.pointsView.visibility = View.GONE
            return
        }

        // True when the tip's team id equals this team's id, meaning the tip backs this team.
        val tipCorrect = tip?.teamId == team.id

        var name = team.name ?: ""
        // The margin is appended only when a tip for this team has a positive margin; for example,
        // a margin of 12 is formatted into bracket_by_margin after the name.
        if (tip != null && tip.margin > 0 && tipCorrect) {
            name = context.getString(R.string.bracket_by_margin, name, StringUtils.formatMargin(context, tip.margin, compact))
        }

        binding.nameView.text = name

        // Reset here because the branches below only sometimes turn emphasis back on.
        binding.nameView.setEmphasis(false)

        val isGuessedWinner = predictedWinnerId == team.id || resultWinnerId == team.id

        // Reached only when nothing is predicted and the team is not the result winner either.
        if (predictedWinnerId == null && !isGuessedWinner) { // No selection
            binding.nameView.setEmphasis(tipCorrect)

            binding.nameView.setTextColor(neutralColor)
            binding.iconView.visibility = View.GONE
            binding.pointsView.visibility = View.GONE
            return
        } else {
            // From here on, every team other than the chosen winner is muted.
            binding.nameView.setMuted(!isGuessedWinner)
        }

        if (tip == null || tip.correct == null) { // No result yet
            binding.nameView.setEmphasis(isGuessedWinner && tipCorrect)
            // Red marks a team the tip backed that is not the chosen winner.
            val nameColor = if (!isGuessedWinner && tipCorrect) redColor else neutralColor
            binding.nameView.setTextColor(nameColor)
            binding.iconView.visibility = View.GONE
            binding.pointsView.visibility = View.GONE
            return
        }

        val isCorrect = tip.correct == true

        if (tipCorrect) {
            // Example: with gamePoints 3, a correct tip shows 3 in green and a wrong one shows 0
            // in red.
            val points = if (isCorrect) scoring.gamePoints else 0
            val color = if (isCorrect) greenColor else redColor

            binding.pointsView.text = context.getString(R.string.bracket_game_points, points)

            binding.iconView.visibility = View.VISIBLE
            binding.pointsView.visibility = View.VISIBLE

            binding.nameView.setTextColor(color)
            binding.pointsView.setTextColor(color)
        } else {
            // A settled tip for the other team shows no points on this line.
            binding.iconView.visibility = View.GONE
            binding.pointsView.visibility = View.GONE

            binding.nameView.setTextColor(neutralColor)
        }
    }
}

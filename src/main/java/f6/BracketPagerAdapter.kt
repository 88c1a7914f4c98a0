package f6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import analytics.Analytics
import analytics.AnalyticsEvent
import bracketlist.BracketRoundHolder
import bracketlisteners.BracketActionListener
import bracketmodel.BracketConnector
import bracketmodel.BracketModel
import bracketmodel.BracketRoundGroup
import bracketsync.BracketSyncController
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.brackets.view.widget.BracketLinesWidget
import z7.LeagueConfigModel

/**
 * A bracket's rounds, one page each (page 0 is round 1): the round's matches with the lines to the
 * matches they lead to, and on the user's own bracket a submit button, enabled while the bracket is
 * complete and not yet sent. Until the bracket is set it has the league's number of rounds, empty.
 */
class BracketPagerAdapter(
    private val sync: BracketSyncController,
    private val config: LeagueConfigModel,
    private val listener: BracketActionListener,
    private val analytics: Analytics
) : PagerAdapter() {
    var bracket: BracketModel? = null

    override fun getCount(): Int = bracket?.rounds()?.size ?: maxOf(config.roundCount, 1)

    /** "Round 2", with the points scored in it once there are some. */
    override fun getPageTitle(position: Int): CharSequence {
        val score = bracket?.roundScore(position + 1)
        return if (score == null) sync.context.getString(R.string.bracket_round_title, position + 1)
        else sync.context.getString(R.string.bracket_round_title_scored, position + 1, score)
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(R.layout.bracket_round_page, container, false)
        val list = ViewCompat.requireViewById<RecyclerView>(page, R.id.matchList)
        val lines = ViewCompat.requireViewById<BracketLinesWidget>(page, R.id.linesView)
        list.layoutManager = LinearLayoutManager(container.context)
        list.setRecycledViewPool(sync.recycledViewPool)
        list.adapter = RoundAdapter(bracket?.rounds()?.get(position + 1))
        // Lines from the round before that pass over this one, to a round further on.
        val skipped = bracket?.rounds()?.get(position)?.matches().orEmpty()
            .flatMap { match -> match.outgoingConnectors().filter(BracketConnector::isBehind) }
        lines.configure(sync, list, position, skipped, skipped.isNotEmpty())
        sync.register(position, list, lines)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        sync.unregister(position)
    }

    private inner class RoundAdapter(private val round: BracketRoundGroup?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val showSubmit get() = bracket?.isEditable() == true

        override fun getItemCount() = (round?.matches()?.size ?: 0) + if (showSubmit && round != null) 1 else 0

        override fun getItemViewType(position: Int) = if (position < (round?.matches()?.size ?: 0)) MATCH else SUBMIT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == MATCH) {
                BracketRoundHolder(inflater.inflate(R.layout.bracket_match_row, parent, false), listener)
            } else {
                object : RecyclerView.ViewHolder(inflater.inflate(R.layout.bracket_submit_row, parent, false)) {}
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bracket = bracket ?: return
            if (holder is BracketRoundHolder) {
                val match = round!!.matches()[position]
                // A line is drawn wrong (red) once the pick of the match it leaves is known to be wrong.
                for (connector in match.incomingConnectors() + match.outgoingConnectors()) {
                    val source = bracket.matchesByIndex()[connector.fromIndex()]
                    connector.setCorrect(source == null || bracket.tips()[source.id]?.correct != false)
                }
                holder.bind(match, bracket.tips()[match.id], bracket.isEditable())
            } else {
                val button = ViewCompat.requireViewById<Button>(holder.itemView, R.id.submitButton)
                button.isEnabled = bracket.isComplete()
                button.setOnClickListener {
                    sync.getLeague()?.let { analytics.track(AnalyticsEvent("bracket", "SubmitTap", it.slug)) }
                    listener.submitBracket()
                }
            }
        }
    }

    private companion object {
        const val MATCH = 1
        const val SUBMIT = 2
    }
}

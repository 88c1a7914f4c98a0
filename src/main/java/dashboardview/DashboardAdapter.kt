/*
 * Turns DashboardItem rows into RecyclerView views, one view type per row kind. submitList
 * replaces the rows and setLoading toggles a flag, and the count, view type, bind and heading
 * lookups all read getItems, so the shown rows and their types stay in step. Views are built per
 * type in onCreateViewHolder and filled in onBindViewHolder, where taps are forwarded to the
 * callbacks.
 */
package dashboardview

import ads.AdsManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.views.DashboardScoreWidget
import decoration.HeadingItemDecoration

/**
 * A league page's rows (DashboardMapper): loading, round card, competitions, news teaser,
 * bracket promo, empty state. While loading with no rows yet, it shows one loading row. Rows'
 * taps go to [callbacks]. Headings are drawn by HeadingItemDecoration from [headingAt].
 */
class DashboardAdapter(private val context: Context, private val callbacks: DashboardCallbacks) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), HeadingItemDecoration.HeadingProvider {

    /**
     * Rows as last submitted; getItems shows a lone loading row in their place while this is empty
     * and loading is set.
     */
    private var items: List<DashboardItem> = emptyList()
    /**
     * Set through setLoading; it changes what is shown only while items is empty.
     */
    private var loading = false

    /** The ad slots' loader, for the pages that carry ads (none do while ads are off). */
    var ads: AdsManager? = null
        private set

    fun setAds(ads: AdsManager) {
        this.ads = ads
    }

    /**
     * Notifies only on a real change, so repeated calls with the same flag cause no full rebind;
     * with no rows, true shows one loading row and false then shows none.
     */
    fun setLoading(loading: Boolean) {
        if (this.loading != loading) {
            this.loading = loading
            notifyDataSetChanged()
        }
    }

    fun submitList(list: List<DashboardItem>) {
        // toList keeps a separate list, so later changes to the caller's list don't alter the rows
        // without a notify; notifyDataSetChanged rebinds every row, as no diffing is done.
        items = list.toList()
        notifyDataSetChanged()
    }

    /** The rows shown. */
    fun getItems(): List<DashboardItem> =
        if (loading && items.isEmpty()) listOf(DashboardItem.Loading) else items

    /**
     * getOrNull gives null for a position past the end, so the heading lookup can ask about any
     * index without an exception.
     */
    override fun headingAt(position: Int): String? = getItems().getOrNull(position)?.heading

    override fun getItemCount(): Int = getItems().size

    /**
     * The when is exhaustive over the sealed DashboardItem, so a new row kind won't compile until
     * it gets a type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItems()[position]) {
        is DashboardItem.Loading -> TYPE_LOADING
        is DashboardItem.Score -> TYPE_SCORE
        is DashboardItem.Competition -> TYPE_COMPETITION
        is DashboardItem.Editorial -> TYPE_EDITORIAL
        is DashboardItem.BracketPromo -> TYPE_BRACKET_PROMO
        is DashboardItem.Empty -> TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch serves TYPE_LOADING and any unmatched type, giving the loading layout.
        val view: View = when (viewType) {
            // The score card is a view made in code, not inflated, so it is given match-parent
            // width and wrap-content height layout params here.
            TYPE_SCORE -> DashboardScoreWidget(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            TYPE_COMPETITION -> inflater.inflate(R.layout.dashboard_row_competition, parent, false)
            TYPE_EDITORIAL -> inflater.inflate(R.layout.dashboard_row_editorial, parent, false)
            TYPE_BRACKET_PROMO -> inflater.inflate(R.layout.dashboard_row_bracket_promo, parent, false)
            TYPE_EMPTY -> inflater.inflate(R.layout.dashboard_row_empty, parent, false)
            else -> inflater.inflate(R.layout.dashboard_row_loading, parent, false)
        }
        // A plain holder with no cached children: onBindViewHolder looks each child up again on
        // every bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Listeners are set on every bind because holders are reused across positions; each
        // closure captures the item now at this position.
        when (val item = getItems()[position]) {
            is DashboardItem.Loading -> Unit
            is DashboardItem.Score -> (view as DashboardScoreWidget).bind(item.state)
            is DashboardItem.Competition -> bindCompetition(view, item)
            is DashboardItem.Editorial -> {
                view.child<TextView>(R.id.dashboardRowEditorialTitle).text = item.title
                // The whole row opens the article with its url and analytics name, while the
                // read-more child opens the news list.
                view.setOnClickListener { callbacks.onEditorialTapped(item.url, item.analyticsName) }
                view.child<View>(R.id.dashboardRowReadMore).setOnClickListener { callbacks.onReadMoreTapped() }
            }
            is DashboardItem.BracketPromo ->
                view.setOnClickListener { callbacks.onBracketPromoTapped(item.leagueSlug, item.sportSlug) }
            is DashboardItem.Empty -> {
                view.child<TextView>(R.id.dashboardRowEmptyTitle).text = item.title
                view.child<TextView>(R.id.dashboardRowEmptyMessage).text = item.message
                // The listener is attached even when canShare is false; the button is then gone
                // and can't be tapped.
                view.child<View>(R.id.dashboardRowShare).apply {
                    visibility = if (item.canShare) View.VISIBLE else View.GONE
                    setOnClickListener { callbacks.onShareTipping() }
                }
            }
        }
    }

    private fun bindCompetition(view: View, item: DashboardItem.Competition) {
        val round = item.round
        view.child<TextView>(R.id.dashboardRowCompetitionName).text = round.name
        view.child<TextView>(R.id.dashboardRowLadderTitle).text = round.ladderTitle
        // A null rank gives "-"; rank 3 with no maxRank gives "3"; rank 3 with maxRank 20 goes
        // through the dashboard_pages_rank format with both values.
        view.child<TextView>(R.id.dashboardRowRank).text =
            if (round.rank == null) "-"
            else if (round.maxRank == null) round.rank.toString()
            else context.getString(R.string.dashboard_pages_rank, round.rank, round.maxRank)
        view.child<TextView>(R.id.dashboardRowMovement).text = movementText(round.movement, round.movementSteps)
        // A competition tap always passes false for the auto-select toggle.
        view.setOnClickListener { callbacks.onCompetitionSelected(round, false) }
    }

    /**
     * Throws NullPointerException when the row's layout lacks the id, so a renamed view id fails
     * at bind time.
     */
    private fun <T : View> View.child(id: Int): T = findViewById<T>(id)!!

    /**
     * movementText lowercases first, so "UP" matches; a null step count leaves a trailing space
     * that trim removes, e.g. ("down", null) gives "▼", and (null, 2) gives "–".
     */
    companion object {
        /**
         * TYPE_LOADING (0) is also the type onCreateViewHolder falls back to for any value it does
         * not match.
         */
        const val TYPE_LOADING = 0
        const val TYPE_SCORE = 1
        const val TYPE_COMPETITION = 2
        const val TYPE_EDITORIAL = 3
        const val TYPE_BRACKET_PROMO = 4
        const val TYPE_EMPTY = 5

        /** "▲ 2" up two places, "▼ 1" down one, "–" unchanged or unknown. */
        @JvmStatic
        fun movementText(movement: String?, steps: Int?): String = when (movement?.lowercase()) {
            "up" -> "\u25B2 ${steps ?: ""}".trim()
            "down" -> "\u25BC ${steps ?: ""}".trim()
            else -> "\u2013"
        }
    }
}

/*
 * Shows a league standings table inside a parent fragment: the view model's model is stored and,
 * once the visible flag is set, rendered into a table as a heading row, optional section titles
 * and alternately shaded entry rows. Each column id picks both the cell layout and the entry field
 * shown, and id 2 also fetches a rounded flag through Picasso targets held in pendingTargets until
 * they finish or the view is destroyed. After a render while visible, a global layout pass
 * collapses collapsible columns until the heading row fits, then updates the copy view and shows
 * or hides the close and handle controls. A banner ad is loaded lazily, paused and resumed with
 * the controls, and whether it was loaded survives saved state.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider

import butterknife.BindColor
import butterknife.BindDimen
import butterknife.OnClick

import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.tipping.view.viewmodel.LeagueStandingsViewModel
import com.dorvolin.footytips.presentation.view.fragment.FragmentObservers.ObserverWrapper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import ads.AdsManager
import callbacks.FragmentCallback
import league.League
import z7.LeagueStandingsRequest
import databinding.LeagueStandingsBinding
import databinding.StandingsSectionBinding
import extensions.show
import geometry.bounds
import g8.BracketHighlight
import model.ColumnHeading
import g8.SportsAdapter
import model.StandingEntry
import widget.VisibilityParent

import javax.inject.Inject

class LeagueStandingsFragment :
    Hilt_LeagueStandingsFragment<LeagueStandingsBinding>(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Callbacks to the parent fragment found in onAttach; onStandingsUpdated fires after every
     * render, including one that only shows a message.
     */
    interface StandingsListener {
        fun onCloseClicked()
        fun onStandingsUpdated()
    }

    @BindColor(R.color.espn_background_light_grey)
    @JvmField
    var bgDivider = 0 // to be initialized by ButterKnife

    @BindColor(R.color.espn_background_lighter_grey)
    @JvmField
    var bgGrey = 0 // to be initialized by ButterKnife

    @BindColor(R.color.espn_background_white)
    @JvmField
    var bgWhite = 0 // to be initialized by ButterKnife

    @BindDimen(R.dimen.standingsFlagSize)
    @JvmField
    var flagSize = 0 // to be initialized by ButterKnife

    @Inject
    lateinit var ads: AdsManager

    @Inject
    lateinit var picasso: Picasso

    /**
     * Assigned in onCreate, so selectLeague or onViewCreated before that would throw.
     */
    private lateinit var viewModel: LeagueStandingsViewModel
    private var listener: StandingsListener? = null
    /**
     * Last model from the view model, kept so a change of visible can re-render without a new
     * emission; null until the first emission.
     */
    private var standings: SportsAdapter? = null

    // re-renders the last model when the flag changes
    var visible: Boolean? = null
        set(value) {
            // Only a real change with a model re-renders; setting null or the same value just
            // stores it. For example null to true with a model renders with true, then true to
            // true does nothing.
            if (value != null && value != field && standings != null) {
                renderStandings(standings!!, value)
            }
            field = value
        }
    /**
     * Whether loadAd has run; saved in onSaveInstanceState and restored in onCreate so a recreated
     * view reloads the ad in onViewCreated instead of waiting for showControls.
     */
    private var adLoaded = false

    /**
     * Flag targets in flight, kept reachable here until onBitmapLoaded or onBitmapFailed removes
     * them or onDestroyView cancels them.
     */
    private val pendingTargets: MutableList<Target> = ArrayList()
    /**
     * Indices into the filtered heading list of the columns that may be collapsed, in the order
     * they should go; null before the first render that builds a table.
     */
    private var collapsibleColumns: List<Int>? = null

    /**
     * Column ids 1 to 4 get their own cell layouts; every other id, including 5 to 17, uses the
     * default layout.
     */
    private fun layoutForColumn(column: Int): Int =
        when (column) {
            1 -> R.layout.view_standings_rank
            2 -> R.layout.view_standings_team
            3 -> R.layout.view_standings_clickable
            4 -> R.layout.view_standings_streak
            else -> R.layout.view_standings_default
        }

    /**
     * Maps a column id to the entry field it shows; ids outside 1 to 17 give null, which leaves
     * the cell empty. Only the position is converted to text here.
     */
    private fun columnText(column: Int, entry: StandingEntry): CharSequence? =
        when (column) {
            1 -> entry.position.toString()
            2 -> entry.team
            3 -> {
                entry.odds
            }
            4 -> {
                entry.played
            }
            5 -> {
                entry.won
            }
            6 -> {
                entry.drawn
            }
            7 -> {
                entry.lost
            }
            8 -> {
                entry.goalsFor
            }
            9 -> {
                entry.goalsAgainst
            }
            10 -> {
                entry.goalDifference
            }
            11 -> {
                entry.points
            }
            12 -> {
                entry.bonusPoints
            }
            13 -> {
                entry.winPercent
            }
            14 -> {
                entry.streak
            }
            15 -> {
                entry.ladder
            }
            16 -> entry.form
            17 -> entry.rating
            else -> null
        }

    /**
     * Area of the handle icon as computed by bounds; requireBinding makes this throw when there is
     * no view.
     */
    val handleBounds: Rect
        get() = bounds(requireBinding().handleIcon)

    private val isHiddenByParent: Boolean
        get() {
            val view = view
            val parent = view?.parent as? VisibilityParent
            val hidden = view != null && parent != null && !parent.isChildVisible(view)
            return !hidden
        }

    /**
     * Without an ad view nothing happens and adLoaded stays false, so a later showControls tries
     * again. The request carries the position "ladder".
     */
    private fun loadAd() {
        if (binding?.standingsAdView != null) {
            ads.load(binding?.standingsAdView, ads.createParams(mapOf("pos" to "ladder")), 1)
            adLoaded = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment implementing StandingsListener gets callbacks; otherwise listener
        // stays null and the close and update events are dropped.
        listener = parentFragment as? StandingsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // view model
        viewModel = ViewModelProvider(this)[LeagueStandingsViewModel::class.java].apply {
            // Errors are observed with the fragment itself as owner, so this observer lasts for
            // the fragment rather than for its view.
            errorData.observe(this@LeagueStandingsFragment, ObserverWrapper(FragmentCallback(this@LeagueStandingsFragment)))
        }

        // A fresh start has no bundle and begins with no ad loaded.
        adLoaded = savedInstanceState?.getBoolean(STATE_AD_LOADED) ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener can still be registered if no layout pass ran after the last render.
        binding?.tableView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        // Cancelling stops pending loads from setting drawables on cells of the destroyed view.
        pendingTargets.forEach { target ->
            picasso.cancelRequest(target)
        }
        pendingTargets.clear()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onGlobalLayout() {
        // Indices here refer to the filtered column list from the last render and are collapsed in
        // the order given. Already-collapsed columns are skipped without using width. For example,
        // with the headings 50 px wider than the table and header widths 30 and 40, both are
        // collapsed (50 → 20 → -20) and the loop stops.
        collapsibleColumns?.toList()?.let { columns ->
            // hide columns that won't fit
            val binding = binding
            if (binding != null) {
                // Row 0 is the heading row, which each table render adds first after clearing the
                // table.
                val row = binding.tableView[0] as TableRow
                // A table row always spans the table, so the overflow is how far its last cell
                // reaches past the row's own width.
                var remainingWidth = (row.getChildAt(row.childCount - 1)?.right ?: 0) - row.width
                val remaining = columns.iterator()
                while (remainingWidth > 0 && remaining.hasNext()) {
                    val column = remaining.next()
                    if (!binding.tableView.isColumnCollapsed(column)) {
                        val header = row[column]
                        remainingWidth -= header.width
                        binding.tableView.setColumnCollapsed(column, true)
                    }
                }
                // The listener removes itself after the first pass with a binding. It is
                // registered again when the view is recreated or the table is rendered while shown.
                binding.tableView.viewTreeObserver.removeOnGlobalLayoutListener(
                    this@LeagueStandingsFragment
                )
            }
            // The copy view is pointed at the heading row after its columns have been collapsed.
            updateCopyView()
            if (isHiddenByParent) {
                showControls()
            } else {
                hideControls()
            }
        }
    }

    /**
     * Maps the collapsible column ids to their indices among the shown columns.
     */
    private fun computeCollapsedColumns(columns: List<ColumnHeading>, collapsibleIds: List<Int>) {
        // indexOf gives each id's position among the shown columns; ids not shown give -1 and are
        // dropped. For example columns [1, 2, 5, 7] and collapsible ids [7, 3, 5] give [3, 2].
        val colIds = columns.map { c -> c.columnId }
        collapsibleColumns = collapsibleIds.map { id -> colIds.indexOf(id) }.filter { col -> col != -1 }
    }

    /**
     * click the close button
     */
    @OnClick(R.id.closeIcon, R.id.handleIcon)
    fun onClickClose() {
        // Both the close icon and the handle icon route here.
        listener?.onCloseClicked()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): LeagueStandingsBinding = LeagueStandingsBinding.inflate(inflater, container, attach)

    /**
     * Renders the standings model into the table
     */
    private fun renderStandings(standings: SportsAdapter, visible: Boolean) {
        // A message replaces the table: the table is hidden and not rebuilt, and
        // collapsibleColumns keeps its previous value.
        val hasMessage = standings.message != null
        binding?.let { binding ->
            binding.standingsTitle.text = standings.title
            binding.standingsMessageView.visibility = if (hasMessage) View.VISIBLE else View.GONE
            binding.standingsMessageView.text = standings.message
            binding.tableView.visibility = if (hasMessage) View.GONE else View.VISIBLE
        }
        if (!hasMessage) {
            // Column id 3 is dropped when visible is true and kept when it is false.
            val columns = standings.columns.filter { it.columnId != 3 || !visible }
            // Columns collapsed by the previous layout pass are expanded first with the old
            // indices, because the new indices may point at other columns.
            collapsibleColumns?.forEach { column -> binding?.tableView?.setColumnCollapsed(column, false) }
            computeCollapsedColumns(columns, standings.collapsibleIds)
            binding?.let { binding ->
                binding.tableView?.removeAllViews()
                // Removing before the optional add keeps the listener from being registered twice.
                binding.tableView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Not while hidden: the listener ends by showing the controls and resuming the ad.
                if (visible) {
                    binding.tableView.viewTreeObserver.addOnGlobalLayoutListener(this)
                }
            }
            // The cast throws if the fragment has no activity at this point.
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            addHeadingRow(inflater, columns)
            // Without sections every entry is listed by position in one block; with sections,
            // entries whose groupId matches no section are not shown, and a section with no
            // entries still gets its title.
            if (standings.sections.isEmpty()) {
                addRows(inflater, columns, standings.entries.sortedBy { it.position }, standings.style)
            } else {
                for (section in standings.sections) {
                    addSectionTitle(inflater, section.title)
                    val entries = standings.entries.filter { it.groupId == section.groupId }
                    addRows(inflater, columns, entries.sortedBy { it.position }, standings.style)
                }
            }
            // A section row holding a single space is added after the entries on every table
            // render.
            addSectionTitle(inflater, " ")
        }
        listener?.onStandingsUpdated()
    }

    private fun updateCopyView() {
        // The copy view draws the current heading row, row 0 of the table.
        binding?.let { binding ->
            binding.copyView.viewToDraw = binding.tableView[0]
        }
    }

    private fun addHeadingRow(inflater: LayoutInflater, columns: List<ColumnHeading>) {
        val row = TableRow(context)
        row.setBackgroundColor(bgWhite)
        for (entry in columns) {
            val cell = inflater.inflate(R.layout.view_standings_heading, row, false) as TextView
            cell.text = entry.title
            when (entry.columnId) {
                // The team column is made stretchable; row.childCount before addView is this
                // cell's index, so with team as the second heading the index is 1.
                2 -> {
                    binding?.let { binding ->
                        binding.tableView?.setColumnStretchable(row.childCount, true)
                    }
                }

                else -> {}
            }
            row.addView(cell)
        }
        binding?.tableView?.addView(row)
    }

    private fun addRows(inflater: LayoutInflater, columns: List<ColumnHeading>, entries: List<StandingEntry>, style: BracketHighlight?) {
        // Shading alternates per entry and restarts at white in each section, so entries 1, 3 and
        // 5 of a block are white and 2 and 4 are grey.
        var color = true // first entry must be white.
        for (entry in entries) {
            val cells = buildRow(inflater, columns, entry, style)
            cells.setBackgroundColor(if (color) bgWhite else bgGrey)
            color = !color
            binding?.let { binding ->
                binding.tableView.addView(cells)
            }
        }
    }

    private fun addSectionTitle(inflater: LayoutInflater, title: String?) {
        binding?.let { binding ->
            binding.tableView?.let { tableLayout ->
                val cell = StandingsSectionBinding.inflate(inflater, tableLayout, false)
                // A null title leaves the section row without text.
                cell.root.text = title
                tableLayout.addView(cell.root)
            }
        }
    }

    private fun buildRow(
        inflater: LayoutInflater,
        columns: List<ColumnHeading>,
        entry: StandingEntry,
        style: BracketHighlight?
    ): View {
        val cells: ViewGroup = TableRow(context)
        for (heading in columns) {
            val cell = inflater.inflate(layoutForColumn(heading.columnId), cells, false) as TextView
            cell.text = columnText(heading.columnId, entry)
            when (heading.columnId) {
                2 -> {
                    // Each target gets the shared list so it can remove itself when the load ends.
                    val target = FlagTarget(resources, cell, pendingTargets)
                    pendingTargets.add(target)
                    // Picasso resizes the image to a flagSize square, and FlagTarget sets the
                    // drawable bounds to the same dimension.
                    picasso.load(entry.flagUrl)
                        .resize(flagSize, flagSize)
                        .into(target)
                }

                3 -> {
                    // INVISIBLE rather than GONE keeps the empty cell's space so the row stays
                    // aligned with the headings.
                    cell.visibility = if (entry.odds == null) View.INVISIBLE else View.VISIBLE
                    if (style != null && style.textColor != null) {
                        cell.setTextColor(style.textColor)
                    }
                    // The cell is clickable only when the entry has an odds URL.
                    entry.oddsUrl?.let { url ->
                        cell.setOnClickListener { navigator().openUrl(url) }
                    }
                    if (style != null && style.backgroundColor != null) {
                        val colour: Int = style.backgroundColor
                        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_standings_odds)
                        if (drawable != null) {
                            // mutate gives this cell its own drawable state, so the tint does not
                            // change other cells that load the same resource.
                            val background = drawable.mutate()
                            DrawableCompat.setTint(background, colour)
                            cell.background = background
                        }
                    }
                }

                else -> {}
            }
            cells.addView(cell)
        }
        return cells
    }

    fun selectLeague(league: League) {
        // Only passes a request to the view model; the result arrives later through the
        // sportsAdapter observer in onViewCreated.
        viewModel.setRequest(LeagueStandingsRequest(league))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_AD_LOADED, adLoaded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind the model to the view
        viewModel.sportsAdapter.observe(viewLifecycleOwner) { model ->
            standings = model
            visible?.let { visible ->
                renderStandings(model, visible)
            }
        }

        // Registered on each view creation; it only does work once a render has set
        // collapsibleColumns.
        requireBinding().tableView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // After recreation with an ad already loaded, the ad is loaded again at once.
        if (adLoaded) {
            loadAd()
        }
        adViews.add(requireBinding().standingsAdView)
    }

    /**
     * Hides both icons and pauses the ad, but only pauses when an ad was loaded.
     */
    fun hideControls() {
        binding?.let { b ->
            b.closeIcon.visibility = View.GONE
            b.handleIcon.visibility = View.GONE
            if (adLoaded) {
                b.standingsAdView.pause()
            }
        }
    }

    /**
     * Shows both icons, then resumes a loaded ad or loads it the first time.
     */
    fun showControls() {
        binding?.let { b ->
            b.closeIcon.show()
            b.handleIcon.show()
            if (adLoaded) {
                b.standingsAdView.resume()
            } else {
                loadAd()
            }
        }
    }

    /**
     * Puts a downloaded flag on the left of the team cell and takes itself out of the shared
     * pending list when done.
     */
    private class FlagTarget(
        private val resources: Resources,
        private val view: TextView,
        private val targets: MutableList<Target>
    ) : Target {

        /**
         * A failed load only forgets the target; the cell keeps its text with no flag.
         */
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            targets.remove(this)
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
            roundedDrawable.cornerRadius = resources.getDimension(R.dimen.standingsFlagCornerRadius)
            val flagSize = resources.getDimensionPixelSize(R.dimen.standingsFlagSize)
            roundedDrawable.bounds = Rect(0, 0, flagSize, flagSize)
            // setCompoundDrawables uses the bounds set just above, so they must be set before this
            // call.
            view.setCompoundDrawables(roundedDrawable, null, null, null)
            targets.remove(this)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    companion object {
        /**
         * Bundle key for adLoaded, written in onSaveInstanceState and read in onCreate.
         */
        private const val STATE_AD_LOADED = "adLoaded"
    }
}

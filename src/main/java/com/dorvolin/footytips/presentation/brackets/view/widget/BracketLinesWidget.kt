/*
 * Draws the bracket connector lines over a RecyclerView of rounds, using each laid-out child's
 * vertical centre and the round's incoming and outgoing connectors. configure must run first to
 * supply the sync controller, the list, the round index and the skipped connectors. Without a list
 * no row lines are drawn, and without a controller there are no vertical joins. Each onDraw clears
 * the segment registry, then draws left stubs, then right lines with their joins, then skipped
 * connectors. Vertical segments are recorded as they are drawn, so a later one that overlaps an
 * earlier one on the same x is pushed left.
 */
package com.dorvolin.footytips.presentation.brackets.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.footytips.R
import bracketlist.BracketRoundHolder
import bracketmodel.BracketConnector
import bracketsync.BracketSyncController
import kotlin.math.max
import kotlin.math.min

/**
 * Draws the connector lines between brackets.
 */
class BracketLinesWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Shared by every draw call. drawConnector sets its colour, and drawSegment keeps whatever
     * colour was set last, so a vertical join takes the colour of the connector drawn just before
     * it.
     */
    internal val paint = Paint()

    @ColorInt private val greenColor = ContextCompat.getColor(context, R.color.espn_background_green)
    @ColorInt private val greenAltColor = ContextCompat.getColor(context, R.color.espn_background_green_alt)

    @ColorInt private val redColor = ContextCompat.getColor(context, R.color.espn_background_red)

    private val lineWidth = context.resources.getDimension(R.dimen.bracket_line_width)
    /**
     * lineSpacing separates paired connectors; lineSpacingWide replaces it when the wide flags are
     * set.
     */
    private val lineSpacing = context.resources.getDimension(R.dimen.bracket_line_spacing)
    private val lineSpacingWide = context.resources.getDimension(R.dimen.bracket_line_spacing_wide)

    private val eventMarginLeft = context.resources.getDimension(R.dimen.bracket_event_margin_left)
    private val eventMarginRight = context.resources.getDimension(R.dimen.bracket_event_margin_right)

    // Segments registry for tracking overlaps
    private val placedSegments = ArrayList<LineSegment>()

    /**
     * Both stay null until configure runs, and the draw code skips the work that needs them while
     * they are null.
     */
    private var syncController: BracketSyncController? = null
    private var recyclerView: RecyclerView? = null

    private var roundIndex = 0
    /**
     * hasSkipped picks the spacing used to pull vertical joins short, while wideSpacing picks the
     * gap between paired horizontal lines; configure sets them independently.
     */
    private var hasSkipped = false
    private var wideSpacing = false
    private var skippedConnectors = emptyList<BracketConnector>()

    init {
        paint.strokeWidth = lineWidth
    }

    /**
     *  Mostly for readability.
     *  Moves y by the offset towards the origin.
     */
    private fun offsetAway(origin: Float, y: Float, offset: Float): Float {
        // Example: origin 100, y 80 and offset 5 give 85, and y 120 gives 115. When y equals
        // origin the result is y minus offset.
        return if (y < origin) y + offset else y - offset
    }

    private fun halfSpacedOffset(y: Float, appTy: Float): Float {
        // Pulls the join point appTy back towards the connector's own y by half the spacing, so
        // the vertical line stops short of the joining point.
        return offsetAway(y, appTy, (if (hasSkipped) lineSpacingWide else lineSpacing) / 2)
    }

    private fun drawConnector(canvas: Canvas, startX: Float, endX: Float, y: Float, connector: BracketConnector) {
        // Incorrect takes priority over alternate, so a connector that is both is drawn red.
        paint.color = if (!connector.isCorrect()) {
            redColor
        } else if (connector.isAlternate()) {
            greenAltColor
        } else {
            greenColor
        }
        canvas.drawLine(startX, y, endX, y, paint)
    }

    private fun drawSegment(canvas: Canvas, segment: LineSegment) {
        canvas.drawLine(segment.x, segment.startY, segment.x, segment.endY, paint)
        // Registering here lets overlapOffset see this segment for the rest of the current onDraw.
        placedSegments.add(segment)
    }

    private fun overlapOffset(segment: LineSegment): Float? {
        // Null until the first overlap is found, so the result is null when nothing overlaps
        // rather than a zero shift.
        var overlapCount: Int? = null

        for (otherSegment in placedSegments) {
            if (otherSegment.overlaps(segment)) {
                overlapCount = overlapCount ?: 0
                overlapCount++
            }
        }

        // Each overlap adds one line width plus spacing. With width 2 and spacing 4, two
        // overlapping segments give 12.
        return overlapCount?.let { it * (lineWidth + lineSpacing) }
    }

    private fun connectorY(rowY: Float, isSingleConnector: Boolean, isFirstConnector: Boolean, isWide: Boolean): Float {
        val effectiveSpacing = if (isWide) lineSpacingWide else lineSpacing

        // A lone connector sits on the row centre. Otherwise the first goes above and every later
        // one below, by half the spacing plus half the line width. Spacing 8 and width 2 give rowY
        // minus 5, then rowY plus 5.
        if (isSingleConnector) {
            return rowY
        } else {
            return rowY + (if (isFirstConnector) -1 else 1) * ((effectiveSpacing / 2) + (lineWidth / 2))
        }
    }

    fun configure(sync: BracketSyncController, recyclerView: RecyclerView, roundIndex: Int, skipped: List<BracketConnector>, wideSpacing: Boolean) {
        this.syncController = sync
        this.recyclerView = recyclerView
        this.roundIndex = roundIndex

        this.skippedConnectors = skipped
        // Any skipped connector switches halfSpacedOffset to the wide spacing.
        this.hasSkipped = skipped.isNotEmpty()
        this.wideSpacing = wideSpacing
    }

    fun drawLeftConnectors(canvas: Canvas, rowY: Float, connectors: List<BracketConnector>) {
        val isSingleConnector = connectors.size == 1

        var isFirstConnector = true

        for (connector in connectors) {
            val y = connectorY(rowY, isSingleConnector, isFirstConnector, wideSpacing)
            // Left stubs run from the view's left edge to the event's left margin and have no
            // join.
            drawConnector(canvas, 0.0f, eventMarginLeft, y, connector)

            isFirstConnector = false
        }
    }

    fun drawRightConnectors(canvas: Canvas, rowY: Float, connectors: List<BracketConnector>) {
        val isSingleConnector = connectors.size == 1

        var isFirstConnector = true

        // This is a var because an overlap shortens the end point, and the shortened value carries
        // on to the later connectors in this row.
        var baseLineEndX = measuredWidth.toFloat()
        val lineStartX = baseLineEndX - eventMarginRight
        // The join sits half a line width inside the right edge, so its stroke stays within the
        // view.
        val baseVerticalLineX = baseLineEndX - (lineWidth / 2)

        for (connector in connectors) {

            // Empty out the segment first so we can tell if it is being used.
            var segment: LineSegment? = null

            val y = connectorY(rowY, isSingleConnector, isFirstConnector, wideSpacing)

            // We need a joining point if there is one.
            val syncController = syncController
            if (syncController != null) {
                val joiningY = syncController.getJoinY(roundIndex, connector.toIndex())

                // A null join Y means only the horizontal line is drawn.
                if (joiningY != null) {
                    val verticalLineY = halfSpacedOffset(y, joiningY.toFloat())
                    segment = LineSegment(baseVerticalLineX, y, verticalLineY)

                    // Offset the segment Y if we need to
                    val overlapOffset = overlapOffset(segment)

                    // On overlap the join moves left by the offset. A short line at the join end
                    // of the segment, pulled half a line width back, bridges from the new x to the
                    // old end. The main line below is then cut to end at the new x.
                    if (overlapOffset != null) {
                        val shortLineStartX = baseLineEndX - overlapOffset
                        // Now we have to draw a short line to the new end point.
                        val handOfGod2Y = offsetAway(y, verticalLineY, lineWidth / 2)
                        drawConnector(canvas, shortLineStartX, baseLineEndX, handOfGod2Y, connector)

                        val newVerticalLineX = baseVerticalLineX - overlapOffset
                        segment = LineSegment(newVerticalLineX, y, verticalLineY)
                        baseLineEndX = shortLineStartX
                    }
                }
            }

            // Drawn before the segment so the segment takes this connector's colour from the
            // shared paint.
            drawConnector(canvas, lineStartX, baseLineEndX, y, connector)
            if (segment != null) {
                drawSegment(canvas, segment)
            }

            isFirstConnector = false
        }
    }

    fun drawSkippedConnector(canvas: Canvas, connector: BracketConnector) {
        // Get the Y from the 'from', but then go through the outgoing one.
        // So, to the right,  along and then join.

        syncController?.let {
            val joiningY = it.getSourceY(roundIndex, connector.fromIndex())
            joiningY?.let {
                // The line sits half the spacing plus half the width above the source row for
                // upper connectors and below it otherwise. It uses the normal spacing, not the
                // wide one.
                val y = it + ((lineSpacing / 2) + (lineWidth / 2)) * if (connector.isUpper()) -1f else 1f

                val baseLineEndX = measuredWidth.toFloat()
                val baseVerticalLineX = baseLineEndX - (lineWidth / 2)
                // Spans the whole view width rather than stopping at the event margins.
                drawConnector(canvas, 0.0f, baseLineEndX, y, connector)

                syncController?.let {
                    // Now get the joining point
                    val verticalLineTargetY = it.getJoinY(roundIndex, connector.toIndex())
                    verticalLineTargetY?.let {
                        // This segment is registered but not shifted for overlaps.
                        val segment = LineSegment(baseVerticalLineX, y, halfSpacedOffset(y, it.toFloat()))
                        drawSegment(canvas, segment)
                    }
                }
            }
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clearing here limits overlap detection to segments drawn in this pass. Otherwise each
        // frame would also count the previous frame's segments.
        placedSegments.clear()

        val recyclerView = recyclerView
        if (recyclerView != null) {

            // Only children currently attached to the list are visited, so rows out of view get no
            // lines.
            for (childIndex in 0 until recyclerView.childCount) {
                val childView = recyclerView[childIndex]
                val childHolder = recyclerView.getChildViewHolder(childView)

                if (childHolder is BracketRoundHolder) {
                    val round = childHolder.getRound()

                    if (round != null) {
                        // Draw the left lines first
                        val rowY = childView.top + (childView.height / 2.0f)

                        if (!round.incomingConnectors().isEmpty()) {
                            drawLeftConnectors(canvas, rowY, round.incomingConnectors())
                        }

                        if (!round.outgoingConnectors().isEmpty()) {
                            // Rows are handled in child order, so earlier rows keep their join
                            // column and later overlapping ones shift left.
                            drawRightConnectors(canvas, rowY, round.outgoingConnectors())
                        }
                    }
                }

            }
        }

        // Skipped connectors come last and take their positions from the sync controller rather
        // than from list children.
        for (connector in skippedConnectors) {
            drawSkippedConnector(canvas, connector)
        }
    }

    /**
     * A vertical line at x between startY and endY, in either direction; minY and maxY put the
     * ends in order.
     */
    private class LineSegment(val x: Float, val startY: Float, val endY: Float) {
        val maxY = max(startY, endY)
        val minY = min(startY, endY)

        fun overlaps(segment: LineSegment): Boolean {
            // Only segments on the same x can overlap
            val overlaps = x == segment.x && ((min(startY, endY) < segment.maxY && max(startY, endY) > segment.maxY) || (max(startY, endY) > segment.minY && min(startY, endY) < segment.maxY))
            return overlaps
        }
    }
}

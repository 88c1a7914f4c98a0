package dashboardutils

import com.dorvolin.footytips.presentation.dashboard.model.DashboardModel
import java.util.Date
import util.DashboardRoundStatus

/** Where a dashboard's round stands, from its start and how many of its matches are completed. */
object RoundStatusResolver {
    @JvmStatic
    @JvmOverloads
    fun resolve(model: DashboardModel?, now: Date = Date()): DashboardRoundStatus = when {
        model == null -> DashboardRoundStatus.UNKNOWN
        model.isRoundFinished -> DashboardRoundStatus.DASHBOARD_ROUND_STATUS_FINISHED
        model.eventsCompleted > 0 -> DashboardRoundStatus.DASHBOARD_ROUND_STATUS_IN_PROGRESS
        model.roundStart == null -> DashboardRoundStatus.UNKNOWN
        model.roundStart.after(now) -> DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND
        else -> DashboardRoundStatus.DASHBOARD_ROUND_STATUS_IN_PROGRESS
    }
}

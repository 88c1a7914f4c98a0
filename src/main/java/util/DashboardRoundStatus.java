package util;

/** Where the dashboard's round stands: not started, being played, all matches finished. */
public enum DashboardRoundStatus {
    DASHBOARD_ROUND_STATUS_PRE_ROUND,
    DASHBOARD_ROUND_STATUS_IN_PROGRESS,
    DASHBOARD_ROUND_STATUS_FINISHED,
    UNKNOWN
}

package dashboardview

import callback.DialogListener
import dashboarditems.RoundModel

/**
 * What a league page's rows and its alert ask of the page: open a round's tips, a competition,
 * an article, the news, the bracket, share the game, or the account for a OneID alert (an alert
 * dialog's chosen alert type arrives as onOneIdAlert).
 */
interface DashboardCallbacks : DialogListener {
    fun onOneIdAlert(alertType: String)
    fun onShareTipping()
    fun onCompetitionSelected(dashboardRoundModel: RoundModel, autoSelectToggle: Boolean)
    fun onCompetitionTapped(dashboardRoundModel: RoundModel, containerRoundId: Int)
    fun onRoundSelected(roundId: Int, autoSelectToggle: Boolean)
    fun onTippingRoundChanged(previous: Boolean)
    fun onTippingRoundNext()
    fun onEditorialTapped(url: String?, analyticsName: String?)
    fun onReadMoreTapped()
    fun onBracketPromoTapped(leagueSlug: String, leagueSportSlug: String)
    fun onFooterShown()

    override fun onAlertTypeSelected(alertType: String) = onOneIdAlert(alertType)
    override fun onAlertDialogDismissed() {}
    override fun onDialogDismissed() {}
    override fun onDialogDismissedWithCode(what: Int) {}
    override fun onDialogOptionSelected(type: Int, item: Any?) {}
}

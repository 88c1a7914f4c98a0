package a8

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.view.fragment.CommentFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionDashboardFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionMemberFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.InvitationsFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.MemberScoresFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.MemberSearchFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.MyCompetitionsFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.AddSportFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionCreatedFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CompetitionMidPointFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CustomScoringFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CustomScoringModalFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.CreationPages
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.PickGamesFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.creation.ScoringOptionsFragment
import com.dorvolin.footytips.presentation.view.fragment.NavigationFlowFragment
import com.dorvolin.footytips.presentation.view.fragment.SplashFragment
import com.dorvolin.footytips.presentation.account.view.adapter.OneIdAuthFragment
import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment
import com.dorvolin.footytips.presentation.account.view.fragment.UserPreferencesFragment
import com.dorvolin.footytips.presentation.account.view.fragment.UserSettingsFragment
import com.dorvolin.footytips.presentation.account.view.fragment.register.RegisterCompleteFragment
import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketLandingFragment
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.EditorialNewFragment
import com.dorvolin.footytips.presentation.view.fragment.UpgradeFragment
import com.dorvolin.footytips.presentation.tipping.view.fragment.TippingFragment
import com.dorvolin.footytips.presentation.tipping.view.fragment.TippingLeaguesFragment
import com.dorvolin.footytips.presentation.view.activity.VideoActivity
import android.app.Activity
import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment
import javax.inject.Inject
import javax.inject.Singleton
import v8.AppNavigator
import v8.AppUiHost
import videos.VideoItem

/** The route of an app link: the part after footytips://deep-link/, or null for the bare link. */
fun Uri.getDeepLinkPath(): String? = path?.trim('/')?.takeIf { it.isNotEmpty() }

/**
 * The deep-link router: turns footytips://deep-link/<route> links into screens and hands them to
 * the attached activity.
 */
@Singleton
class NavigationManager @Inject constructor() {
    private var navigator: AppNavigator? = null

    fun attach(appNavigator: AppNavigator) {
        navigator = appNavigator
    }

    fun detach(appNavigator: AppNavigator) {
        if (navigator === appNavigator) navigator = null
    }

    /** The screen for a link: its first path segment names the route; the home screen for an unknown one. */
    fun resolveDeepLink(uri: Uri): BaseMainFragment<*> = when (uri.pathSegments.firstOrNull()) {
        "home" -> DashboardPagerContainerFragment.createFragment(uri.pathSegments, uri.getQueryParameter("showRatingDialog"))
        "splash" -> SplashFragment.newInstance(uri.getQueryParameter("e"))
        "oneIdLoginSignUp" -> OneIdAuthFragment.newInstance(uri.getQueryParameter("e"))
        "registercomplete" -> RegisterCompleteFragment.newInstance()
        "upgrade" -> UpgradeFragment.newInstance()
        "account" -> MyAccountFragment.newInstanceWithOneIdProfile(uri.getBooleanQueryParameter("oneIdProfile", false))
        "settings" -> UserSettingsFragment.newInstance()
        "preferences" -> UserPreferencesFragment.newInstance(uri.getQueryParameter("leagueSlug"))
        "EditorialNewFragment" -> EditorialNewFragment.newInstance(uri.getQueryParameter("param1"), uri.getQueryParameter("param2"))
        "competitions" -> uri.pathSegments.getOrNull(1)?.let { idOrSlug ->
            val password = uri.getQueryParameter("password")
            if (idOrSlug.toIntOrNull() != null) CompetitionFragment.newInstanceById(idOrSlug, password)
            else CompetitionFragment.newInstanceBySlug(idOrSlug, password)
        } ?: MyCompetitionsFragment.createInstance()
        "competition" -> when (uri.pathSegments.getOrNull(2)) {
            "comment" -> CommentFragment.newInstance(uri.pathSegments)
            "search" -> MemberSearchFragment.createFromPathSegments(uri.pathSegments)
            "user" -> if (uri.pathSegments.getOrNull(4) == "scores") MemberScoresFragment.newInstance(uri.pathSegments)
                else CompetitionMemberFragment.newInstance(uri.pathSegments)
            else -> null
        }
        "competitionBoard" -> CompetitionDashboardFragment.newInstance(uri.pathSegments,
            uri.getBooleanQueryParameter("whoTippedWhat", false), uri.getBooleanQueryParameter("wall", false))
        "invitations" -> uri.pathSegments.getOrNull(1)?.let { InvitationsFragment.newInstance(it) }
        "tipping" -> if (uri.pathSegments.size > 1) TippingFragment.fromLink(uri) else TippingLeaguesFragment.newInstance()
        "bracket" -> uri.pathSegments.takeIf { it.size > 1 }?.let { BracketLandingFragment.newInstance(it, uri.getQueryParameter("userId")) }
        "createcompetition" -> NavigationFlowFragment.newInstance(navigator?.appContext?.getString(R.string.my_competitions_create), CreationPages.pages())
        "competitionmidpoint" -> CompetitionMidPointFragment.newInstance()
        "picksport" -> AddSportFragment.newInstance()
        "pickgames" -> PickGamesFragment.newInstance()
        "customscoringmodal" -> CustomScoringModalFragment.newInstance()
        "customscoring" -> CustomScoringFragment.newInstance()
        "scoringoptions" -> ScoringOptionsFragment.newInstance(uri.getQueryParameter("optionName"))
        "competitioncreated" -> CompetitionCreatedFragment.newInstance()
        else -> null
    } ?: DashboardPagerContainerFragment.newInstance()

    /**
     * A named back stack (e.g. BACK_STACK_CREATE_COMP) first clears the screens pushed under that
     * name, then pushes the screen under it, so the next link with the name returns to where it began.
     */
    @JvmOverloads
    fun navigateTo(link: String, backStack: String? = null) {
        val uri = Uri.parse(link)
        val fragment = resolveDeepLink(uri)
        navigator?.showFragment(fragment, backStack ?: uri.getDeepLinkPath(), backStack)
    }

    fun deepNavigateTo(link: String) = navigateTo(link)

    fun openDeepLink(link: String) = navigateTo(link)

    /** Back to OneID sign-in (e.g. when OneID reports the user signed out). */
    fun navigateToLogin() = navigateTo("footytips://deep-link/oneIdLoginSignUp")

    /** Shows a screen built by the caller, on no named back stack. */
    fun showFragment(fragment: BaseMainFragment<*>) {
        navigator?.showFragment(fragment, null, null)
    }

    /** Shows a screen built by the caller (e.g. the competition search), on no named back stack. */
    fun navigateToFragment(fragment: BaseMainFragment<*>) = showFragment(fragment)

    fun openFragment(fragment: BaseMainFragment<*>) = showFragment(fragment)

    /** Back to the home screen (e.g. after a dialog's dismiss). */
    fun navigateHome() = navigateTo("footytips://deep-link/home")

    /** A link to a screen whose subject is not there (e.g. a league with no bracket): the home screen. */
    fun handleInvalidDeepLink() = navigateHome()

    /** Opens a web page outside the app. */
    fun openUrl(url: String) {
        navigator?.openExternalLink(url)
    }

    /** Plays the video full screen (VideoActivity). */
    fun openVideo(context: Context, video: VideoItem) {
        context.startActivity(Intent(context, VideoActivity::class.java).putExtra(VideoActivity.VIDEO_MODEL_KEY, video))
    }

    /** Opens the support page (its URL comes from the config) outside the app. */
    fun openSupport(url: String) {
        navigator?.openExternalLink(url)
    }

    /** Writes to the app's contact address (from the config), as the feedback mail does. */
    fun openContact() {
        (navigator as? AppUiHost)?.sendFeedback(null)
    }

    fun openPrivacyPolicy() {
        navigator?.let { it.openExternalLink(it.appContext.getString(R.string.privacy_policy_url)) }
    }

    fun openTermsOfUse() {
        navigator?.let { it.openExternalLink(it.appContext.getString(R.string.terms_of_use_url)) }
    }

    /** Shows the screen on view again from scratch (its view is made anew and reloads). */
    fun refresh() {
        val manager = (navigator as? FragmentActivity)?.supportFragmentManager ?: return
        val screen = manager.findFragmentById(R.id.baseFrameLayout) ?: return
        manager.beginTransaction().detach(screen).commitNow()
        manager.beginTransaction().attach(screen).commitNow()
    }

    fun navigateBack() {
        navigator?.handleBack()
    }

    /** A screen that has run its course (the info video, once played) hands back to the one it was opened over. */
    fun openNextScreen() = navigateBack()

    fun openUpdate() {
        navigator?.openPlayStore()
    }

    /** The ladders are the competitions' (the competitions tab). */
    fun openLadder() = navigateTo(MyCompetitionsFragment.deepLink)

    /** A team's odds on its supplier's page, outside the app; nothing for none. */
    fun openOdds(url: String?) {
        url?.let { navigator?.openExternalLink(it) }
    }

    /** Plays the video in the player screen. */
    fun open(activity: Activity?, video: VideoItem) {
        activity?.let { openVideo(it, video) }
    }
}

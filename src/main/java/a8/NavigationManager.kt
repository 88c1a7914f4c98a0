package a8

import android.net.Uri
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.view.fragment.CommentFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionDashboardFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionMemberFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.InvitationsFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.MemberScoresFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.MemberSearchFragment
import com.dorvolin.footytips.presentation.competition.view.fragment.MyCompetitionsFragment
import com.dorvolin.footytips.presentation.view.fragment.SplashFragment
import com.dorvolin.footytips.presentation.account.view.adapter.OneIdAuthFragment
import com.dorvolin.footytips.presentation.account.view.fragment.MyAccountFragment
import com.dorvolin.footytips.presentation.account.view.fragment.register.RegisterCompleteFragment
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment
import com.dorvolin.footytips.presentation.view.fragment.UpgradeFragment
import com.dorvolin.footytips.presentation.tipping.view.fragment.TippingFragment
import com.dorvolin.footytips.presentation.view.activity.VideoActivity
import android.app.Activity
import android.content.Intent
import videos.VideoItem
import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment
import javax.inject.Inject
import javax.inject.Singleton
import v8.AppNavigator
import v8.AppUiHost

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
        "account" -> MyAccountFragment.newInstance()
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
        "tipping" -> if (uri.pathSegments.size > 1) TippingFragment.fromLink(uri) else null
        else -> null
    } ?: DashboardPagerContainerFragment.newInstance()

    @JvmOverloads
    fun navigateTo(link: String, backStack: String? = null) {
        val uri = Uri.parse(link)
        val fragment = resolveDeepLink(uri)
        navigator?.showFragment(fragment, uri.getDeepLinkPath(), backStack)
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

    fun navigateBack() {
        navigator?.handleBack()
    }

    fun openUpdate() {
        navigator?.openPlayStore()
    }

    /** The ladders are the competitions' (the competitions tab). */
    fun openLadder() = navigateTo(MyCompetitionsFragment.deepLink)

    /** A team's odds on its supplier's page, outside the app; nothing for none. */
    fun openOdds(url: String?) {
        url?.let { navigator?.openExternalLink(it) }
    }

    fun openUrl(url: String) {
        navigator?.openExternalLink(url)
    }

    /** Plays the video in the player screen. */
    fun open(activity: Activity?, video: VideoItem) {
        activity?.startActivity(Intent(activity, VideoActivity::class.java).putExtra(VideoActivity.VIDEO_MODEL_KEY, video))
    }
}

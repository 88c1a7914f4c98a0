package dashboard

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.AppViewModel
import javax.inject.Inject
import session.SessionRepository

/**
 * State of the home pager shared by its pages (activity-scoped): the selected page, the page
 * count and whether the broadcaster promo is showing ("watchD"; the pager hides its banner ad
 * while it is).
 */
@HiltViewModel
class DashboardStateViewModel @Inject constructor(private val session: SessionRepository) : AppViewModel() {

    private val selectedPage = MutableLiveData<Int>()
    private val watchD = MutableLiveData<Boolean?>()
    private var pageCount = 0
    private var onPageRequest: ((Int) -> Unit)? = null

    fun selectedPage(): LiveData<Int> = selectedPage

    /** The selected page, as the full-page ad follows it. */
    fun pagePosition(): LiveData<Int> = selectedPage

    /** The round the selected page shows (pages post it; the home screen logs it). */
    val roundPosition = MutableLiveData<Int>()

    /** Whether the selected page is loading its round. */
    val roundLoading = MutableLiveData<Boolean>()

    private val scrollPositions = MutableLiveData<Map<String, Int>>(emptyMap())
    private val visited = HashSet<String>()

    /** Where each league page (by league id) was scrolled to when its view went. */
    fun getScrollPositions(): LiveData<Map<String, Int>> = scrollPositions

    fun saveScrollPosition(leagueId: String, position: Int) {
        scrollPositions.value = (scrollPositions.value ?: emptyMap()) + (leagueId to position)
    }

    /** Records that the user has seen the league page (its saved scroll restored while it showed). */
    fun markVisited(leagueId: String) {
        visited.add(leagueId)
    }

    fun isVisited(leagueId: String): Boolean = leagueId in visited

    /** Moves the pager to the next page (from the full-page ad's button or a page). */
    fun nextPage() = setCurrentPage((selectedPage.value ?: 0) + 1, true)

    /** Moves the pager to the previous page. */
    fun previousPage() = setCurrentPage((selectedPage.value ?: 0) - 1, true)

    fun showNext() = nextPage()

    fun showPrevious() = previousPage()

    fun watchD(): LiveData<Boolean?> = watchD

    fun setPageCount(count: Int) {
        pageCount = count
    }

    /** The pager to move when a page is selected by code rather than by a swipe. */
    fun setOnPageRequest(listener: (Int) -> Unit) {
        onPageRequest = listener
    }

    /**
     * Records the selected page. A forced selection (made by code) also moves the pager there;
     * an unforced one (a swipe) only records it, and only when it changed.
     */
    @JvmOverloads
    fun setCurrentPage(position: Int, force: Boolean = false) {
        val page = if (pageCount > 0) position.coerceIn(0, pageCount - 1) else position
        if (force || selectedPage.value != page) {
            selectedPage.value = page
        }
        if (force) {
            onPageRequest?.invoke(page)
        }
    }

    /** Forgets the pager's state, so the next home screen starts on its first page. */
    fun clearState() {
        pageCount = 0
        selectedPage.value = null
        watchD.value = null
        scrollPositions.value = emptyMap()
        visited.clear()
    }

    /** Ends the signed-in session: the stored user, token and session keys are cleared. */
    fun clearSession() {
        session.logout().subscribe()
    }
}

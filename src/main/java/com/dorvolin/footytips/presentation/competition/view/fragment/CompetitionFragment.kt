/*
 * Shows one competition: onViewCreated passes the id or slug, the league and sport, and the
 * password from the fragment arguments to the view model, then renders its competition and season
 * data as they arrive. Competition data fills the header, toggles the join, invite and add-image
 * controls and the share item, and sets up the tab pager. Season data turns on the ladders tab
 * when a past season has ladders. The view model comes from the activity when one is attached, so
 * other screens using that scope share its state. onCreate must run before the view and menu
 * callbacks, because it assigns viewModel and registers the image picker, which onDestroyView
 * releases.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import android.net.Uri
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModelProvider

import butterknife.OnClick


import com.dorvolin.footytips.R
import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper

import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel

import util.ImageLoader
import util.ImagePickerUtil
import util.StringUtils

import binding.CompetitionBinding
import pager.CompetitionPagerAdapter

import extensions.observeData

import callback.FragmentCallback

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import common.SportLeague

import javax.inject.Inject

/**
 * Display the details for a single competition.
 */
class CompetitionFragment : Hilt_CompetitionFragment<CompetitionBinding>(), ImagePickerUtil.ImagePickerListener {

    /**
     * Image selection results come back through onImagePicked and onImageError, because this
     * fragment is the listener.
     */
    @Inject
    lateinit var imagePickerUtil: ImagePickerUtil

    /**
     * Assigned in onCreate; every later callback reads it and would throw if it ran before that.
     */
    private lateinit var viewModel: CompetitionViewModel
    /**
     * Null until onPrepareOptionsMenu runs, so renderCompetition can change the item's visibility
     * only after the menu exists.
     */
    private var shareMenuItem: MenuItem? = null

    override fun isPagerMode() = true

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToView: Boolean): CompetitionBinding {
        return  CompetitionBinding.inflate(inflater,parent, attachToView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity scope lets sibling fragments observe the same view model; fragment scope is
        // used only when no activity is attached.
        val vmProvider = activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this)
        viewModel = vmProvider.get(CompetitionViewModel::class.java)
        // Registered against the fragment's lifecycle rather than the view's, since no view exists
        // yet in onCreate.
        viewModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))

        // Each emitted string becomes the title of the join success dialog.
        viewModel.getTitleData().observe(this) {
            showJoinSuccessDialog(it)
        }
        setHasOptionsMenu(true)

        imagePickerUtil.register(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onDestroyView() {
        imagePickerUtil.release()
        super.onDestroyView()
    }

    /**
     * Returning true marks the share item as handled once the chooser is started.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_share -> true.also { shareCompetition() }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        shareMenuItem = menu.findItem(R.id.action_share)
        shareMenuItem?.let {
            val adminModel = viewModel.getCompetitionData().value
            // The item stays hidden until competition data has loaded, then shows for members and
            // for admins or assistants.
            it.isVisible = (adminModel != null && (adminModel.isMember || adminModel.isAdminOrAssistant))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        // getInt returns 0 and getString returns null for missing keys, so a slug-only instance
        // passes id 0 with its slug.
        arguments?.let { args ->
            viewModel.onSelectionChanged(args.getInt(SELECTED_COMP_ID), args.getString(SELECTED_COMP_SLUG))
            // League parameters are set only when both strings exist; newInstanceWithLeague can
            // store a null sport, which skips this step.
            if (args.getString(LEAGUE) != null && args.getString(SPORT) != null) {
                val league = args.getString(LEAGUE)!!
                val sport = args.getString(SPORT)!!
                viewModel.setLeagueParams(SportLeague(sport, league), args.getInt(SELECTED_COMP_ID))
            }
            // Null when the factory got no password or an empty one.
            viewModel.setPassword(args.getString(PASSWORD))
        }

        // Tied to viewLifecycleOwner, so rendering stops when the view is destroyed and restarts
        // with a new view.
        viewModel.getCompetitionData().observeData(viewLifecycleOwner) { adminModel ->
            renderCompetition(adminModel)
        }

        viewModel.getSeasonData().observeData(viewLifecycleOwner) { entity ->
            renderSeasonLadders(entity)
        }

        // The boolean is reported as an image upload result, and the loader is hidden either way.
        viewModel.getJoinedEvent().observe(viewLifecycleOwner) { isSuccess ->
            onImageUploadResult(isSuccess)
        }
    }

    // On the members tab the members fragment decides.
    override fun canRefresh() = when {
        (this.binding?.viewPager?.adapter as? CompetitionPagerAdapter)?.tabIdAt(binding?.viewPager?.currentItem!!) == CompetitionPagerAdapter.TAB_MEMBERS ->  findMembersFragment()?.canRefresh() ?: true
        else -> true
    }

    /**
     * singleOrNull gives null when zero or several members fragments exist, and canRefresh then
     * allows the refresh.
     */
    private fun findMembersFragment(): CompetitionMembersFragment? =
        childFragmentManager.fragments.filterIsInstance<CompetitionMembersFragment>().singleOrNull()

    private fun onImageUploadResult(success: Boolean) {
        Toast.makeText(requireContext(),
            if (success) getString(R.string.image_upload_success) else getString(R.string.image_upload_failure),
            Toast.LENGTH_LONG).show()
        hideLoader()
    }

    override fun onRefresh() {
        viewModel.loadCompetition()
    }

    override fun onLoading(showLoader: Boolean) {
        if (showLoader) displayLoader()
        else hideLoader()
    }

    /**
     * The loader started here stays up until onImageUploadResult or onError hides it.
     */
    override fun onImagePicked(bitmap: Bitmap, cacheUri: Uri) {
        displayLoader()
        viewModel.uploadImage(ImagePickerUtil.encodeBitmap(bitmap))
    }

    override fun onImageError(error: Throwable) {
        hideLoader()
        // The picker error becomes a generic upload failure message with code 0.
        showError(ErrorDisplayModel(getString(R.string.image_upload_failure), 0))
    }

    override fun onError(error: ErrorDisplayModel) {
        super.onError(error)
        hideLoader()
    }

    @OnClick(R.id.inviteButton)
    fun addFriends() {
        // Does nothing until the view model knows the competition id.
        viewModel.competitionIdData.value?.let {
            navigator().navigateTo(InvitationsFragment.buildDeepLink(it))
        }
    }

    @OnClick(R.id.joinButton)
    fun joinCompetition() {
        // When submitJoin returns true, the loader waits for showJoinSuccessDialog or onError to
        // hide it; when it returns false, the join dialog opens and no loader is shown.
        if (viewModel.submitJoin()) {
            displayLoader()
        } else {
            val joinDialog = JoinCompetitionFragment()
            joinDialog.show(childFragmentManager, "joinDialog")
        }
    }

    @OnClick(R.id.compAddImage)
    fun onYesClicked() {
        // This fragment is passed both as the host and as the ImagePickerListener.
        imagePickerUtil.pickImage(this, this)
    }

    private fun shareCompetition() {
        activity?.let {
            // Nothing is shared if the fragment is detached or the competition has not loaded yet.
            viewModel.getCompetitionData().value?.let { adminModel ->
                ShareCompat.IntentBuilder.from(it)
                    .setType("text/plain")
                    .setChooserTitle(it.getString(R.string.competition_share_title))
                    .setText(ImageLoader.shareText(adminModel))
                    .startChooser()
            }
        }
    }

    private fun renderCompetition(adminModel: CompetitionAdminModel) {
        logger().log("is_admin_or_assistant", adminModel.isAdminOrAssistant.toString())
        val textSize = R.dimen.competition_overview_initial_text_size
        binding?.compImageName?.apply {
            bindTeamModel(adminModel)
            setTextSize(textSize)
        }
        // The quantity picks the plural form, and the formatted number fills it, e.g. 3 gives the
        // "members" form with "3".
        val memberCount = resources.getQuantityString(R.plurals.competition_member_count,
            adminModel.memberCount,
            StringUtils.formatNumber(adminModel.memberCount))
        val privacy = adminModel.isPublic.let {
            when (it) {
                true -> getString(R.string.competition_public)
                else -> getString(R.string.competition_private)
            }
        }
        binding?.textViewCompetitionMembers?.apply {
            // The branch picks the top icon by privacy.
            if (adminModel.isPublic) {
                text = getString(R.string.competition_public)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_comp_public_white, 0, 0)
            } else {
                text = getString(R.string.competition_private)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_comp_private_white, 0, 0)
            }
            // The final label combines the privacy text and the plural member count through the
            // competition_member_count format.
            text = getString(R.string.competition_member_count).format(privacy, memberCount)
        }
        binding?.statusMessage1?.text = adminModel.name
        binding?.compAddImage?.visibility = if (adminModel.isAdminOrAssistant) View.VISIBLE else View.GONE
        // Non-members see join and members see invite, so exactly one of the two buttons is shown.
        binding?.joinButton?.visibility = if (adminModel.isMember.not()) View.VISIBLE else View.GONE
        binding?.inviteButton?.visibility = if (adminModel.isMember) View.VISIBLE else View.GONE

        // False when the competition is private and the user is neither a member nor an admin or
        // assistant, or when there are no members; e.g. public, non-member, 5 members gives true,
        // and any competition with 0 members gives false.
        val isVisible = !(!adminModel.isPublic && !adminModel.isMember && !adminModel.isAdminOrAssistant || adminModel.memberCount <= 0)
        (binding?.viewPager?.adapter as? CompetitionPagerAdapter)?.apply {
            if (hasAllTabs().not() && isVisible) binding?.viewPager?.adapter = this@CompetitionFragment.context?.let {
                CompetitionPagerAdapter(it,
                    childFragmentManager,
                    adminModel.id,
                    isVisible)
            }
        } ?: binding?.viewPager?.apply {
            adapter = this@CompetitionFragment.context?.let { ctc -> CompetitionPagerAdapter(ctc,
                childFragmentManager,
                adminModel.id,
                isVisible) }
        }
        // Re-linked on each render because the pager adapter may have just been replaced.
        binding?.tabs?.setupWithViewPager(binding?.viewPager)
        // Same rule as onPrepareOptionsMenu; a no-op before the menu has been prepared.
        shareMenuItem?.isVisible = (adminModel.isMember || adminModel.isAdminOrAssistant)
        // Opened for a league, the screen asks for its seasons once its tabs are up, to add the past seasons' ladders.
        if (viewModel.getCompetitionDetails() != null) viewModel.loadSeason()
    }

    private fun renderSeasonLadders(seasonModel: SeasonEntity?) {
        logger().log("CompetitionFragment", seasonModel.toString())
        seasonModel?.apply {
            // Becomes true if any season that is not active has at least one ladder; the active
            // season's ladders never count.
            var hasPastSeasonLadders = false
            for (entity in seasons) {
                if (entity.ladders.isNotEmpty() && entity.isActive().not()) hasPastSeasonLadders = true
            }
            if (hasPastSeasonLadders) {
                val adapter = binding?.viewPager?.adapter as? CompetitionPagerAdapter
                adapter?.apply {
                    // The league comes from the competition details, or is empty when there are
                    // none.
                    setLeague(viewModel.getCompetitionDetails()?.league ?: "")
                    setShowLadders(true)
                }
            }
        } ?: run {
            logger().log("CompetitionFragment", "seasonModel is null")
        }
    }

    private fun showJoinSuccessDialog(competitionName: String) {
        // Closes the loader that joinCompetition shows after a successful submitJoin.
        hideLoader()
        EspnDialogFragment.DialogBuilder(context, 1, 2)
            .setPositiveText(R.string.btn_text_dismiss)
            .setContentTitle(competitionName)
            .setMessage(R.string.competition_join_success_message)
            .show(this.activity, childFragmentManager, "joinSuccessDialog")
    }

    /**
     * The argument keys here are shared by the factories that write them and onViewCreated, which
     * reads them.
     */
    companion object Factory {

        private const val SELECTED_COMP_ID = "compId"
        private const val SELECTED_COMP_SLUG = "compSlug"
        private const val LEAGUE = "league"
        private const val SPORT = "sport"
        private const val PASSWORD = "password"
        private const val APP_DEEP_LINK = "footytips://deep-link/"
        private const val SCHEMA_URI_SUFFIX = "competitions/#"

        /**
         * Creates a new instance of this fragment based on the given competition id (string) and the optional password.
         *
         * @param competitionId (string) containing the id of the competition to display using the instance.
         * @param password optional password, stored only when not empty.
         */
        @JvmStatic
        fun newInstanceById(competitionId: String, password: String?): CompetitionFragment {
            val fragment = CompetitionFragment()
            fragment.arguments = Bundle(1).apply {
                // toInt throws NumberFormatException for an id that is not numeric.
                putInt(SELECTED_COMP_ID, competitionId.toInt())
                // Empty passwords are left out, so onViewCreated passes null for them.
                if (password.isNullOrEmpty().not()) putString(PASSWORD, password)
            }
            return fragment
        }

        /**
         * No slug or password is stored, so onViewCreated passes null for both along with the
         * league and sport.
         */
        fun newInstanceWithLeague(compId: Int, league: String, sport: String?): CompetitionFragment {
            val fragment = CompetitionFragment()
            fragment.arguments = Bundle().apply {
                putString(LEAGUE, league)
                putString(SPORT, sport)
                putInt(SELECTED_COMP_ID, compId)
            }
            return fragment
        }
        
        /**
         * Creates a new instance of this fragment based on the given competition slug and the optional password.
         *
         * @param compSlug (string) containing the slug of the competition to display using the instance.
         * @param password optional password, stored only when not empty.
         */
        @JvmStatic
        fun newInstanceBySlug(compSlug: String, password: String?): CompetitionFragment {
            val fragment = CompetitionFragment()
            fragment.arguments = Bundle(1).apply {
                // No id is stored, so onViewCreated reads 0 for it.
                putString(SELECTED_COMP_SLUG, compSlug)
                if (password.isNullOrEmpty().not()) putString(PASSWORD, password)
            }
            return fragment
        }

        /** @return the app deep link to the given competition **/
        @JvmStatic
        fun deepLink(competitionId: Int) : String {
            val uriSuffix = SCHEMA_URI_SUFFIX
            val pattern = "#"
            return "$APP_DEEP_LINK$uriSuffix".replace(pattern, competitionId.toString())
        }
    }
}

/*
 * Shows a contact list for sending competition invitations, gated on the READ_CONTACTS permission.
 * onCreate builds both view models and the adapter, which outlive the view; onViewCreated attaches
 * the adapter to the list and onDestroyView detaches it. Each onResume refreshes and re-checks the
 * permission, showing a request row while access is missing and observing contacts once it is
 * granted. Tapping that row requests the permission with code 101, and a repeated permanent denial
 * opens the system app settings, after which the next onResume picks up any change.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import adapters.InviteContactsAdapter
import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import callback.FragmentCallback
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.InvitationsViewModel
import com.dorvolin.footytips.presentation.competition.model.InviteContactsViewModel
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.RequestPermissionViewHolder
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentInviteContactsBinding
import javax.inject.Inject
import model.Contact

class InviteContactsFragment : Hilt_InviteContactsFragment<FragmentInviteContactsBinding>() {

    private lateinit var viewModel: InviteContactsViewModel
    private lateinit var invitesViewModel: InvitationsViewModel
    private lateinit var adapter: InviteContactsAdapter

    override fun onResume() {
        super.onResume()
        onRefresh()
        updatePermissionState()
    }

    /**
     * Runs on every resume, so a permission granted or revoked outside the app, such as in system
     * settings, shows up when the user comes back.
     */
    private fun updatePermissionState() {
        val granted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        // The adapter shows the permission request row while access is missing
        adapter.setShowPermissionRequest(!granted)

        // Contacts are queried only once access exists; while it is denied no contact query is
        // made.
        if (granted) observeContacts()
    }

    private fun observeContacts() {
        viewModel.getContacts().observe(this) { contacts ->
            setContacts(contacts)
        }
    }

    /**
     * Request code 101 routes the answer to the matching branch of onRequestPermissionsResult.
     */
    private fun requestContactsPermission() = requestPermissions(
        arrayOf(Manifest.permission.READ_CONTACTS), 101)

    private fun setContacts(contacts: List<Contact>) = adapter.updateContacts(contacts)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[InviteContactsViewModel::class.java].apply {
            errorData.observe(this@InviteContactsFragment, ObserverWrapper(FragmentCallback(this@InviteContactsFragment)))
        }

        // Inside a parent fragment the invitations view model is shared with that parent and with
        // any sibling that asks the parent for it; without a parent it falls back to this
        // fragment's own scope.
        val parentViewModelStoreOwner = parentFragment ?: this
        invitesViewModel = ViewModelProvider(parentViewModelStoreOwner)[InvitationsViewModel::class.java].apply {
            errorData.observe(this@InviteContactsFragment, ObserverWrapper(FragmentCallback(this@InviteContactsFragment)))
        }

        // Errors from this fragment's own view model therefore reach two observers: the
        // FragmentCallback wrapper above and showError.
        viewModel.errorData.observe(this) { error -> showError(error) }

        // Built in onCreate rather than with the view, so the adapter and its invitations view
        // model survive view recreation.
        adapter = InviteContactsAdapter(context, invitesViewModel).apply {
            setPermissionRequest(object : RequestPermissionViewHolder.PermissionRequest {
                override fun getDescription(): String =
                    requireContext().getString(R.string.permission_contacts_description)

                override fun getActionLabel(): String =
                    requireContext().getString(R.string.permission_contacts_action)

                override fun performAction() = requestContactsPermission()
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InviteContactsFragment.adapter
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the RecyclerView is unhooked from it first; otherwise
        // the adapter's observer registration would keep the destroyed view reachable.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentInviteContactsBinding {
        return FragmentInviteContactsBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * Opens this app's details page in system settings; coming back from it triggers onResume,
     * which reads the permission again.
     */
    private fun openAppSettings() = startActivityForResult(Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }, 102)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        when (requestCode) {
            101 -> {
                // A denial without rationale means "don't ask again"; after the first time, send the user to the app settings
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    // The first such denial only stores the flag; on any later one the flag is
                    // already true, so settings open instead. Example: deny with don't ask again
                    // and the flag is set; tap the row again, get denied again, and settings open.
                    // An empty grantResults, as from an interrupted request, skips all of this.
                    if (preferences.getBoolean(KEY_CONTACTS_SEEN, false))
                        openAppSettings()
                    else
                        preferences.edit { putBoolean(KEY_CONTACTS_SEEN, true) }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Injected field used only by the permission-result handler, which reads and writes the
     * boolean under KEY_CONTACTS_SEEN.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    companion object {
        private const val KEY_CONTACTS_SEEN = "KEY_CONTACTS_SEEN"

        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        @JvmStatic
        fun newInstance() = InviteContactsFragment()
    }
}

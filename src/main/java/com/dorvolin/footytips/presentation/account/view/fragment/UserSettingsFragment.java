/*
 * Shows the user's settings in a list and lets the display name be changed and saved. The adapter
 * reports edits through a listener that calls updateDisplayName, which stores the pending name and
 * enables Save only when it differs from the loaded one. onSaveClicked then sends a single
 * DISPLAYNAME settings item through UserPreferencesViewModel and shows the loader until the
 * settings-saved result hides it. User details and config arrive through AccountDetailsViewModel,
 * and editProfile does nothing until config is set.
 */
package com.dorvolin.footytips.presentation.account.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import config.AppConfig;
import model.SettingsField;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.model.AccountDetailsViewModel;
import com.dorvolin.footytips.presentation.account.model.UserPreferencesViewModel;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentUserSettingsBinding;

import model.SettingsUpdateItem;
import user.UserDetails;

import adapters.UserSettingsAdapter;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import decoration.HeadingItemDecoration;

/**
 * Shows the user's settings and saves a changed display name.
 */
public class UserSettingsFragment extends Hilt_UserSettingsFragment<FragmentUserSettingsBinding> {

    private static final String TAG = "UserSettingsFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.button_save)
    Button saveButton;

    UserSettingsAdapter adapter;

    private UserDetails userDetails;

    private AccountDetailsViewModel accountDetailsViewModel;

    private UserPreferencesViewModel userPreferencesViewModel;

    /**
     * Non-null only after getConfig has delivered. Until then editProfile does
     * nothing.
     */
    private AppConfig config;
    /**
     * Latest name from the adapter, null until the first edit; compared with
     * userDetails.displayName at save time.
     */
    private String pendingDisplayName = null;

    /**
     * Static bridges called from the adapter listener built in onCreate.
     */
    static void onEditProfile(UserSettingsFragment fragment) {
        fragment.editProfile();
    }

    static void onDisplayNameEdited(UserSettingsFragment fragment, String name) {
        fragment.updateDisplayName(name);
    }

    public static String deepLinkUrl() {
        return "footytips://deep-link/settings";
    }

    private void editProfile() {
        if(config != null) {
            accountDetailsViewModel.editProfile();
        }
    }

    @OnClick(R.id.button_save)
    void onSaveClicked() {
        Log.i(TAG,"onSaveClicked");
        // The click does nothing until user details have loaded.
        if(userDetails  != null ) {
            hideKeyboard();

            String oldDisplayName = userDetails.displayName;

            // A name equal to the saved one, or no edit at all, shows a toast instead of saving.
            if (pendingDisplayName!=null && !pendingDisplayName.equals(oldDisplayName)) {
                // The update is sent as a list holding one SettingsUpdateItem keyed "DISPLAYNAME"
                // with input type "Text Box".
                List<SettingsField> settingsFields = new ArrayList<>();
                SettingsUpdateItem settingsUpdateItem = new SettingsUpdateItem();
                settingsUpdateItem.key = "DISPLAYNAME";
                settingsUpdateItem.value = pendingDisplayName;
                settingsUpdateItem.inputType = "Text Box";
                settingsFields.add(settingsUpdateItem);

                userPreferencesViewModel.updatePreferences(settingsFields);
                // The loader stays up until the getSettingsSaved observer hides it.
                displayLoader();

            }else{
                Toast.makeText(getContext(),R.string.user_setting_displayname_notchange_tips, Toast.LENGTH_SHORT).show();
                Log.i(TAG,"display name has not change!");

            }
        }

    }

    public static UserSettingsFragment newInstance() {
        return newInstance(null);
    }

    public static UserSettingsFragment newInstance(String leagueSlug) {
        Bundle args = new Bundle();

        // A non-null slug is stored under KEY_LEAGUE_SLUG; newInstance() passes null and leaves
        // the bundle empty.
        if(leagueSlug != null) {
            args.putString("KEY_LEAGUE_SLUG", leagueSlug);
        }

        UserSettingsFragment fragment = new UserSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected FragmentUserSettingsBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentUserSettingsBinding.inflate(inflater, container, attachToRoot);
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and the view model observers are set up once per fragment, with the fragment
        // as lifecycle owner. onViewCreated reattaches the adapter to each new view.
        adapter = new UserSettingsAdapter(getContext());
        adapter.setListener(new UserSettingsAdapter.Listener() {

            @Override
            public void onEditProfile() {
                UserSettingsFragment.onEditProfile(UserSettingsFragment.this);
            }

            @Override
            public void onDisplayNameEdited(String displayName) {
                UserSettingsFragment.onDisplayNameEdited(UserSettingsFragment.this, displayName);
            }
        });
        accountDetailsViewModel = new ViewModelProvider(this).get(AccountDetailsViewModel.class);
        accountDetailsViewModel.getErrorData().observe(this, this::showError);

        userPreferencesViewModel = new ViewModelProvider(this).get(UserPreferencesViewModel.class);
        userPreferencesViewModel.getSettingsSaved().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saved) {
                // The loader is hidden for both outcomes, before the confirmation dialog or the
                // failure message is shown.
                hideLoader();
                if(saved){
                    showSentDialog(R.string.user_setting_update_profile_dialog_title, R.string.user_setting_update_orofile_success,null);
                } else {
                    showError(new ErrorDisplayModel(getString(R.string.user_setting_update_profile_failure), 0));
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new HeadingItemDecoration(getContext(), recyclerView, R.layout.list_item_view_heading_top_space, null));
        recyclerView.setAdapter(adapter);

        updateTitle(getString(R.string.user_setting_title));

        // User data and config are tied to the view lifecycle, so these observers stop when the
        // view is destroyed.
        accountDetailsViewModel.getUserData(true).observe(getViewLifecycleOwner(), this::onUserModelChanged);
        accountDetailsViewModel.getConfig().observe(getViewLifecycleOwner(), this::setConfig);

        // Disable Save button here, it is enabled once the display name is changed
        saveButton.setEnabled(false);

    }

    private void notifyDataUpdated() {
        Log.i(TAG,"notifyDataUpdated");
        // Missing or invalid details leave the adapter and the loader unchanged.
        if((userDetails != null) && userDetails.isValid()) {
            adapter.setUserDetails(userDetails);
            hideLoader();
        }
    }

    // Display name edited listener from settings adapter
    private void updateDisplayName(String displayName) {
        if(displayName == null) {
            return;
        }

        // Stored even when equal to the saved name; onSaveClicked repeats the comparison.
        pendingDisplayName = displayName;

        // Example: with saved name "abc", editing to "abcd" enables Save and editing back to "abc"
        // disables it. Details not yet loaded also keep Save disabled.
        if(userDetails!= null && !userDetails.displayName.equals(displayName)) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    private void onUserModelChanged(UserDetails model) {
        // A null or invalid model keeps the previous details; notifyDataUpdated runs either way.
        if(model != null && model.isValid()){
            Log.i(TAG, "updateUserModel userMode="+ model.userMode);
            userDetails = model;
        }
        notifyDataUpdated();

    }

    @Override
    public void onDialogAction(int which) {
        super.onDialogAction(which);
        // Receiving 1 from the dialog navigates back.
        if (which == 1) {
            navigator().navigateBack();
        }
    }

    @Override
    protected boolean isPagerMode() {
        return true;
    }
}

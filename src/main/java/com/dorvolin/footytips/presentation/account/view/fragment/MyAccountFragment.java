/*
 * Shows the account screen: user details and joined competitions in a RecyclerView whose adapter
 * is an ad adapter wrapping AccountAdapter, with swipe handling on rows. onCreate reads a one-shot
 * "open profile" argument, takes a fragment-scoped details view model and an activity-scoped
 * competitions view model, and subscribes for the fragment's lifetime to errors, loading, save
 * results and config. onViewCreated builds the adapters and binds data to the view lifecycle, and
 * onDestroyView detaches them. A 403 API error sets accessDenied, which suppresses later errors
 * and logs the user out once the fragment is visible. Picked images are encoded and uploaded
 * through the details view model.
 */
package com.dorvolin.footytips.presentation.account.view.fragment;

import ads.AdsManager;

import adapter.AccountAdapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.disney.id.android.OneIDError;
import com.dorvolin.footytips.R;
import com.dorvolin.footytips.domain.exception.RestApiErrorException;
import com.dorvolin.footytips.presentation.account.OneIdErrorException;
import com.dorvolin.footytips.presentation.account.model.AccountDetailsViewModel;
import com.dorvolin.footytips.presentation.ads.AdAdapter;
import com.dorvolin.footytips.presentation.competition.model.UserCompsViewModel;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionFragment;
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment;
import com.dorvolin.footytips.presentation.view.fragment.AboutFragment;

import databinding.MyAccountBinding;

import decoration.HeadingItemDecoration;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import events.ScreenViewEvent;

import java.util.Collections;

import javax.inject.Inject;

import config.AppConfig;

import profile.ProfileUpdateFailure;
import profile.ProfileUpdateResult;
import profile.ProfileUpdateSuccess;

import swipe.SwipeCallback;

import util.ImagePickerUtil;
import util.ProfileImageHelper;

public class MyAccountFragment extends Hilt_MyAccountFragment<MyAccountBinding>
    implements ImagePickerUtil.ImagePickerListener {

  /**
   * Argument key written by newInstanceWithOneIdProfile, read in onCreate and reset to false by
   * onConfigLoaded.
   */
  private static final String LAUNCH_ONE_ID_PROFILE = "LAUNCH_ONE_ID_PROFILE";
  private static final String TAG = "MyAccountFragment";
  private boolean launchOneIdProfile = false;

  @Inject AdsManager adsManager;
  @Inject ImagePickerUtil imagePickerUtil;
  @Inject ProfileImageHelper profileImageHelper;
  /**
   * Once set by a 403 in showError it is never reset for this instance; from then on every error
   * is dropped and onResume retries the logout.
   */
  public Boolean accessDenied = false;
  protected AccountAdapter accountAdapter;
  protected AdAdapter adAdapter;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  protected AccountDetailsViewModel accountDetailsViewModel;
  private UserCompsViewModel userCompsViewModel;
  private ItemTouchHelper itemTouchHelper;
  /**
   * Latest config from the details view model; loadProfile does nothing while it is null.
   */
  private AppConfig config;

  public static MyAccountFragment newInstance() {
    return newInstanceWithOneIdProfile(false);
  }

  /**
   * Passing true makes the profile editor open once, when the first config arrives. The flag is
   * kept in the arguments, so it survives recreation until onConfigLoaded clears it.
   */
  public static MyAccountFragment newInstanceWithOneIdProfile(boolean launchOneIdProfile) {
    Bundle args = new Bundle();
    args.putBoolean(LAUNCH_ONE_ID_PROFILE, launchOneIdProfile);

    MyAccountFragment fragment = new MyAccountFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected MyAccountBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
    return MyAccountBinding.inflate(inflater, container, attachToParent);
  }

  @Override
  protected String getTitle() {
    return getString(R.string.my_account);
  }

  @Override protected boolean isPagerMode() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is a one-shot flag, and onConfigLoaded clears it after the first launch.
    launchOneIdProfile = requireArguments().getBoolean(LAUNCH_ONE_ID_PROFILE, false);

    // The details view model lives as long as this fragment, while the competitions view model is
    // scoped to the activity and outlives this fragment.
    accountDetailsViewModel = new ViewModelProvider(this).get(AccountDetailsViewModel.class);
    userCompsViewModel = new ViewModelProvider(requireActivity()).get(UserCompsViewModel.class);

    // These observers use the fragment as owner, so unlike those in onViewCreated they stay
    // registered while the view is destroyed and rebuilt.
    accountDetailsViewModel.getErrorData().observe(this, this::showError);
    accountDetailsViewModel
        .getLoading()
        .observe(this, isRefreshing -> refreshOnUiThread(isRefreshing));
    // The save result is observed twice: here for failures carrying OneID or thrown errors, and in
    // onViewCreated by handleProfileUpdate for the success dialog and the generic failure message.
    accountDetailsViewModel.getSaveResult().observe(this, this::handleProfileResult);
    userCompsViewModel.getErrorData().observe(this, this::showErrorState);
    accountDetailsViewModel.getConfig().observe(this, this::onConfigLoaded);

    imagePickerUtil.register(this);
  }


  @Override
  public void onDestroyView() {
    // Removes the swipe helper and the listener, then detaches the layout manager and adapter,
    // before super; the fields are nulled and rebuilt by the next onViewCreated.
    imagePickerUtil.release();

    itemTouchHelper.attachToRecyclerView(null);
    accountAdapter.setListener(null);

    recyclerView.setLayoutManager(null);
    recyclerView.setAdapter(null);
    accountAdapter = null;
    adAdapter = null;
    itemTouchHelper = null;
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs on every resume, so a logout that showError skipped because the fragment was not
    // visible is carried out here.
    analytics.track(new ScreenViewEvent("settings"));
    logoutIfAccessDenied();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Log.i(TAG, "onViewCreated");

    accountAdapter = new AccountAdapter(requireContext());
    accountAdapter.setHasStableIds(true);
    accountAdapter.setListener(
            new AccountAdapter.AccountListener() {
              @Override
              public void onEditProfileClicked() {
                editProfileFor(MyAccountFragment.this);
              }

              @Override
              public void onPreferencesClicked() {
                deepLinkNavigator.openDeepLink(UserPreferencesFragment.deepLinkUrl());
              }

              @Override
              public void onAboutClicked() {
                deepLinkNavigator.openFragment(AboutFragment.newInstance());
              }

              @Override
              public void onSettingsClicked() {
                deepLinkNavigator.openDeepLink(UserSettingsFragment.deepLinkUrl());
              }

              @Override
              public void onLogoutClicked() {
                profileImageHelper.clear();
                logout();
              }

              @Override
              public void onChangePhotoClicked() {
                pickImageFor(MyAccountFragment.this);
              }

              @Override
              public void onDataChanged() {
                // The RecyclerView is bound to adAdapter, so changes in the account rows are
                // announced through the outer adapter.
                adAdapter.notifyDataSetChanged();
              }

              @Override
              public void onLeaveCompetition(int position) {
                getUserCompsViewModel(MyAccountFragment.this).leaveCompetition(position);
              }

              @Override
              public void onCompetitionClicked(int competitionId) {
                deepLinkNavigator.openDeepLink(CompetitionFragment.deepLink(competitionId));
              }
            });

    // AdAdapter wraps accountAdapter and is the adapter set on the RecyclerView.
    adAdapter =
            new AdAdapter(
                    getContext(),
                    accountAdapter,
                    adViews,
                    adsManager,
                    R.string.adUnitSettings,
                    R.string.adContentSettingsUrl,
                    1,
                    1,
                    R.layout.list_item_ad_banner_divided,
                    false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(
            new HeadingItemDecoration(getContext(), recyclerView, R.layout.list_item_view_heading_top_space, null));
    recyclerView.setAdapter(adAdapter);

    // Bound to the view lifecycle owner, so updates stop when the view is destroyed and resume
    // with the new view.
    accountDetailsViewModel
            .getUserData(true)
            .observe(getViewLifecycleOwner(), accountAdapter::setAccountDetails);

    userCompsViewModel
            .getCompetitions()
            .observe(getViewLifecycleOwner(), accountAdapter::setCompetitions);

    accountDetailsViewModel
            .getImageUploaded()
            .observe(getViewLifecycleOwner(), this::showImageUploadResult);

    itemTouchHelper = new ItemTouchHelper(new SwipeCallback(getContext(), null));
    itemTouchHelper.attachToRecyclerView(recyclerView);

    accountAdapter.notifyDataSetChanged();

    // handleProfileUpdate sets the value back to null, and both observers then receive that null:
    // it returns early there, and handleProfileResult ignores it because null is not a failure.
    accountDetailsViewModel.getSaveResult().observe(getViewLifecycleOwner(), result -> {
      handleProfileUpdate(result);
    });
  }

  /**
   * Discards the returned observables; any refreshed data reaches the adapter only through the
   * observers attached in onViewCreated.
   */
  public void refreshData() {
    accountDetailsViewModel.getUserData(true);
    userCompsViewModel.getCompetitions();
  }

  public void onConfigLoaded(AppConfig config) {
    this.config = config;
    // The flag is cleared in the field and in the arguments before loading. For example,
    // newInstanceWithOneIdProfile(true) opens the editor on the first config only; a second config
    // emission or recreation from the saved arguments finds false.
    if (launchOneIdProfile) {
      launchOneIdProfile = false;
      requireArguments().putBoolean(LAUNCH_ONE_ID_PROFILE, false);
      loadProfile();
    }
  }

  @Override
  public void onImageError(Throwable error) {
    // Hides the loader that onImagePicked showed, because no upload result will follow.
    hideLoader();
    this.showError(new ErrorDisplayModel(this.getString(R.string.image_upload_failure), 0));
  }

  @Override
  public void onImagePicked(Bitmap bitmap, Uri imageRes) {
    // The loader stays up until showImageUploadResult receives the upload outcome.
    displayLoader();
    accountDetailsViewModel.uploadImage(ImagePickerUtil.Companion.encodeBitmap(bitmap));
  }

  public void onRefreshState(boolean isRefreshing) {
    if (isRefreshing) {
      displayLoader();
    } else {
      hideLoader();
    }
  }

  @Override
  public void showError(ErrorDisplayModel error) {
    // Trace: a RestApiErrorException with status 403 sets accessDenied, attempts a logout and
    // shows nothing. Any error after that returns at the second check. Other errors reach
    // super.showError. Nothing is shown while the activity is finishing.
    if (!this.requireActivity().isFinishing()) {
      // A 403 response marks access as denied once; later errors are then suppressed.
      if (!accessDenied) {
        if (error.getThrowable() instanceof RestApiErrorException) {
          RestApiErrorException apiException = (RestApiErrorException) error.getThrowable();
          if (apiException.getHttpStatus() == 403) {
            accessDenied = true;
            logoutIfAccessDenied();
            return;
          }
        }
      }

      if (accessDenied) {
        return;
      }

      super.showError(error);
    }
  }

  @Override
  public Boolean getPrefersLightTheme() {
    return true;
  }

  public void handleProfileResult(ProfileUpdateResult result) {
    // Only failures are acted on here; success is shown by handleProfileUpdate. A OneID error
    // takes precedence over the thrown cause.
    if (result instanceof ProfileUpdateFailure) {
      ProfileUpdateFailure failure = (ProfileUpdateFailure) result;
      if (failure.oneIdError != null) {
        handleOneIdErrorOnUiThread(failure.oneIdError);
      } else {
        showError(new ErrorDisplayModel(failure.throwable));
      }
    }
  }

  private void handleOneIdErrorOnUiThread(OneIDError error) {
    // requireActivity throws if the fragment is no longer attached when this runs.
    this.requireActivity().runOnUiThread(() -> handleOneIdError(error));
  }

  private void handleProfileUpdate(ProfileUpdateResult data) {
    if (data == null) {
      return;
    }
    // Reference comparison against the SUCCESS constant. The dialog listener does nothing, so the
    // dialog only informs.
    if (data == ProfileUpdateSuccess.SUCCESS) {
      this.showSentDialog(
              R.string.user_setting_update_profile_dialog_title,
              R.string.user_setting_update_orofile_success,
              new EspnDialogFragment.EspnDialogListener() {
                @Override
                public void onPositive(int requestCode) {
                }

                @Override
                public void onPositiveWithData(int requestCode, Object data) {
                }

                @Override
                public void onNegative(int requestCode) {
                }

                @Override
                public void onCancelled(int requestCode) {
                }
              });
    } else if (data instanceof ProfileUpdateFailure) {
      showError(new ErrorDisplayModel(getString(R.string.user_setting_update_profile_failure), 0));
    }
    // Resetting to null stops the dialog or error from replaying when a new view-bound observer
    // attaches and receives the current value.
    this.accountDetailsViewModel.getSaveResult().setValue(null);
  }

  private void handleOneIdError(OneIDError error) {
    // Codes are compared ignoring case. Either logged-out code sends the user to login; any other
    // code is wrapped in OneIdErrorException and passed through showError.
    if (error.getCode().equalsIgnoreCase("USER_LOGGED_OUT") || error.getCode().equalsIgnoreCase("NOT_LOGGED_IN")) {
      String errorMsg = "OneId error ";
      errorMsg += error.getCode().equalsIgnoreCase("USER_LOGGED_OUT") ? "User Logged out" : "Not logged in";
      errorMsg += ", navigating back to login";
      logger.log(Log.DEBUG, TAG, errorMsg);
      deepLinkNavigator.navigateToLogin();
    } else {
      this.showError(new ErrorDisplayModel(new OneIdErrorException(error)));
    }
  }

  private void refreshOnUiThread(final boolean refresh) {
    // Loading changes that arrive while the fragment is hidden or detached are dropped, not
    // queued.
    if (!this.isVisible() || !this.isAdded()) {
      return;
    }
    this.requireActivity()
            .runOnUiThread(
                    new Runnable() {
                      public void run() {
                        showLoadingState(refresh);
                      }
                    });
  }

  private void logoutIfAccessDenied() {
    // Logs out only while attached and visible; otherwise onResume retries once the fragment is
    // shown.
    if (accessDenied && isAdded() && this.isVisible()) {
      logout();
    }
  }

  private void loadProfile() {
    // With the flag already cleared by onConfigLoaded, a null config means the pending profile
    // launch is dropped.
    if (config != null) {
      accountDetailsViewModel.editProfile();
    }
  }

  private void showLoadingState(boolean isLoading) {
    if (isLoading) {
      this.displayLoader();
    } else {
      this.hideLoader();
    }
  }

  private void showErrorState(ErrorDisplayModel error) {
    // Empties the competitions list first, so stale rows do not stay on screen next to the error.
    this.accountAdapter.setCompetitions(Collections.emptyList());
    this.showError(error);
  }

  private void pickImage() {
    imagePickerUtil.pickImage(this, this);
  }

  /**
   * Static accessors through which the anonymous AccountListener in onViewCreated reaches the
   * private view model and methods.
   */
  static UserCompsViewModel getUserCompsViewModel(MyAccountFragment fragment) {
    return fragment.userCompsViewModel;
  }

  static void editProfileFor(MyAccountFragment fragment) {
    fragment.loadProfile();
  }

  static void pickImageFor(MyAccountFragment fragment) {
    fragment.pickImage();
  }

  private void showImageUploadResult(Boolean result) {
    // The message defaults to failure, and only true switches it to the success text. The loader
    // started in onImagePicked is hidden either way.
    int resId = R.string.image_upload_failure;
    if (result)  {
      resId = R.string.image_upload_success;
    }
    Toast.makeText(requireContext(), getString(resId), Toast.LENGTH_LONG).show();

    hideLoader();
  }
}

/*
 * Hosts the app's single fragment container, custom toolbar and bottom tab strip, and routes every
 * screen change through them. Deep links arrive from the launch intent, onNewIntent or the saved
 * Bundle, wait in pendingUri, and are resolved into fragments in onPostResume. showFragment posts
 * each fragment transaction onto a main-looper handler. Tab taps, toolbar buttons and back presses
 * become deep links handed to the injected navigation manager, which is attached in onResume and
 * detached in onDestroy. Theme changes and logout recreate the activity, carrying the theme flag,
 * target Uri and restart flag through the Bundle, while stateSaved blocks transactions between
 * onSaveInstanceState and onResume.
 */
package com.dorvolin.footytips.presentation.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import config.AppConfig;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel;
import com.dorvolin.footytips.presentation.competition.model.CompetitionWallViewModel;
import com.dorvolin.footytips.presentation.competition.model.UserCompsViewModel;
import com.dorvolin.footytips.presentation.competition.model.creation.CreateCompViewModel;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionDashboardFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionSearchFragment;
import com.dorvolin.footytips.presentation.competition.view.fragment.MyCompetitionsFragment;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.models.NotificationBadgeViewModel;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.model.LeaguesViewModel;
import com.dorvolin.footytips.presentation.model.MainActivityViewModel;
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment;
import com.dorvolin.footytips.presentation.view.fragment.SplashTutorialFragment;
import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;
import com.dorvolin.footytips.presentation.view.widget.ToolbarProfileHome;
import com.dorvolin.footytips.presentation.view.widget.ToolbarProfileWidget;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import e9.TabSelectionAdapter;

import dashboard.DashboardStateViewModel;

import logging.Logger;

import a8.NavigationManager;

import java.util.Locale;

import domain.CompetitionAdminModel;

import javax.inject.Inject;

import suggestion.MemberModel;

import o8.PackageUtils;
import o8.SnackbarUtils;
import util.StringUtils;
import util.ViewUtils;

import user.UserDetails;

import v8.AppNavigator;
import v8.AppUiHost;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

/**
 * Central activity that handles the navigation change for fragments within the base frame.
 */
public class MainActivity extends BaseActivity implements AppNavigator, EspnDialogFragment.EspnDialogListener, AppUiHost {

    static {
        // Runs once when the class loads, before any instance's onCreate, so every layout this
        // process inflates afterwards can use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Static, so it is shared by every instance and outlives the activity that set it; null and
     * false both mean no refresh, and refreshAfterRestore sets it back to null after acting on it.
     */
    public static Boolean forceRestart;

    @Inject
    Logger logger;

    @Inject
    NavigationManager deepLinkRouter;

    @Inject
    SharedPreferences preferences;

    @Inject
    Picasso picasso;

    @BindView(R.id.baseFrameLayout)
    FrameLayout baseFrameLayout;
    @BindView(R.id.activityToolbar)
    Toolbar activityToolbar;
    @BindView(R.id.activityTabLayout)
    TabLayout navigationTray;
    @BindView(R.id.modalProgressBar)
    ProgressBar modalProgressBar;

    @BindView(R.id.toolbarProfileView)
    ToolbarProfileWidget toolbarProfileView;
    @BindView(R.id.toolbar_title_logo)
    ImageView toolbarTitleLogo;
    @BindView(R.id.toolbar_title_text)
    TextView toolbarTitleText;
    @BindView(R.id.toolbarHomeProfileView)
    ToolbarProfileHome toolbarProfileHome;
    @BindView(R.id.toolbarCompSearch)
    ImageButton toolbarCompSearch;
    @BindView(R.id.toolbarCompAdd)
    ImageButton toolbarCompAdd;

    @BindArray(R.array.tabTitles)
    TypedArray navigationTitles;
    @BindArray(R.array.tabDrawables)
    TypedArray navigationDrawables;

    /**
     * Filled by the main state LiveData; it stays null until the first emission, and until then
     * sendFeedback does nothing.
     */
    private AppConfig feedbackInfo;
    /**
     * True from onSaveInstanceState until the next onResume; performNavigation and handleBack
     * refuse to touch the back stack while it is set.
     */
    private boolean stateSaved;
    private boolean lightTheme;
    /**
     * Deep link waiting for the next onPostResume, which opens it once and then clears it;
     * onSaveInstanceState stores it under "recreateUrl" so it survives recreation.
     */
    private Uri pendingUri;
    /**
     * Queue for navigation runnables; it is emptied in onSaveInstanceState and onDestroy so queued
     * transactions never run after state is saved.
     */
    private Handler uiHandler;
    private LeaguesViewModel leaguesViewModel;
    private UserCompsViewModel userCompsViewModel;
    private DashboardStateViewModel dashboardStateViewModel;
    private CompetitionViewModel competitionViewModel;
    private CompetitionWallViewModel competitionWallViewModel;
    private NotificationBadgeViewModel notificationBadgeViewModel;
    /**
     * Kept as one field so that observing it again on each onResume reuses the same observer,
     * which LiveData does not register twice for the same owner.
     */
    private final Observer<Integer> badgeCountObserver = this::updateBadgeCount;
    private MainActivityViewModel mainViewModel;

    /**
     * Turns the selected tab's label white and navigates only when the current fragment's default
     * page differs. Because of that check, a tab selected by configureToolbar for the page already
     * shown does not navigate again.
     */
    private final TabLayout.OnTabSelectedListener tabSelectionListener = new TabSelectionAdapter() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tintTabText(tab, R.color.white);
            int position = tab.getPosition();
            if (!isOnPage(position)) {
                navigateToSection(position);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            tintTabText(tab, R.color.tab_bar_default_text_colour);
        }
    };

    /**
     * A single instance, so configureToolbar can attach it when the profile header is shown and
     * detach exactly this observer when it is hidden.
     */
    private final Observer<MemberModel> profileObserver = new Observer<MemberModel>() {
        @Override
        public void onChanged(MemberModel memberModel) {
            toolbarProfileView.bindProfile(memberModel);
        }
    };

    /**
     * Checks {@link #forceRestart} once after the activity has been restored and refreshes the
     * current fragment's toolbar state.
     */
    private void refreshAfterRestore() {
        // The flag is consumed here, so the toolbar refresh and log happen at most once for each
        // time the flag is raised.
        if (forceRestart != null && forceRestart) {
            forceRestart = null;
            BaseMainFragment<?> currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.updateToolbarState();
            }
            logger.log(Log.DEBUG, "MainActivity", "Activity restored refreshing activity architecture");
        }
    }

    /**
     * ViewModelProvider(this) hands back the same instances across configuration changes. The
     * competition model also restores its own entries from the Bundle, which is null on a fresh
     * start.
     */
    private void initViewModels(Bundle savedInstanceState) {
        leaguesViewModel = new ViewModelProvider(this).get(LeaguesViewModel.class);
        userCompsViewModel = new ViewModelProvider(this).get(UserCompsViewModel.class);

        competitionViewModel = new ViewModelProvider(this).get(CompetitionViewModel.class);
        // Paired with saveState in onSaveInstanceState, so both sides must use the same keys.
        competitionViewModel.restoreState(savedInstanceState);

        competitionWallViewModel = new ViewModelProvider(this).get(CompetitionWallViewModel.class);
    }

    /**
     * Builds one tab per entry in the drawable array, tagged with its index. A missing title or
     * icon resource falls back to the home string or home icon.
     */
    private void setupNavigationTabs() {
        navigationTray.removeAllTabs();
        for (int index = 0; index < navigationDrawables.length(); index++) {
            TabLayout.Tab tab = navigationTray.newTab().setCustomView(R.layout.view_navigation_tab)
                    .setTag(index).setText(navigationTitles.getResourceId(index, R.string.home))
                    .setIcon(navigationDrawables.getResourceId(index, R.drawable.ic_nav_home_white));

            // Adjust the icon padding of the second tab
            if (tab.getCustomView() != null && index == 1) {
                // Only the second tab's icon gets this negative padding; every other tab keeps the
                // layout's default padding.
                tab.getCustomView().findViewById(android.R.id.icon).setPadding(-8, -8, -8, -18);
            }

            navigationTray.addTab(tab);
        }
        // Recycling releases the arrays, so this method can run only once per ButterKnife bind;
        // reading a recycled TypedArray throws.
        navigationDrawables.recycle();
        navigationTitles.recycle();
    }

    /**
     * Returns false when the container is empty, so tab selection always navigates in that case.
     */
    private boolean isOnPage(int position) {
        BaseMainFragment<?> currentFragment = getCurrentFragment();
        return currentFragment != null && currentFragment.getDefaultPageIndex() == position;
    }

    private void setFeedbackInfo(AppConfig config) {
        this.feedbackInfo = config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.log(Log.DEBUG, "MainActivity", "Activity created " + (savedInstanceState == null ? "fresh" : "from saved state"));
        // The saved Bundle wins over the intent extra, so a recreate triggered by
        // setLightThemeAndRecreate keeps the theme it just chose.
        lightTheme = savedInstanceState != null ? savedInstanceState.getBoolean("lightTheme") : getIntent().getBooleanExtra("lightTheme", false);
        // onSaveInstanceState always writes true, so every restored instance refreshes the
        // toolbar; a fresh start reads the intent extra, defaulting to false.
        forceRestart = savedInstanceState != null ? savedInstanceState.getBoolean("forceRestart") : getIntent().getBooleanExtra("forceRestart", false);
        // setTheme must come before setContentView, or the inflated views would keep the previous
        // style.
        applyTheme(lightTheme);
        setContentView(R.layout.activity_layout);
        // Binds the @BindView and @BindArray fields; nothing above this line may touch them.
        ButterKnife.bind(this);
        uiHandler = new Handler(Looper.getMainLooper());

        // Tints the indeterminate spinner drawable with SRC_IN, so only its drawn pixels take the
        // red colour.
        modalProgressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(this, R.color.espn_design_red)
                        , PorterDuff.Mode.SRC_IN);

        mainViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        mainViewModel.getMainState().observe(this, this::setFeedbackInfo);

        notificationBadgeViewModel = new ViewModelProvider(this).get(NotificationBadgeViewModel.class);
        dashboardStateViewModel = new ViewModelProvider(this).get(DashboardStateViewModel.class);
        // Session updates feed updateProfile, which ignores null users, so the home profile keeps
        // its last binding after a null emission.
        mainViewModel.loadSessionState().observe(this, this::updateProfile);

        // Must run before fragments call configureToolbar, since that method reads
        // competitionViewModel.
        initViewModels(savedInstanceState);
        setupToolbar();
        setupNavigationTabs();

        // Resolution order for the pending link: a saved "recreateUrl" key always wins, even when
        // its value is null. Next, if the container is empty, the launch intent data is used. A
        // restored fragment with no saved key leaves pendingUri null, so the launch link is not
        // reopened.
        if (savedInstanceState != null && savedInstanceState.containsKey("recreateUrl")) {
            pendingUri = savedInstanceState.getParcelable("recreateUrl");
        } else if (getCurrentFragment() == null) {
            pendingUri = getIntent().getData();
        }
        // Asynchronous; logFcmToken logs only whether the token was retrieved.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::logFcmToken);
        // Placed last, so the fragment restored by super.onCreate is in the container when its
        // toolbar is refreshed.
        refreshAfterRestore();
    }

    @Override
    protected void onDestroy() {
        // Raises the shared flag as this instance goes away.
        forceRestart = true;
        logger.log(Log.DEBUG, "MainActivity", "Activity destroyed");
        super.onDestroy();
        // Drops every queued navigation runnable before the handler reference is cleared.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler = null;
        // Pairs with attach in onResume, so the router stops calling back into a destroyed
        // activity.
        deepLinkRouter.detach(this);
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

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

    @Override
    public void onItemAction(ErrorDisplayModel item) {
    }

    /**
     * The cast assumes every fragment placed in baseFrameLayout is a BaseMainFragment; the result
     * is null when the container is empty.
     */
    public BaseMainFragment<?> getCurrentFragment() {
        return (BaseMainFragment<?>) getSupportFragmentManager().findFragmentById(R.id.baseFrameLayout);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces any pending link with the new intent's data, which may be null; onPostResume
        // then opens it.
        pendingUri = intent.getData();
    }

    public void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed while paused so tab changes made during that time do not navigate; onResume adds
        // it back.
        navigationTray.removeOnTabSelectedListener(tabSelectionListener);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Resolves the waiting link into a fragment, logs it, and shows it with no back stack
        // name, then clears it so it opens only once.
        if (pendingUri != null) {
            logger.logEvent("launch_uri", pendingUri.toString());
            showFragment(deepLinkRouter.resolveDeepLink(pendingUri), null, null);
            pendingUri = null;
        }
        // Shows the tutorial on every resume until something stores true under this preference
        // key; this class only reads it.
        if (!preferences.getBoolean("SplashTutorialShown2020", false)) {
            showTutorial(false);
        }
    }

    protected void setupToolbar() {
        Window window = getWindow();
        // Lets the window paint the status bar itself instead of leaving it translucent over the
        // toolbar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setSupportActionBar(activityToolbar);
        //remove title default
        activityToolbar.setTitle("");
        // Both the toolbar and the action bar titles are blanked, so only the custom title views
        // show text.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * handleBack uses this to ignore back presses while the modal spinner is visible.
     */
    public boolean isLoading() {
        return modalProgressBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Resets the optional toolbar items and then shows those requested. A selectedTabIndex of -1
     * hides the tab strip and shows a back arrow. For example, (true, "Ladder", -1, false, false,
     * false, false) shows the text title "Ladder" with a back arrow and no tabs.
     */
    public void configureToolbar(boolean visible, String title, int selectedTabIndex, boolean showCenteredLogo, boolean showProfileImage, boolean showHomeProfile, boolean showSearchIcon) {
        //hide first and show later based on design settings
        toolbarProfileHome.setVisibility(View.GONE);
        toolbarCompSearch.setVisibility(View.GONE);
        toolbarCompAdd.setVisibility(View.GONE);

        if (showHomeProfile) {
            toolbarProfileHome.setVisibility(View.VISIBLE);
        }

        if (showSearchIcon) {
            toolbarCompSearch.setVisibility(View.VISIBLE);
            // The search and add buttons are controlled by one flag, so they are always shown or
            // hidden together.
            toolbarCompAdd.setVisibility(View.VISIBLE);
        }

        if (showProfileImage) {
            toolbarTitleText.setText("");
            toolbarTitleLogo.setVisibility(View.GONE);
            toolbarTitleText.setVisibility(View.GONE);
            toolbarProfileView.setContextLabel(title);

            // Observing again with the same observer and owner is ignored by LiveData, so repeated
            // calls do not stack observers.
            competitionViewModel.getMemberData().observe(this, profileObserver);
        } else {
            //Reset here
            toolbarProfileView.bindProfile(null);
            // Detaching stops member updates from refilling the profile header that was just
            // cleared.
            competitionViewModel.getMemberData().removeObserver(profileObserver);
            if (showCenteredLogo) {
                toolbarTitleText.setText("");
                toolbarTitleText.setVisibility(View.GONE);
                toolbarTitleLogo.setVisibility(View.VISIBLE);
            } else {
                toolbarTitleLogo.setVisibility(View.GONE);
                toolbarTitleText.setVisibility(View.VISIBLE);
                toolbarTitleText.setText(title);
            }
        }

        activityToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (selectedTabIndex == -1) {
            ViewUtils.hide(navigationTray);
        } else {
            ViewUtils.show(navigationTray);
        }

        // With a tab strip there is no back arrow; selecting the tab fires the listener if
        // resumed, and isOnPage stops it navigating to the page already shown.
        if (selectedTabIndex != -1) {
            activityToolbar.setNavigationIcon(null);
            activityToolbar.setNavigationOnClickListener(null);
            TabLayout.Tab selectedTab = navigationTray.getTabAt(selectedTabIndex);
            if (selectedTab != null) {
                tintTabText(selectedTab, R.color.white);
                selectedTab.select();
            }
        } else {
            // The back arrow goes through the router, just like the hardware back press in
            // onBackPressed.
            activityToolbar.setNavigationIcon(R.drawable.ic_espn_back_white);
            activityToolbar.setNavigationOnClickListener(view -> MainActivity.this.onNavigationBackClicked(view));
        }
    }

    public void applyTheme(boolean lightTheme) {
        // Only affects views inflated after the call, which is why onCreate calls it before
        // setContentView.
        setTheme(lightTheme ? R.style.AppThemeLight : R.style.AppThemeDark);
    }

    /**
     * Prefers an email chooser and falls back to the contact URL when there is no email address or
     * no app handles mailto. Does nothing until feedbackInfo has loaded. For rating 4, the body
     * ends with the platform and version lines followed by "Rating: 4/5"; a null rating adds
     * nothing.
     */
    @Override
    public void sendFeedback(Integer rating) {
        if (feedbackInfo != null) {
            if (feedbackInfo.getContactEmail() != null) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackInfo.getContactEmail()});
                if (feedbackInfo.getContactSubject() != null) {
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, feedbackInfo.getContactSubject());
                }
                // Three leading blank lines leave room above the separator for the user's message.
                String feedbackDetails = "\r\n\r\n\r\n---\r\nPlatform: Android\r\nVersion: %s (%d)%s";
                String ratingDetails = rating == null ? "" : String.format(Locale.US, "\r\nRating: %d/5", rating);
                String messageBody = String.format(Locale.US, feedbackDetails, "4.5.3", CompetitionAdminModel.VERSION_CODE, ratingDetails);
                emailIntent.putExtra(Intent.EXTRA_TEXT, messageBody);
                // If no app resolves the mailto intent, control falls through to the web contact
                // link below.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.choose_email)));
                    return;
                }
            }
            // An empty or null contact URL makes openExternalLink return without doing anything.
            openExternalLink(feedbackInfo.getContactUrl());
        }
    }

    public void updateBadgeCount(int badgeCount) {
        toolbarProfileHome.setBadgeCount(badgeCount);
    }

    @OnClick(R.id.toolbarCompAdd)
    public void addCompetitionClicked() {
        // The creation model is activity-scoped, so it is reset before each new flow rather than
        // being recreated.
        CreateCompViewModel compViewModel = new ViewModelProvider(this).get(CreateCompViewModel.class);
        compViewModel.reset();
        // The named back stack lets a later showFragment call with this stack id pop the whole
        // creation flow.
        deepLinkRouter.navigateTo("footytips://deep-link/createcompetition", "BACK_STACK_CREATE_COMP");
    }


    @OnClick(R.id.toolbarCompSearch)
    public void searchForCompClicked() {
        deepLinkRouter.navigateToFragment(CompetitionSearchFragment.newInstance());
    }

    @OnClick(R.id.toolbarHomeProfileView)
    public void profileImageClicked() {
        // Index 3 maps to the account deep link in navigateToSection.
        navigateToSection(3);
    }

    public void updateProfile(UserDetails user) {
        if (user != null) {
            toolbarProfileHome.bindModel(user);
        }
    }

    @Override
    public void showFragment(BaseMainFragment<?> fragment, String nodeId, String stackId) {
        // The transaction runs later on the main looper, so stateSaved and isFinishing are checked
        // when it runs, not when it is posted.
        uiHandler.post(() -> performNavigation(stackId, fragment, nodeId));
    }

    /**
     * First pops back to stackId, inclusive, when a stack id is given or the fragment is a root,
     * using "BACK_STACK_ROOT" when stackId is null. If the stack is then empty, it adds a root:
     * the fragment itself, or a fresh dashboard container. A non-root fragment then replaces it
     * under nodeId. Example: a non-root fragment on an empty stack produces two entries, so back
     * returns to the dashboard.
     */
    private void performNavigation(String stackId, BaseMainFragment<?> fragment, String nodeId) {
        if (!isFinishing() && !stateSaved) {
            hideKeyboard();
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (stackId != null || fragment.isRoot()) {
                // Flushes earlier commits first so the pop sees every committed entry.
                fragmentManager.executePendingTransactions();
                fragmentManager.popBackStackImmediate(stackId == null ? "BACK_STACK_ROOT" : stackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            BaseMainFragment<?> root = fragment.isRoot() ? fragment : DashboardPagerContainerFragment.newInstance();
            if (fragmentManager.getBackStackEntryCount() == 0) {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out)
                        //No TAG as it is root
                        .add(R.id.baseFrameLayout, root)
                        .addToBackStack("BACK_STACK_ROOT")
                        .commit();
            }
            if (fragment != root) {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(R.id.baseFrameLayout, fragment)
                        .addToBackStack(nodeId)
                        .commit();
            }
        }
    }

    /**
     * The indices match the tab order built in setupNavigationTabs; any other index is ignored.
     */
    private void navigateToSection(int index) {
        switch (index) {
            case 0:
                deepLinkRouter.navigateTo(DashboardPagerContainerFragment.homeDeepLink());
                break;
            case 1:
                deepLinkRouter.navigateTo("footytips://deep-link/tipping");
                break;
            case 2:
                deepLinkRouter.navigateTo(MyCompetitionsFragment.getDeepLink());
                break;
            case 3:
                deepLinkRouter.navigateTo("footytips://deep-link/account");
                break;
        }
    }

    /**
     * Resets the competition flags when navigating back from a CompetitionDashboardFragment.
     */
    private void resetCompetitionFlags(Fragment fragment) {
        // Leaving a competition dashboard makes the next one reload its data and auto-load its
        // comments.
        if (fragment instanceof CompetitionDashboardFragment) {
            competitionViewModel.setForceRefresh(true);
            competitionWallViewModel.setCommentsAutoLoad(true);
        }
    }

    private void tintTabText(TabLayout.Tab tab, int colour) {
        // Only tabs with a custom view have the text1 label that can be tinted.
        if (tab.getCustomView() != null) {
            ((TextView) tab.getCustomView().findViewById(android.R.id.text1))
                    .setTextColor(ContextCompat.getColor(getAppContext(), colour));
        }
    }

    @Override
    public void openExternalLink(String url) {
        // If the url is empty, abort link opening
        if (StringUtils.isEmpty(url)) return;
        Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Chrome is used when it is installed; otherwise the system picks the handler.
        if (PackageUtils.isPackageInstalled("com.android.chrome", getPackageManager())) {
            linkIntent.setPackage("com.android.chrome");
        }
        try {
            startActivity(linkIntent);
        } catch (ActivityNotFoundException e) {
            logger.logError(e, "MainActivity", "Error opening external link: " + url);
            showSnackbar(getString(R.string.no_browser_error));
        }
    }

    public void setToolbarContextLabel(String text) {
        // Writes to whichever title is in use: the profile header when it is visible, otherwise
        // the plain title text.
        if (toolbarProfileView.getVisibility() == View.VISIBLE) {
            toolbarProfileView.setContextLabel(text);
        } else {
            toolbarTitleText.setText(text);
        }
    }

    @Override
    public void handleBack() {
        // Back is ignored while loading, finishing or after state is saved. A fragment whose
        // allowsBackNavigation returns false swallows the press.
        if (!isLoading() && !isFinishing() && !stateSaved) {
            hideKeyboard();
            BaseMainFragment<?> currentFragment = getCurrentFragment();
            if (currentFragment == null) {
                finish();
            } else if (currentFragment.allowsBackNavigation()) {
                logger.log(Log.DEBUG, "MainActivity", "handleBackAndInformIfFragmentIsReadyToClose ");
                resetCompetitionFlags(currentFragment);
                FragmentManager fm = getSupportFragmentManager();
                // The root entry counts as one, so with more than one entry the top is popped.
                // With only the root left, back finishes on home (page 0) or on a page with index
                // -1, and goes home otherwise. Example: on the account root, back goes home, and a
                // second back closes the app.
                if (fm.getBackStackEntryCount() > 1) {
                    logger.log(Log.DEBUG, "MainActivity", "Navigating back from " + currentFragment.getClass().getSimpleName());
                    fm.popBackStack();
                } else if (isOnPage(0) || isOnPage(-1)) {
                    finish();
                } else {
                    navigateToSection(0);
                }
            }
        }
    }

    @Override
    public void openDeepLink(Uri deepLink) {
        // A null link falls back to the intent's "DeepLink" extra and then to home; the light
        // theme is always requested.
        if (deepLink == null) deepLink = getIntent().getParcelableExtra("DeepLink");
        setLightThemeAndRecreate(true, deepLink == null ? Uri.parse(DashboardPagerContainerFragment.homeDeepLink()) : deepLink);
    }

    private void showTutorial(boolean userTriggered) {
        SplashTutorialFragment onBoardingFragment = SplashTutorialFragment.newInstance(userTriggered);
        // A dialog, so it sits over the container without joining the fragment back stack.
        onBoardingFragment.show(getSupportFragmentManager(), "tutorialDialog");
    }

    @Override
    public void showSnackbar(String message) {
        SnackbarUtils.show(message, baseFrameLayout);
    }

    public void showLoader() {
        modalProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        modalProgressBar.setVisibility(View.GONE);
    }

    /**
     * Opens the Play Store listing, falling back to the web page if no market app is available.
     */
    @Override
    public void openPlayStore() {
        // The store Uri resource is formatted with this app's package name; the web fallback below
        // is built the same way.
        final String storeUri = getString(R.string.play_store_uri, getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(storeUri));
        // The store opens as its own document and is left out of history, instead of stacking on
        // this task.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            logger.logError(e, "MainActivity", "Error opening market app link");
            // Tried only when no market app handles the first intent; if this also fails, a
            // snackbar is shown.
            try {
                final String webUri = getString(R.string.play_store_uri_web, getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
            } catch (ActivityNotFoundException ex) {
                logger.logError(ex, "MainActivity", "Error opening market web link");
                showSnackbar(getString(R.string.no_market_error));
            }
        }
    }

    /**
     * Recreates the activity and presents the user with the splash screen.
     */
    @Override
    public void restartApp() {
        // Dark theme and an empty pending link are what onSaveInstanceState writes for the
        // recreated instance.
        lightTheme = false;
        pendingUri = null;
        recreate();
        Uri deepLink = Uri.parse("footytips://deep-link/splash");
        showFragment(deepLinkRouter.resolveDeepLink(deepLink), null, "BACK_STACK_ROOT");
    }

    @Override
    public void logout() {
        dashboardStateViewModel.clearState();
        dashboardStateViewModel.clearSession();
        mainViewModel.trackScreen();
        // The view models may not have been initialised yet
        if (leaguesViewModel != null) {
            leaguesViewModel.resetLeagues();
            userCompsViewModel.reset();
        }
        // Logout always lands on the splash screen in the dark theme; if the theme is already
        // dark, no recreate happens.
        setLightThemeAndRecreate(false, Uri.parse("footytips://deep-link/splash"));
    }

    /**
     * Attempts to change the theme and triggers a recreate. If the theme is unchanged, the
     * destination is shown directly as the new root.
     *
     * @param lightTheme {@code true} to apply light theme, {@code false} to apply dark theme.
     * @param restartUri the destination Uri to where the fragment should be after app recreation
     */
    private void setLightThemeAndRecreate(boolean lightTheme, Uri restartUri) {
        // Example: in the dark theme, calling this with true stores the flag and Uri, clears the
        // back stack and the current fragment, and recreates. The saved Bundle then gives the new
        // instance the light theme, and onPostResume opens the Uri. With an unchanged theme, the
        // Uri is shown directly as the new root.
        if (lightTheme != this.lightTheme) {
            this.lightTheme = lightTheme;
            this.pendingUri = restartUri;
            BaseMainFragment<?> currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                FragmentManager fm = getSupportFragmentManager();
                // Clearing the stack and removing the fragment means the recreated instance
                // restores no old screens, so the saved Uri decides what appears.
                fm.popBackStack("BACK_STACK_ROOT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fm.beginTransaction().remove(currentFragment).commit();
            }
            recreate();
        } else {
            BaseMainFragment<?> targetFragment = deepLinkRouter.resolveDeepLink(restartUri);
            showFragment(targetFragment, null, "BACK_STACK_ROOT");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Set before anything else so a runnable that runs from now on finds the flag raised and
        // skips its transaction.
        stateSaved = true;
        super.onSaveInstanceState(outState);
        // Queued transactions are dropped, since committing after state is saved throws
        // IllegalStateException.
        uiHandler.removeCallbacksAndMessages(null);
        competitionViewModel.saveState(outState);
        outState.putBoolean("lightTheme", lightTheme);
        // Written even when null, so onCreate finds the key and does not fall back to the intent
        // data.
        outState.putParcelable("recreateUrl", pendingUri);
        outState.putBoolean("forceRestart", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Transactions are allowed again from here until the next onSaveInstanceState.
        stateSaved = false;
        deepLinkRouter.attach(this);
        navigationTray.addOnTabSelectedListener(tabSelectionListener);
        // Badge counts reach updateBadgeCount only while this activity is at least started.
        notificationBadgeViewModel.getBadgeCount().observe(this, badgeCountObserver);
        mainViewModel.refreshProfile();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is delegated to the navigation manager
        deepLinkRouter.navigateBack();
    }

    private void onNavigationBackClicked(View revealView) {
        deepLinkRouter.navigateBack();
    }

    private void logFcmToken(Task<String> task) {
        // The token value itself is never logged; a failed task logs its exception instead.
        if (task.isSuccessful() && task.getResult() != null) {
            logger.log(Log.DEBUG, "Messaging",
                    "Firebase Instance ID (FCM Token) retrieved");
        } else {
            logger.logError(task.getException(),
                    "Messaging", "Error getting Firebase Instance ID");
        }
    }
}

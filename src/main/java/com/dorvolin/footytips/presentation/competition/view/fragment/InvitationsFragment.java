/*
 * Screen for inviting people to a competition: a ViewPager with tabs, whose pages come from
 * InvitationsPagerAdapter, and an invite button that appears once anything is selected. An
 * InvitationsViewModel scoped to this fragment is initialized from the competitionId argument;
 * child pages that look it up through their parent fragment, as SuggestedFriendsFragment does,
 * share this instance. The view model reports a selected count that relabels the button. Pressing
 * the button shows the loader and sends, and the sent or error result hides it. Leaving while the
 * view model can still send is intercepted by a confirmation dialog, answered through
 * onDialogAction.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.InvitationsViewModel;
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment;
import com.google.android.material.tabs.TabLayout;

import analytics.AnalyticsEvent;
import analytics.ScreenEvent;

import f9.CircleSpan;

import util.ViewUtils;

import s4.InvitationsBinding;

import s6.InvitationsPagerAdapter;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

public class InvitationsFragment extends Hilt_InvitationsFragment<InvitationsBinding> {

   /**
    * These three values are set from colour and dimension resources by
    * InvitationsFragment_ViewBinding and are read only in updateInviteAction to style the selected
    * count.
    */
   @SuppressWarnings("unused")
   @BindColor(R.color.espn_background_white)
   int white;

   @SuppressWarnings("unused")
   @BindColor(R.color.espn_design_red)
   int red;

   @SuppressWarnings("unused")
   @BindDimen(R.dimen.circle_span_padding)
   int spanPadding;

   @BindView(R.id.tabsView) TabLayout tabLayout;
   @BindView(R.id.pagerView) ViewPager viewPager;
   @BindView(R.id.inviteButton) TextView inviteAction;

   private InvitationsViewModel viewModel;

   /**
    * The id arrives as a string but is stored as an int, so "42" becomes 42 under the key
    * "competitionId" that onCreate reads; a non-numeric string makes Integer.parseInt throw
    * NumberFormatException.
    */
   public static InvitationsFragment newInstance(String competitionId) {
      InvitationsFragment fragment = new InvitationsFragment();
      Bundle bundle = new Bundle(1);
      bundle.putInt("competitionId", Integer.parseInt(competitionId));
      fragment.setArguments(bundle);
      return fragment;
   }

   public static String buildDeepLink(int competitionId) {
      return "footytips://deep-link/" + "invitations/#".replace("#", String.valueOf(competitionId));
   }

   @Override
   protected boolean isPagerMode() {
      return true;
   }

   @Override
   protected String getTitle() {
      return this.getString(R.string.invitations_title);
   }

   @Override
   public void showError(ErrorDisplayModel errorModel) {
      hideLoader();
      super.showError(errorModel);
   }

   @Override
   protected InvitationsBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attach) {
      return InvitationsBinding.inflate(inflater, parent, attach);
   }

   @Override
   public void onDialogAction(int dialogId) {
      // 2: leaving with unsent invitations, 1: sent dialog dismissed
      switch (dialogId) {
         // Id 2 first clears the selection count and then falls through, so both ids end by
         // navigating back; any other id is ignored.
         case 2:
            viewModel.resetSelectedCount();
            // falls through
         case 1:
            deepLinkNavigator.navigateBack();
            break;
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      viewModel = new ViewModelProvider(this).get(InvitationsViewModel.class);
      // requireArguments throws if the fragment was created without arguments from newInstance;
      // the saved bundle lets the view model restore what saveState wrote.
      viewModel.init(requireArguments().getInt("competitionId"), savedInstanceState);
      // Observers use the fragment lifecycle, so LiveData delivers values only from onStart on,
      // after the view has been created.
      viewModel.getErrorData().observe(this, this::showError);
      viewModel.getSelectedCount().observe(this, this::updateInviteAction);
      viewModel.getSent().observe(this, this::showInvitationsSent);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      viewPager.setAdapter(new InvitationsPagerAdapter(requireContext(), getChildFragmentManager()));
      tabLayout.setupWithViewPager(viewPager);
   }

   @Override
   public void onResume() {
      super.onResume();
      analytics.trackScreen(new ScreenEvent("competitions", "invite"));
   }

   @Override
   public void onSaveInstanceState(Bundle savedInstanceState) {
      super.onSaveInstanceState(savedInstanceState);
      viewModel.saveState(savedInstanceState);
   }

   @Override
   public boolean allowsBackNavigation() {
      // Returning false blocks back navigation while the view model reports sendable invitations;
      // the leave dialog then decides through onDialogAction.
      if (viewModel.canSend()) {
         showLeaveDialog();
         return false;
      }
      return super.allowsBackNavigation();
   }

   @SuppressWarnings("unused")
   @OnClick(R.id.inviteButton)
   void sendInvites() {
      displayLoader();
      viewModel.sendInvitations();
   }

   private void updateInviteAction(int selectedCount) {
      if (selectedCount > 0) {
         ViewUtils.show(inviteAction);
      }
      else {
         ViewUtils.hide(inviteAction);
      }

      // For example, a count of 3 fetches the plural for 3 with "3" as its argument and uppercases
      // it. The characters of "3" in the text then get a red foreground span and a CircleSpan.
      if (selectedCount > 0) {
         String countText = String.valueOf(selectedCount);
         String fullText = this.getResources().getQuantityString(R.plurals.invitations_invite_action, selectedCount, new Object[]{countText});
         SpannableString formatted = new SpannableString(fullText.toUpperCase());

         int selectedIndex = fullText.indexOf(countText);
         int endIndex = selectedIndex + countText.length();
         formatted.setSpan(new ForegroundColorSpan(red), selectedIndex, endIndex, 33);
         formatted.setSpan(new CircleSpan(white, red, spanPadding), selectedIndex, endIndex, 33);
         inviteAction.setText(formatted);
      }

   }

   private void showInvitationsSent(boolean sent) {
      // The loader is hidden for either outcome; only a true result shows the sent dialog and logs
      // the InvitesSent event.
      hideLoader();
      if (sent) {
         EspnDialogFragment.DialogBuilder builder = new EspnDialogFragment.DialogBuilder(getActivity(), 1, 2)
                 .setContentTitle(R.string.invitations_success_title)
                 .setMessage(R.string.invitations_success_message)
                 .setPositiveText(R.string.btn_text_dismiss)
                 .setCancelMode(3);
         builder.show(requireActivity(), getChildFragmentManager(), "sentDialog");
         analytics.trackEvent(new AnalyticsEvent("competitions", "InvitesSent"));
      }
   }

   private void showLeaveDialog() {
      EspnDialogFragment.DialogBuilder builder = new EspnDialogFragment.DialogBuilder(getActivity(), 2, 0)
              .setContentTitle(R.string.unsent_invitations_title)
              .setMessage(R.string.unsent_invitations_message)
              .setNegativeText(R.string.action_stay)
              .setPositiveText(R.string.action_leave)
              .setCancelMode(2);
      builder.show(requireActivity(), getChildFragmentManager(), "leaveDialog");
   }
}

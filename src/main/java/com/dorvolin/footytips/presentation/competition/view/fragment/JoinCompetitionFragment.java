/*
 * Dialog fragment for joining a competition with a password. It reads the competition id and name
 * from the CompetitionViewModel shared through the activity, or from its own saved state after
 * recreation. It shows the name in the heading and focuses the password field with the keyboard
 * up. The next button or the keyboard's done action validates the field and passes a JoinRequest
 * to the injected JoinPresenter. A JoinResultListener wrapping this fragment then receives
 * onJoinSuccess or onJoinFailure.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel;
import com.dorvolin.footytips.presentation.view.component.ValidatedTextInputLayout;

import analytics.AnalyticsEvent;

import f5.JoinPresenter;

import javax.inject.Inject;

import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel;
import m6.JoinRequest;

import o6.JoinListener;

import r6.JoinResultListener;

import s4.JoinCompetitionBinding;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

public class JoinCompetitionFragment extends Hilt_JoinCompetitionFragment<JoinCompetitionBinding> implements JoinListener, TextView.OnEditorActionListener {

   @BindView(R.id.join_heading) TextView headingView;
   @BindView(R.id.join_message) TextView messageView;
   @BindView(R.id.passwordInputLayout) ValidatedTextInputLayout passwordInputLayout;
   @BindView(R.id.password) EditText passwordView;
   @BindView(R.id.dialog_toolbar) Toolbar toolbar;

   @Inject JoinPresenter presenter;

   private int competitionId;
   private String competitionName;
   private CompetitionViewModel viewModel;

   /**
    * A null id from the observed LiveData is ignored, leaving the previous value, initially 0.
    */
   private void setCompetitionId(Integer competitionId) {
      if (competitionId != null) {
         this.competitionId = competitionId;
      }

   }

   private void onNavigationClicked(View view) {
      hideKeyboardAndDismiss();
   }

   private void showKeyboard() {
      // Runs from a posted runnable, so it re-checks that the fragment is still added and the
      // field still bound before requesting focus and the soft keyboard.
      if (this.isAdded() && this.passwordView != null) {
         this.passwordView.requestFocus();
         Context activity = this.getActivity();
         if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
            if (inputMethodManager != null) {
               inputMethodManager.showSoftInput(this.passwordView, 0);
            }
         }
      }

   }

   private void hideKeyboardAndDismiss() {
      this.hideKeyboard(this.passwordView.getWindowToken());
      this.dismiss();
   }

   @Override
   protected JoinCompetitionBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
      return JoinCompetitionBinding.inflate(inflater, container, attachToRoot);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      viewModel = (new ViewModelProvider(requireActivity())).get(CompetitionViewModel.class);
      if (savedInstanceState == null) {
         // On a fresh start the name is read once from the current value, with an empty string
         // when none is set yet, while the id keeps tracking the LiveData.
         CompetitionAdminModel competitionAdminModel = (CompetitionAdminModel)viewModel.getCompetitionData().getValue();
         this.viewModel.getCompetitionIdData().observe(this, this::setCompetitionId);
         competitionName = competitionAdminModel == null ? "" : competitionAdminModel.getName();
      } else {
         // After recreation both values come from the keys written in onSaveInstanceState, and the
         // id is no longer observed.
         this.competitionId = savedInstanceState.getInt("competitionId");
         competitionName = savedInstanceState.getString("competitionName");
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.headingView.setText(this.getString(R.string.competition_join_heading, this.competitionName));
      String targetText = this.getString(R.string.competition_join_message_emphasis);
      String fullTxt = this.getString(R.string.competition_join_message, targetText);
      SpannableString messageText = new SpannableString(fullTxt);
      StyleSpan style = new StyleSpan(1);
      // The emphasis string is located inside the formatted message and that range is set in bold
      // (StyleSpan style 1); for example, an emphasis found at index 10 with length 8 covers 10 to
      // 18.
      int targetStart = fullTxt.indexOf(targetText);
      messageText.setSpan(style, targetStart, targetStart + targetText.length(), 33);
      this.messageView.setText(messageText);
      this.passwordInputLayout.setMaxLength(32);
      this.passwordView.setOnEditorActionListener(this);
      this.toolbar.setNavigationIcon(R.drawable.ic_espn_back_white);
      this.toolbar.setNavigationOnClickListener((view1) -> {
         this.onNavigationClicked(view1);
      });
      // Posting runs showKeyboard from the UI message queue after this method returns, rather than
      // during view setup.
      this.passwordView.post(() -> {
         this.showKeyboard();
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The presenter is detached each time the view is destroyed, while the injected instance
      // stays with the fragment.
      this.presenter.detach();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("competitionId", this.competitionId);
      outState.putString("competitionName", this.competitionName);
   }

   @OnClick({R.id.action_next})
   public void onNext() {
      // An invalid field only shows the validation message; no request is sent.
      if (this.passwordInputLayout.isInvalid()) {
         this.showMessage(this.getString(R.string.competition_password_validation));
      } else {
         String enteredPassword = this.passwordView.getText().toString();
         this.presenter.submit(new JoinResultListener(this), new JoinRequest(this.competitionId, enteredPassword));
      }
   }

   @Override
   public void onJoinSuccess() {
      // Dismisses this dialog, then tells the shared view model that the join succeeded.
      this.dismiss();
      this.viewModel.onJoinSuccess();
   }

   @Override
   public void onJoinFailure(ErrorDisplayModel errorModel) {
      String message = this.getString(R.string.competition_join_error_message);
      this.showMessage(message);
      // The error model's details are not used; every failure displays the same generic message
      // and logs JoinFailure.
      analytics.trackEvent(new AnalyticsEvent("competitions", "JoinFailure"));
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // Action id 6 is the keyboard's done action; returning true consumes it, while any other
      // action or view falls back to default handling.
      if (view.getId() == R.id.password && actionId == 6) {
         this.onNext();
         return true;
      } else {
         return false;
      }
   }
}

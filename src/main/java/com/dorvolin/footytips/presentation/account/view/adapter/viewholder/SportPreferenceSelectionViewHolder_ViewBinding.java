/*
 * Binds the sport preference row's two input layouts and two edit fields into the holder and wires
 * their clicks. Both league views call onSportInputClicked, and both team views call
 * onTeamInputClicked. Each view is looked up once, cast to its field type, and kept so unbind can
 * remove its listener. unbind clears the holder's fields, the listeners and the stored views, and
 * throws when called again.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.component.ValidatedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public class SportPreferenceSelectionViewHolder_ViewBinding implements Unbinder {
  private SportPreferenceSelectionViewHolder target;

  /**
   * These stored views let unbind detach listeners independently of the holder's own fields, which
   * it also nulls.
   */
  private View viewLeagueTextInputLayout;

  private View viewCustomiseSportInput;

  private View viewTeamTextInputLayout;

  private View viewCustomiseTeamInput;

  public SportPreferenceSelectionViewHolder_ViewBinding(final SportPreferenceSelectionViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.leagueTextInputLayout, "field 'leagueTitle' and method 'onSportInputClicked'");
    // castView fails with the field description if the view is not a ValidatedTextInputLayout.
    target.leagueTitle = Utils.castView(view, R.id.leagueTextInputLayout, "field 'leagueTitle'", ValidatedTextInputLayout.class);
    viewLeagueTextInputLayout = view;
    // Debounced so a quick double tap on either league view opens the league picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportInputClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customise_sport_input, "field 'leagueDescription' and method 'onSportInputClicked'");
    target.leagueDescription = Utils.castView(view, R.id.customise_sport_input, "field 'leagueDescription'", TextInputEditText.class);
    viewCustomiseSportInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportInputClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.teamTextInputLayout, "field 'teamTitle' and method 'onTeamInputClicked'");
    target.teamTitle = Utils.castView(view, R.id.teamTextInputLayout, "field 'teamTitle'", ValidatedTextInputLayout.class);
    viewTeamTextInputLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamInputClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customise_team_input, "field 'teamDescription' and method 'onTeamInputClicked'");
    target.teamDescription = Utils.castView(view, R.id.customise_team_input, "field 'teamDescription'", TextInputEditText.class);
    viewCustomiseTeamInput = view;
    // The team edit field routes its clicks to the team picker too, matching the two ids listed in
    // the holder's @OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamInputClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SportPreferenceSelectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields before the listeners is safe in this order because each listener calls
    // the captured final target, not these fields.
    target.leagueTitle = null;
    target.leagueDescription = null;
    target.teamTitle = null;
    target.teamDescription = null;

    // Removing each listener drops the anonymous class that captured the holder.
    viewLeagueTextInputLayout.setOnClickListener(null);
    viewLeagueTextInputLayout = null;
    viewCustomiseSportInput.setOnClickListener(null);
    viewCustomiseSportInput = null;
    viewTeamTextInputLayout.setOnClickListener(null);
    viewTeamTextInputLayout = null;
    viewCustomiseTeamInput.setOnClickListener(null);
    viewCustomiseTeamInput = null;
  }
}

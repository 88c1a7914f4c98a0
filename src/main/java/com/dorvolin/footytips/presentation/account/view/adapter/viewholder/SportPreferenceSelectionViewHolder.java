/*
 * Shows a sport preference row with a league field and a team field, both filled from a
 * PreferencesState. Tapping either field or its layout focuses the layout and asks the
 * UserPreferencesContract to open the matching picker. The team field is hidden unless the chosen
 * league allows teams. When shown, it holds the name of the team whose id matches the selected id.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.component.ValidatedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import contract.UserPreferencesContract;

import data.IdNameModel;

import league.League;

import java.util.List;

import state.PreferencesState;

/**
 * Manage presentation of sport preferences
 */
public class SportPreferenceSelectionViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.leagueTextInputLayout)
  ValidatedTextInputLayout leagueTitle;

  @BindView(R.id.customise_sport_input)
  TextInputEditText leagueDescription;

  @BindView(R.id.teamTextInputLayout)
  ValidatedTextInputLayout teamTitle;

  @BindView(R.id.customise_team_input)
  TextInputEditText teamDescription;

  private final UserPreferencesContract callbacks;

  public SportPreferenceSelectionViewHolder(View view, UserPreferencesContract callbacks) {
    super(view);
    ButterKnife.bind(this, view);
    this.callbacks = callbacks;
    // Setting only the no-suggestions flag replaces each field's previous input type entirely.
    leagueDescription.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    teamDescription.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
  }

  private void bindLeague(League league) {
    leagueTitle.setText(league != null ? league.name : "");
    // A null league, or one with showTeams false, removes the team field from the layout.
    teamTitle.setVisibility(league != null && league.showTeams ? View.VISIBLE : View.GONE);
  }

  private void bindTeam(int team, List<IdNameModel> teams) {
    // A negative id means no team is chosen; for example, -1 clears the field, as does an id with
    // no match in the list.
    if (team < 0 || teams == null) {
      teamDescription.setText("");
      return;
    }
    for (IdNameModel teamItem : teams) {
      if (team == teamItem.id) {
        teamDescription.setText(teamItem.name);
        return;
      }
    }
    teamDescription.setText("");
  }

  public void bind(PreferencesState model) {
    // A null state leaves the row as it was last bound.
    if (model != null) {
      bindLeague(model.league);
      bindTeam(model.selectedTeamId, model.teams);
    }
  }

  @OnClick({R.id.leagueTextInputLayout, R.id.customise_sport_input})
  @SuppressWarnings("unused")
  void onSportInputClicked() {
    leagueTitle.requestFocus();
    callbacks.showLeagueSelection();
  }

  @OnClick({R.id.teamTextInputLayout, R.id.customise_team_input})
  @SuppressWarnings("unused")
  void onTeamInputClicked() {
    teamTitle.requestFocus();
    callbacks.showTeamSelection();
  }

}

/*
 * Shows the teams that have a bye as a wrapping row of small team frames. setTeams empties the
 * FlexboxLayout and then inflates one frame per TeamInfo, filling in the name and loading the flag
 * image through Picasso. Because the container is emptied first, binding a recycled holder again
 * replaces the previous teams rather than adding to them.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.google.android.flexbox.FlexboxLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

import g8.TeamInfo;

import image.PicassoProvider;

import util.ImageLoader2;

public class ByesViewHolder extends RecyclerView.ViewHolder {
  private final LayoutInflater inflater;
  @BindView(R.id.bye_teams_container)
  FlexboxLayout teamsContainer;
  private final Picasso picasso;

  public ByesViewHolder(View itemView) {
    super(itemView);
    inflater = LayoutInflater.from(itemView.getContext());
    ButterKnife.bind(this, itemView);
    // One Picasso instance is obtained per holder from the item view and is reused for every flag.
    picasso = PicassoProvider.forView(itemView);
  }

  private View createTeamView(TeamInfo teamInfo) {
    // attachToRoot is false, so the frame gets layout params from the container but is only added
    // when setTeams calls addView.
    View view = inflater.inflate(R.layout.view_team_frame, teamsContainer, false);

    TextView textView = view.findViewById(R.id.team_name);
    textView.setText(teamInfo.name);

    ImageView teamFlag = view.findViewById(R.id.team_flag);
    ImageLoader2.loadImage(picasso, teamInfo.flagUrl, teamFlag, false);

    return view;
  }

  public void setTeams(List<TeamInfo> teams) {
    teamsContainer.removeAllViews();

    for (TeamInfo teamInfo : teams) {
      teamsContainer.addView(createTeamView(teamInfo));
    }
  }
}

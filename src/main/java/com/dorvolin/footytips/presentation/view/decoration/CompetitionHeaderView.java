/*
 * Shows a competition header row: a round logo badge next to the competition name, both filled by
 * bind from one data object. The badge has a ladder style and a default initials style, and the
 * choice depends on whether the data is a HeaderModel whose isLadder is true. The two TextView
 * fields are filled by CompetitionHeaderView_ViewBinding, so bind must only run after binding.
 */
package com.dorvolin.footytips.presentation.view.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorvolin.footytips.R;

import util.StringUtils;

import t7.HeaderModel;

public class CompetitionHeaderView extends LinearLayout {
  @BindView(R.id.competition_text) TextView compName;
  @BindView(R.id.compLogoView) TextView logo;

  /**
   * Any non-null object works, since both branches and the final line call data.toString(), so a
   * null data throws NullPointerException. Sizes come from getDimension, which already returns
   * pixels, hence COMPLEX_UNIT_PX rather than sp.
   */
  public void bind(Object data) {
    Resources res = getResources();
    if (data instanceof HeaderModel && ((HeaderModel) data).isLadder()) {
      logo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.espn_circle_blue));
      logo.setText(res.getString(R.string.ladder_footytips));
      logo.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.espn_text_22pt));
      logo.setTypeface(null, Typeface.NORMAL);

    } else {
      logo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.espn_circle_red));
      // Any object that is not a ladder HeaderModel gets the red badge, with its initials taken
      // from the same toString text that is shown as the name.
      logo.setText(StringUtils.getInitials(data.toString()));
      logo.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.espn_text_14pt));
      logo.setTypeface(null, Typeface.BOLD);
    }

    // Runs for both branches, so the name text always matches data.toString().
    compName.setText(data.toString());
  }

  protected CompetitionHeaderView() {
    super(null);
  }

  public CompetitionHeaderView(Context context) {
    super(context);
  }

  public CompetitionHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

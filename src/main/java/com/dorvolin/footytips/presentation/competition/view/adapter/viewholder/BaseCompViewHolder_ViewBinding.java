/*
 * Binds BaseCompViewHolder's four view fields from the source view by id, each required and cast
 * to its field type. unbind nulls those fields. It can run once per binding; a second call throws
 * because target has already been cleared.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.widget.CompImageNameWidget;

public class BaseCompViewHolder_ViewBinding implements Unbinder {
  private BaseCompViewHolder target;

  public BaseCompViewHolder_ViewBinding(BaseCompViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // given type.
    target.logo = Utils.findRequiredViewAsType(source, R.id.compLogoView, "field 'logo'", CompImageNameWidget.class);
    target.compName = Utils.findRequiredViewAsType(source, R.id.competition_name, "field 'compName'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.competition_flag, "field 'flag'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.forward_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseCompViewHolder target = this.target;
    // A cleared target marks an earlier unbind, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.compName = null;
    target.flag = null;
    target.arrow = null;
  }
}

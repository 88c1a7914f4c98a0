/*
 * Connects RegisterCompleteFragment to its layout. The constructor finds each required view in
 * source, casts the background image into the fragment's backgroundImage field, and gives the
 * three buttons debounced click listeners that call the fragment's click methods. It keeps the
 * target and each button view so unbind can detach all of them.
 */
package com.dorvolin.footytips.presentation.account.view.fragment.register;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class RegisterCompleteFragment_ViewBinding implements Unbinder {
  private RegisterCompleteFragment target;

  private View view2131361981;

  private View view2131361978;

  private View view2131361977;

  public RegisterCompleteFragment_ViewBinding(final RegisterCompleteFragment fragment,
      View source) {
    this.target = fragment;

    View view;
    // findRequiredView fails with the quoted field or method description when the view is missing
    // from the layout, and castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.background_image, "field 'backgroundImage'");
    fragment.backgroundImage = Utils.castView(view, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonGoSolo, "method 'setButtonGoSolo'");
    view2131361981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.setButtonGoSolo();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFindACompetition, "method 'setButtonFindACompetition'");
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.setButtonFindACompetition();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCreateACompetition, "method 'setButtonCreateACompetition'");
    view2131361977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.setButtonCreateACompetition();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterCompleteFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;

    // Listeners are removed before the references are dropped, so the buttons stop holding the
    // fragment once it is unbound.
    view2131361981.setOnClickListener(null);
    view2131361981 = null;
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131361977.setOnClickListener(null);
    view2131361977 = null;
  }
}

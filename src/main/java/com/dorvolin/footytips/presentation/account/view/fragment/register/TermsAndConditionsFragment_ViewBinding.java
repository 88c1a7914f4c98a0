/*
 * Extends the base dialog binding with this dialog's own views. The superclass constructor binds
 * the base views first, then termsView is looked up and cast, and the accept button gets a
 * debounced click listener that calls acceptTerms.
 */
package com.dorvolin.footytips.presentation.account.view.fragment.register;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment_ViewBinding;

public class TermsAndConditionsFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private TermsAndConditionsFragment target;

  private View view2131361849;

  public TermsAndConditionsFragment_ViewBinding(final TermsAndConditionsFragment fragment,
      View source) {
    super(fragment, source);
    this.target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.terms_text, "field 'termsView'");
    fragment.termsView = Utils.castView(view, R.id.terms_text, "field 'termsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_accept, "method 'acceptTerms'");
    view2131361849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.acceptTerms();
      }
    });
  }

  @Override
  public void unbind() {
    TermsAndConditionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsView = null;

    view2131361849.setOnClickListener(null);
    view2131361849 = null;

    // The base class's bindings are cleared last, after this class drops its own field and
    // listener; a repeated unbind throws before reaching this line.
    super.unbind();
  }
}

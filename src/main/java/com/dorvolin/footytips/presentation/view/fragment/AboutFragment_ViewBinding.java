/*
 * Connects an AboutFragment to its inflated layout. The constructor finds the version label and
 * five tappable views in source and sets the fragment's versionView. It gives each tappable view a
 * debouncing click listener that calls the matching fragment method. Each tappable view is kept in
 * its own field so that unbind can later remove its listener. unbind works only once: it clears
 * the target and every view reference, and a second call throws.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind. unbind reads a null here as a repeat
   * call.
   */
  private AboutFragment target;

  /**
   * Copy-version view, kept only so unbind can remove its listener. The other four view fields do
   * the same for the support, contact, privacy and terms views.
   */
  private View view7f0a0044;

  private View view7f0a0447;

  private View view7f0a0131;

  private View view7f0a035a;

  private View view7f0a0011;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is absent from source, and the typed lookup also throws if the
    // view is not a TextView. A layout missing any of these ids therefore fails when binding, not
    // when the user taps.
    target.versionView = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_copy_version, "method 'copyVersionToClipboard'");
    view7f0a0044 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls copyVersionToClipboard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.copyVersionToClipboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_link, "method 'onClickSupport'");
    view7f0a0447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_link, "method 'onClickContact'");
    view7f0a0131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onClickPrivacyPolicy'");
    view7f0a035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.TermsOfUse, "method 'onClickViewTOU'");
    view7f0a0011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewTOU();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the check above rejects any later unbind.
    this.target = null;

    target.versionView = null;

    // Removing each listener stops these views from calling back into a fragment whose bound
    // fields are now null.
    view7f0a0044.setOnClickListener(null);
    view7f0a0044 = null;
    view7f0a0447.setOnClickListener(null);
    view7f0a0447 = null;
    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
    view7f0a035a.setOnClickListener(null);
    view7f0a035a = null;
    view7f0a0011.setOnClickListener(null);
    view7f0a0011 = null;
  }
}

/*
 * Binds SplashFragment's two buttons from an inflated view and routes their clicks to
 * clickFindOutMore and clickSignUpLoginOneId through debouncing listeners. The constructor fills
 * the fragment's fields and keeps the views; unbind clears the fields and detaches the listeners,
 * and throws if called a second time.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class SplashFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private SplashFragment target;

  /**
   * Kept so unbind can detach the find-out-more click listener.
   */
  private View view7f0a00bb;

  /**
   * Kept so unbind can detach the sign-up/login click listener.
   */
  private View view7f0a00bf;

  @UiThread
  public SplashFragment_ViewBinding(final SplashFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from this
    // description.
    view = Utils.findRequiredView(source, R.id.buttonFindOutMore, "field 'findOutMoreButton' and method 'clickFindOutMore'");
    target.findOutMoreButton = Utils.castView(view, R.id.buttonFindOutMore, "field 'findOutMoreButton'", Button.class);
    view7f0a00bb = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFindOutMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOneIdAuth, "field 'buttonOneIdAuth' and method 'clickSignUpLoginOneId'");
    target.buttonOneIdAuth = Utils.castView(view, R.id.buttonOneIdAuth, "field 'buttonOneIdAuth'", Button.class);
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignUpLoginOneId();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findOutMoreButton = null;
    target.buttonOneIdAuth = null;

    // Detaching the listeners drops the anonymous classes, which hold the fragment.
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
  }
}

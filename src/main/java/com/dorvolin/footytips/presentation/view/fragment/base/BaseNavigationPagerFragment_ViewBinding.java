/*
 * Binds the pager fragment's indicator as optional and its view pager as required, and clears both
 * on unbind, which throws if called twice.
 */
package com.dorvolin.footytips.presentation.view.fragment.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.component.NonTouchLoopingViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class BaseNavigationPagerFragment_ViewBinding implements Unbinder {
  private BaseNavigationPagerFragment target;

  @UiThread
  public BaseNavigationPagerFragment_ViewBinding(BaseNavigationPagerFragment target,
      View source) {
    this.target = target;

    // An absent indicator id leaves the field null rather than throwing, so layouts without one
    // still bind.
    target.indicator = Utils.findOptionalViewAsType(source, R.id.pager_indicator, "field 'indicator'", CirclePageIndicator.class);
    // A missing pagerView, or one of another type, throws here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerView, "field 'viewPager'", NonTouchLoopingViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNavigationPagerFragment target = this.target;
    // A second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}

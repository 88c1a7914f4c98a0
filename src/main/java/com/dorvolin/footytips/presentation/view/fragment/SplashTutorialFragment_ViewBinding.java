/*
 * Binds SplashTutorialFragment's pager and indicator views and forwards page-selected events to
 * its onPageSelected. It extends the dialog base binding: the base constructor binds first, and in
 * unbind this class removes its page listener and clears its fields before the base unbinds.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment_ViewBinding;
import com.viewpagerindicator.CirclePageIndicator;

public class SplashTutorialFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SplashTutorialFragment target;

  /**
   * Kept so unbind can remove the page listener from the same pager.
   */
  private View view7f0a031a;

  /**
   * The listener has to be stored because removeOnPageChangeListener needs the same instance that
   * was added.
   */
  private ViewPager.OnPageChangeListener view7f0a031aOnPageChangeListener;

  @UiThread
  public SplashTutorialFragment_ViewBinding(final SplashTutorialFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Local with the same name as the field; it is copied into the field once built.
    ViewPager.OnPageChangeListener view7f0a031aOnPageChangeListener;
    view = Utils.findRequiredView(source, R.id.pagerView, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.pagerView, "field 'viewPager'", ViewPager.class);
    view7f0a031a = view;
    // Only page selection is forwarded; scroll and state callbacks do nothing.
    view7f0a031aOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    this.view7f0a031aOnPageChangeListener = view7f0a031aOnPageChangeListener;
    ((ViewPager) view).addOnPageChangeListener(view7f0a031aOnPageChangeListener);
    // Required as well: a missing view or one of another type throws.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    SplashTutorialFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pagerIndicator = null;

    ((ViewPager) view7f0a031a).removeOnPageChangeListener(view7f0a031aOnPageChangeListener);
    // Dropping the listener releases the fragment reference it holds.
    view7f0a031aOnPageChangeListener = null;
    view7f0a031a = null;

    // The base unbinds last, after this class has cleaned up.
    super.unbind();
  }
}

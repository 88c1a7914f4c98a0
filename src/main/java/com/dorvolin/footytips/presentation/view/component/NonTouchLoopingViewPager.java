/*
 * ViewPager that can ignore touch input and can wrap around at its ends. With paging disabled,
 * both touch overrides return false, so swipes neither get intercepted nor scroll, but
 * setCurrentItem still works. With looping enabled, the first and last pages act as wrap points:
 * when a scroll settles on either one, the listener jumps without animation to an inner page.
 * defaultPosition follows the selected page and is kept across saved state.
 */
package com.dorvolin.footytips.presentation.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvolin.footytips.R;

public class NonTouchLoopingViewPager extends ViewPager {

  private boolean pagingEnabled;
  private boolean loopingEnabled;
  private int defaultPosition = 0;

  public NonTouchLoopingViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NonTouchLoopingViewPager, 0, 0);
    // Styleable index 1 feeds paging, which defaults to enabled, and index 0 feeds looping, which
    // defaults to off.
    setPagingEnabled(a.getBoolean(1, true));
    setLoopingEnabled(a.getBoolean(0, false));
    a.recycle();
    setupLooping();
  }

  private void setupLooping() {
    addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not used
      }

      @Override
      public void onPageSelected(int position) {
        defaultPosition = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (loopingEnabled) {
          if (state == ViewPager.SCROLL_STATE_IDLE) {
            PagerAdapter pagerAdapter = getAdapter();
            if (pagerAdapter != null) {
              int position = getCurrentItem();
              int count = pagerAdapter.getCount();
              // For example, with 5 pages, settling on page 0 jumps to page 3 and settling on page
              // 4 jumps to page 1, so the pager stops only on pages 1 to 3.
              if (position <= 0) {
                setCurrentItem(count - 2, false);
              } else if (position >= (count - 1)) {
                setCurrentItem(1, false);
              }
            }
          }
        }
      }
    });
  }

  public boolean isLoopingEnabled() {
    return loopingEnabled;
  }

  public int getDefaultPosition() {
    return defaultPosition;
  }

  /**
   * Index of the first inner page: 1 when looping skips the leading wrap page, otherwise 0.
   */
  public int getPositionOffset() {
    int offset = 0;
    if (loopingEnabled) {
      offset = 1;
    }
    return offset;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return pagingEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      super.onRestoreInstanceState(bundle.getParcelable("superState"));
      defaultPosition = bundle.getInt("defaultPosition");
    }
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("superState", super.onSaveInstanceState());
    // The current item is saved under defaultPosition, so a restore returns the page shown at save
    // time.
    bundle.putInt("defaultPosition", getCurrentItem());

    return bundle;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return pagingEnabled && super.onTouchEvent(ev);
  }

  public void setLoopingEnabled(boolean loopingEnabled) {
    this.loopingEnabled = loopingEnabled;
    defaultPosition = getPositionOffset();
  }

  public void setPagingEnabled(boolean pagingEnabled) {
    this.pagingEnabled = pagingEnabled;
  }

}

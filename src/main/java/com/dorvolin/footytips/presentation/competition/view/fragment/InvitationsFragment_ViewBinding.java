/*
 * Binds InvitationsFragment's views and resources with ButterKnife helpers. The constructor looks
 * up the tab layout, pager and invite button in the given root view and sets a debounced click on
 * the button that calls sendInvites. It also copies two colours and one pixel dimension into the
 * fragment's fields. unbind reverses the view part and may run only once.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.google.android.material.tabs.TabLayout;

public class InvitationsFragment_ViewBinding implements Unbinder {
   private InvitationsFragment target;
   /**
    * Holds the invite button so unbind can remove its click listener after the fragment's field is
    * cleared.
    */
   private View view7f0a024c;

   public InvitationsFragment_ViewBinding(final InvitationsFragment target, View source) {
      this.target = target;
      target.tabLayout = (TabLayout)Utils.findRequiredViewAsType(source, R.id.tabsView, "field 'tabLayout'", TabLayout.class);
      target.viewPager = (ViewPager)Utils.findRequiredViewAsType(source, R.id.pagerView, "field 'viewPager'", ViewPager.class);
      // The button is fetched once as a plain View because it serves both the inviteAction field
      // and the click handler.
      View view = Utils.findRequiredView(source, R.id.inviteButton, "field 'inviteAction' and method 'sendInvites'");
      target.inviteAction = (TextView)Utils.castView(view, R.id.inviteButton, "field 'inviteAction'", TextView.class);
      this.view7f0a024c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.sendInvites();
         }
      });
      Context context = source.getContext();
      Resources resources = context.getResources();
      target.red = ContextCompat.getColor(context, R.color.espn_design_red);
      target.white = ContextCompat.getColor(context, R.color.espn_background_white);
      target.spanPadding = resources.getDimensionPixelSize(R.dimen.circle_span_padding);
   }

   @Override
   public void unbind() {
      InvitationsFragment target = this.target;
      if (target == null) {
         // A second unbind finds target already null and throws.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Only view references are nulled; the resource values stay in the fragment.
         target.tabLayout = null;
         target.viewPager = null;
         target.inviteAction = null;
         this.view7f0a024c.setOnClickListener(null);
         this.view7f0a024c = null;
      }
   }
}

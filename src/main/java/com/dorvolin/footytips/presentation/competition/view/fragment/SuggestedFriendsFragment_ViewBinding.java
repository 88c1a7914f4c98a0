package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

/**
 * Binds SuggestedFriendsFragment's @BindView field (the build runs no ButterKnife processor, so this is
 * written by hand like the tree's other _ViewBinding classes).
 */
public class SuggestedFriendsFragment_ViewBinding implements Unbinder {
   private SuggestedFriendsFragment target;

   public SuggestedFriendsFragment_ViewBinding(SuggestedFriendsFragment target, View source) {
      this.target = target;
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      SuggestedFriendsFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;
      target.recyclerView = null;
   }
}

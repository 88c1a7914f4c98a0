/*
 * Finds the search EditText in the row and assigns it to a SearchViewHolder's searchField; unbind
 * nulls it and throws if called a second time.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class SearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewHolder target;

  public SearchViewHolder_ViewBinding(SearchViewHolder target, View source) {
    this.target = target;

    // This is a required, typed lookup, so a missing or non-EditText view fails at construction.
    target.searchField = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchField'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchField = null;
  }
}

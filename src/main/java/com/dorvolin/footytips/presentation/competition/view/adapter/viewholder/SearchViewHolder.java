/*
 * Hosts a search box that starts with the listener's current query and reports every text change
 * back to the same listener.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import text.SimpleTextWatcher;

import contract.SearchQueryListener;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.searchView)
    EditText searchField;

    public SearchViewHolder(View itemView, final SearchQueryListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        searchField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The text is set before the watcher is added, so restoring the saved query does not echo
        // it back through onQueryChanged.
        searchField.setText(listener.getQuery());

        searchField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke is reported as the full text, with no debounce and no trimming.
                listener.onQueryChanged(s.toString());
            }
        });
    }

    public void requestSearchFocus() {
        searchField.requestFocus();
    }
}

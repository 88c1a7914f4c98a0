/*
 * Lets the user type a competition name and shows matching competitions in a paged list. Typing
 * reaches SearchCompsViewModel through a text watcher that is registered only between onResume and
 * onPause. The view model's results LiveData feeds SearchCompsAdapter, and picking a row opens
 * that competition by deep link. The view model and adapter are made once in onCreate and outlive
 * each view, so the adapter is attached in onViewCreated and detached in onDestroyView. An error
 * empties the query before the base class shows it.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.SearchCompsViewModel;
import com.dorvolin.footytips.presentation.competition.view.adapter.SearchCompsAdapter;

import databinding.CompetitionSearchBinding;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;
import paging.PagingModel2;

import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;

import text.SimpleTextWatcher;

import analytics.AnalyticsEvent;

import util.StringUtils;

/**
 * Search view for competitions
 */
public class CompetitionSearchFragment extends Hilt_CompetitionSearchFragment<CompetitionSearchBinding> {
    private SearchCompsViewModel viewModel;
    @BindView(R.id.searchView)
    EditText searchBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_subheading)
    TextView searchSubHeading;
    private SearchCompsAdapter adapter;
    private final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text clears the search and stops the adapter offering more pages. Any other
            // text is normalized before it is searched.
            if (StringUtils.isEmpty(s)) {
                viewModel.clearSearch();
                adapter.setHasMore(false);
            } else {
                viewModel.search(StringUtils.normalize(s.toString()));
            }

            // The query is read back after the search call, so the heading follows what the view
            // model kept. After clearSearch it shows the plain heading; otherwise Html.fromHtml
            // renders the results string with the query inserted.
            if (StringUtils.isEmpty(viewModel.getQuery())) {
                searchSubHeading.setText(R.string.competitions_search_sub_heading);
            } else {
                searchSubHeading.setText(Html.fromHtml(getString(R.string.competitions_search_sub_heading_results, viewModel.getQuery())));
            }
        }
    };

    public static CompetitionSearchFragment newInstance() {
        return new CompetitionSearchFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.competitions_search_title);
    }

    @Override
    protected CompetitionSearchBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return CompetitionSearchBinding.inflate(inflater, parent, attachToRoot);
    }

    @OnClick(R.id.action_close)
    void onClickCancel() {
        deepLinkNavigator.navigateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment rather than its view, so the query and results persist when the
        // view is recreated.
        viewModel = new ViewModelProvider(this).get(SearchCompsViewModel.class);
        // Observed with the fragment as owner, so one observer covers every view this fragment
        // creates.
        viewModel.getErrorData().observe(this, this::handleError);
        // Built once per fragment; onViewCreated attaches this same instance to each new
        // RecyclerView.
        adapter = new SearchCompsAdapter(getContext(), viewModel);
    }

    @Override
    public void onDestroyView() {
        // Runs before the base teardown while recyclerView is still assigned. Detaching lets the
        // old RecyclerView let go of an adapter that lives on.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so each resume leaves one watcher registered. Text
        // changes while paused do not reach the view model.
        searchBar.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        searchBar.addTextChangedListener(textWatcher);
        // Tracked on every resume, not only the first display.
        analytics.track(new AnalyticsEvent("competitions", "searchcomp"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts with no further pages offered.
        adapter.setHasMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnCompSelectedListener(id -> openCompetition(id));
        // Tied to the view lifecycle, so a destroyed view stops receiving results.
        viewModel.getResults().observe(getViewLifecycleOwner(), this::setResults);

        // The keyboard opens only when nothing has been searched (null) or a search is still
        // loading. A view recreated over loaded results leaves it closed.
        final PagingModel2<CompetitionModel> current = viewModel.getResults().getValue();
        if (current == null || current.isLoading()) {
            // Posted so focus and the soft input are requested after the view is attached.
            searchBar.post(this::showKeyboard);
        }
    }

    private void showKeyboard() {
        // The posted call may run after the fragment is detached, so both conditions are checked
        // again.
        if (isAdded() && searchBar != null) {
            searchBar.requestFocus();
            final InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(searchBar, 0);
            }
        }
    }

    private void setResults(PagingModel2<CompetitionModel> results) {
        adapter.setModel(results);
    }

    private void handleError(ErrorDisplayModel error) {
        // If the watcher is registered, emptying the field clears the search and resets the
        // heading before the error is shown.
        searchBar.setText("");
        super.showError(error);
    }

    private void openCompetition(int id) {
        deepLinkNavigator.navigateTo(CompetitionFragment.deepLink(id));
    }

    @Override
    protected boolean isPagerMode() {
        return true;
    }
}

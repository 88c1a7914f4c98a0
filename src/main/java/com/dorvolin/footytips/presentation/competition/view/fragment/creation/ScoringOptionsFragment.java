/*
 * Lets the user pick one scoring option from a list and save it back to viewModel. The key of the
 * current option arrives in the fragment arguments from newInstance and is read in onCreate. When
 * the scoring options LiveData emits, the first option matching that key sets the heading and the
 * adapter's selection. Saving passes the adapter's selected option to viewModel and navigates
 * back.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;

import java.util.List;

import scoring.ScoringState;

import databinding.ScoringOptionsBinding;

import container.ScoringOptionContainer;

public class ScoringOptionsFragment extends Hilt_ScoringOptionsFragment<ScoringOptionsBinding> {

    @BindView(R.id.scoring_list)
    RecyclerView recyclerView;

    @BindView(R.id.scoring_heading)
    TextView heading;

    /**
     * Read from the arguments in onCreate, before onViewCreated observes the options that are
     * matched against it.
     */
    private String optionKey;
    private ScoringOptionContainer adapter;

    private void selectMatchingOption(List<ScoringState> options) {
        for (ScoringState option : options) {
            // Example: with options A, B and C where B and C both match, B sets the heading and
            // selection and C is never checked; with no match nothing changes.
            if (option.matchesKey(optionKey)) {
                heading.setText(option.getTitle());
                adapter.setSelected(option);
                break;
            }
        }
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @param selectedKey The key of the option to show as the current selection.
     * @return A new instance of fragment ScoringOptionsFragment.
     */
    public static ScoringOptionsFragment newInstance(String selectedKey) {
        ScoringOptionsFragment fragment = new ScoringOptionsFragment();
        Bundle args = new Bundle(1);
        args.putString("KEY_OPTION", selectedKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Only newInstance sets the arguments, so a fragment created another way has no bundle to
        // read here.
        this.optionKey = bundle.getString("KEY_OPTION");
    }

    @Override
    protected ScoringOptionsBinding createBinding(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {
        return ScoringOptionsBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.custom_scoring_heading);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made each time the view is created; the LiveData observer below
        // restores the selection from optionKey.
        adapter = new ScoringOptionContainer();
        recyclerView.setAdapter(adapter);

        viewModel.getScoringOptions().observe(getViewLifecycleOwner(), this::selectMatchingOption);
    }

    @OnClick(R.id.button_save)
    public void onSaveClicked() {
        ScoringState option = adapter.getSelectedOption();
        viewModel.updateScoringOption(option);
        deepLinkNavigator.navigateBack();
    }

    @Override
    protected boolean isPagerMode() {
        return true;
    }
}

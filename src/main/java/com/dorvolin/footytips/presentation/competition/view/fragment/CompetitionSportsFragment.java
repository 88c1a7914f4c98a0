/*
 * Shows, in a dialog, the leagues named by a list of slugs, in the order the slugs were given.
 * newInstance stores the title and slugs in the arguments. onCreate reads the slugs back and
 * fetches the activity-scoped LeaguesViewModel. onViewCreated builds a fresh adapter, starts
 * loadLeagues and passes each emitted list to renderLeagues, which filters it against the slugs.
 * The toolbar's back icon dismisses the dialog.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.model.LeaguesViewModel;

import java.util.ArrayList;
import java.util.List;

import adapters.SportsAdapter;

import databinding.CompetitionSportsBinding;

import league.League;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseBindingDialogFragment.class)
public class CompetitionSportsFragment extends Hilt_CompetitionSportsFragment {
    private LeaguesViewModel leaguesViewModel;
    @BindView(R.id.competition_name)
    TextView nameView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_toolbar)
    Toolbar toolbar;
    private SportsAdapter adapter;
    private List<String> leagues;

    public static CompetitionSportsFragment newInstance(String title, List<String> leagues) {
        CompetitionSportsFragment dialogFragment = new CompetitionSportsFragment();
        // Sized for the two entries put below.
        Bundle bundle = new Bundle(2);
        bundle.putString("title", title);
        // Copied into an ArrayList, which putStringArrayList requires, so any List can be passed.
        // Later changes to the caller's list are not seen.
        bundle.putStringArrayList("leagues", new ArrayList<>(leagues));
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int getColorRes() {
        return R.color.espn_design_blue;
    }

    @Override
    protected CompetitionSportsBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return CompetitionSportsBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this instance is shared with whatever else in that activity
        // asks for it.
        leaguesViewModel = new ViewModelProvider(requireActivity()).get(LeaguesViewModel.class);
        // The order of these slugs sets the row order in renderLeagues.
        leagues = requireArguments().getStringArrayList("leagues");
        leaguesViewModel.getErrorData().observe(this, this::showError);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated makes a new adapter each time, so the old one is released with its view.
        adapter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SportsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The adapter is assigned above first, because renderLeagues writes into it on every
        // emission.
        leaguesViewModel.loadLeagues(Boolean.FALSE, false).observe(this, this::renderLeagues);
        nameView.setText(requireArguments().getString("title"));
        toolbar.setNavigationIcon(R.drawable.ic_espn_back_white);
        // The back icon closes the dialog rather than navigating.
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        dismiss();
    }

    /**
     * Keeps, for each requested league slug in order, the first league with that slug; slugs
     * without a match are dropped. Keys [A, C] with data [C, B, A] give [A, C].
     */
    private void renderLeagues(List<League> data) {
        // Each slug adds at most one league unless slugs repeat, so the slug count is the expected
        // size.
        final List<League> adapterData = new ArrayList<>(leagues.size());
        for (final String key : leagues) {
            for (final League league : data) {
                if (league.slug.equals(key)) {
                    adapterData.add(league);
                    // Stopping at the first match means a slug shared by several leagues adds only
                    // the first. A slug listed twice in leagues adds its league twice.
                    break;
                }
            }
        }
        // The slug list is passed along with the filtered leagues, so the adapter also sees slugs
        // that found no league.
        adapter.setData(adapterData, leagues);
    }
}

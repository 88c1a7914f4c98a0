/*
 * Shows the games of the selected league as a selectable list during competition creation, then
 * moves on to the custom scoring modal. onViewCreated wires the list and observes two LiveData
 * values from viewModel: the league feeds the header, and the game selections feed the adapter and
 * the next button. Clicking next asks viewModel to load the selected games. On success it observes
 * the scoring options and navigates only when at least one option arrives.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;

import java.util.List;

import scoring.GameSelection;

import util.ImageLoader2;
import util.StringUtils;

import databinding.PickGamesBinding;

import league.League;

import adapter.GameSelectionAdapter;
import container.GameSelectionListener;

import decoration.HeadingItemDecoration;

public class PickGamesFragment extends Hilt_PickGamesFragment<PickGamesBinding>
        implements GameSelectionListener {

    /**
     * These fields are set and cleared by PickGamesFragment_ViewBinding.
     */
    @BindView(R.id.pick_games_list)
    RecyclerView recyclerView;

    @BindView(R.id.selected_sport)
    TextView sportTitle;

    @BindView(R.id.selected_sport_subheading)
    TextView seasonText;

    @BindView(R.id.selected_sport_icon)
    ImageView sportIcon;

    @BindView(R.id.buttonNext)
    Button nextButton;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment PickGamesFragment.
     */
    public static PickGamesFragment newInstance() {
        return new PickGamesFragment();
    }

    @Override
    protected PickGamesBinding createBinding(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {
        return PickGamesBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected String getTitle() {
        return this.getString(R.string.add_sport_heading);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with viewModel.getGames() and is updated later by showGames; this
        // fragment is passed in as the GameSelectionListener.
        GameSelectionAdapter adapter = new GameSelectionAdapter(viewModel.getGames(), this);
        recyclerView.setAdapter(adapter);

        HeadingItemDecoration headingDecoration = new HeadingItemDecoration(
                getContext(), recyclerView, R.layout.list_item_competition_sports_heading);
        recyclerView.addItemDecoration(headingDecoration);

        viewModel.getSelectedLeagueLiveData().observe(getViewLifecycleOwner(), this::bindSportHeader);
        viewModel.getGameSelections().observe(getViewLifecycleOwner(), this::showGames);
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter before super.onDestroyView breaks the link between the list and its
        // adapter once the view is gone.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    private void bindSportHeader(League league) {
        sportTitle.setText(StringUtils.capitalize(league.name));
        // A blank season leaves seasonText unchanged, so it keeps whatever text it had before.
        if (!league.season.isBlank()) {
            String template = this.getString(R.string.sport_item_season);
            String seasonString = String.format(template, league.season);
            seasonText.setText(StringUtils.capitalize(seasonString));
        }

        int iconResId = ImageLoader2.getSportIconRes(league.config.sportId);
        // A result of zero or less means no icon, leaving the current image in place.
        if (iconResId > 0) {
            Drawable drawable = ContextCompat.getDrawable(this.requireContext(), iconResId);
            sportIcon.setImageDrawable(drawable);
        }
    }

    private void showGames(List<GameSelection> games) {
        // The cast relies on onViewCreated having set a GameSelectionAdapter.
        GameSelectionAdapter adapter = (GameSelectionAdapter) recyclerView.getAdapter();
        adapter.submitList(games);
        // Example: an empty list hides the button, while a non-empty list with nothing selected
        // shows it disabled, because onSelectionChanged runs right after.
        nextButton.setVisibility(games.isEmpty() ? View.GONE : View.VISIBLE);
        onSelectionChanged();
    }

    @Override
    public void onSelectionChanged() {
        nextButton.setEnabled(viewModel.hasSelectedGames());
    }

    @OnClick(R.id.buttonNext)
    public void onNextButtonClicked() {
        // When loading is refused, the click does nothing further.
        if (!viewModel.loadSelectedGames()) {
            return;
        }

        // Removing observers first keeps repeated clicks from stacking several callbacks; this one
        // is tied to the fragment lifecycle, not the view's.
        viewModel.getScoringOptions().removeObservers(this);
        viewModel.getScoringOptions().observe(this, this::onScoringOptionsLoaded);
    }

    private void onScoringOptionsLoaded(List options) {
        // A null or empty options list ends loading and shows the no-games error instead of
        // navigating.
        if (options == null || options.isEmpty()) {
            viewModel.setLoading(false);
            viewModel.showNoGamesError();

        } else {
            openCustomScoringModal();
        }
    }

    private void openCustomScoringModal() {
        deepLinkNavigator.navigateTo("footytips://deep-link/customscoringmodal");
    }
}

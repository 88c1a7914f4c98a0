/*
 * Lays the list out in up to three runs: one sport selection row in general mode, then the
 * preference items, then, in general mode only, one row per league. getItemCount, getItemViewType,
 * headingAt and onBindViewHolder all find a row's run and its index in that run from sportRows()
 * and the preference list's size. Changing the order therefore means changing all four together.
 * As a heading provider it returns a heading for the first position of each run and null
 * elsewhere. A league tap reports the league's slug through OnSportSelected.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.adapter.viewholder.PreferenceViewHolder;
import com.dorvolin.footytips.presentation.account.view.adapter.viewholder.SettingViewHolder;
import com.dorvolin.footytips.presentation.account.view.adapter.viewholder.SportPreferenceSelectionViewHolder;

import java.util.ArrayList;
import java.util.List;

import contract.UserPreferencesContract;
import decoration.HeadingItemDecoration;
import league.League;
import model.SettingsUpdateItem;
import state.PreferencesState;

/**
 * The preferences list. In general mode: the favourite sport and team row, the on/off
 * preferences, then the leagues, each opening its own preferences; in a league's mode: that
 * league's on/off preferences only.
 */
public class UserPreferencesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements HeadingItemDecoration.HeadingProvider {
    private static final int TYPE_SPORT = 0;
    private static final int TYPE_PREFERENCE = 1;
    private static final int TYPE_LEAGUE = 2;

    private final Context context;
    /**
     * Fixed at construction: true adds the sport row and the league rows, while false shows the
     * preference items only.
     */
    private final boolean general;
    private UserPreferencesContract listener;
    private OnSportSelected onSportSelected;
    private PreferencesState state;
    /**
     * Kept as the same list passed to setPreferenceItems, whereas setLeagues copies its list.
     */
    private List<SettingsUpdateItem> preferenceItems = new ArrayList<>();
    private List<League> leagues = new ArrayList<>();

    public UserPreferencesAdapter(Context context, boolean general) {
        this.context = context;
        this.general = general;
    }

    public void setListener(UserPreferencesContract listener) {
        this.listener = listener;
    }

    public void setOnSportSelected(OnSportSelected onSportSelected) {
        this.onSportSelected = onSportSelected;
    }

    /** The favourite sport and team row's state; the caller announces the change. */
    public void setState(PreferencesState state) {
        this.state = state;
    }

    public void setPreferenceItems(List<SettingsUpdateItem> preferenceItems) {
        this.preferenceItems = preferenceItems == null ? new ArrayList<>() : preferenceItems;
        notifyDataSetChanged();
    }

    public void setLeagues(List<League> leagues) {
        this.leagues = leagues == null ? new ArrayList<>() : new ArrayList<>(leagues);
        notifyDataSetChanged();
    }

    /**
     * The number of rows before the preferences: 1 in general mode, 0 otherwise.
     */
    private int sportRows() {
        return general ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // E.g. general mode with 3 preferences and 2 leagues gives 1 + 3 + 2 = 6 rows: the sport
        // row at 0, preferences at 1 to 3 and leagues at 4 and 5. Outside general mode the leagues
        // are left out even if set.
        return sportRows() + preferenceItems.size() + (general ? leagues.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < sportRows()) {
            return TYPE_SPORT;
        }
        // Positions past the preferences are league rows, which exist only in general mode.
        return position < sportRows() + preferenceItems.size() ? TYPE_PREFERENCE : TYPE_LEAGUE;
    }

    @Override
    public String headingAt(int position) {
        // In the six-row example, position 0 gets the favourite heading, 1 the preferences heading
        // and 4 the leagues heading; every other position gets null.
        if (position == 0 && general) {
            return context.getString(R.string.account_favourite_heading);
        }
        // With no preference items there is no preferences heading, and the leagues heading then
        // falls on position sportRows() instead.
        if (position == sportRows() && !preferenceItems.isEmpty()) {
            return context.getString(R.string.preferences);
        }
        return position == sportRows() + preferenceItems.size() ? context.getString(R.string.account_leagues_heading) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SPORT) {
            // The sport row's holder gets the listener when created, so setListener must be called
            // before this row is first laid out.
            return new SportPreferenceSelectionViewHolder(
                    inflater.inflate(R.layout.list_item_sport_preference_selection, parent, false), listener);
        }
        if (viewType == TYPE_PREFERENCE) {
            return new PreferenceViewHolder(inflater.inflate(R.layout.list_item_preference, parent, false));
        }
        return new SettingViewHolder(inflater.inflate(R.layout.list_item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The sport row is bound with the current state, which stays null until setState is
        // called.
        if (holder instanceof SportPreferenceSelectionViewHolder) {
            ((SportPreferenceSelectionViewHolder) holder).bind(state);
        } else if (holder instanceof PreferenceViewHolder) {
            ((PreferenceViewHolder) holder).bind(preferenceItems.get(position - sportRows()));
        } else {
            // A league's index is its position minus the rows before it; e.g. position 5 in the
            // six-row example is leagues[1].
            League league = leagues.get(position - sportRows() - preferenceItems.size());
            SettingViewHolder row = (SettingViewHolder) holder;
            row.setText(league.name);
            // The callback is read at tap time and given the slug captured for this row, so a
            // recycled row reports the league it now shows.
            row.getItemView().setOnClickListener(v -> {
                if (onSportSelected != null) {
                    onSportSelected.onSportSelected(league.slug);
                }
            });
        }
    }

    /** A league's row was tapped: its preferences are to be shown. */
    public interface OnSportSelected {
        /**
         * Receives the tapped league's slug.
         */
        void onSportSelected(String slug);
    }
}

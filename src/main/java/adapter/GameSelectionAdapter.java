/*
 * Backs the list with ListAdapter, so each submitted list is diffed against the one shown and only
 * changed rows are rebound. The constructor submits the initial list, and each row binds its
 * GameSelection with the shared listener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.SelectGameViewHolder;

import java.util.List;

import container.GameSelectionListener;
import scoring.GameSelection;

/**
 * The games of a league the admin can tick for the competition, one checkbox row each; each tick
 * goes to the listener.
 */
public class GameSelectionAdapter extends ListAdapter<GameSelection, SelectGameViewHolder> {
    private static final DiffUtil.ItemCallback<GameSelection> SAME_GAME = new DiffUtil.ItemCallback<GameSelection>() {
        @Override
        public boolean areItemsTheSame(@NonNull GameSelection oldItem, @NonNull GameSelection newItem) {
            // Rows are matched by game id, so a game keeps its row across submitted lists.
            return oldItem.game.id == newItem.game.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull GameSelection oldItem, @NonNull GameSelection newItem) {
            // Contents are equal only for the very same object. A new GameSelection for the same
            // game is always rebound, even when its selected flag is unchanged. A flag changed in
            // place on the same object is not seen as a change.
            return oldItem == newItem && oldItem.selected == newItem.selected;
        }
    };

    private final GameSelectionListener listener;

    public GameSelectionAdapter(List<GameSelection> games, GameSelectionListener listener) {
        super(SAME_GAME);
        this.listener = listener;
        submitList(games);
    }

    @NonNull
    @Override
    public SelectGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectGameViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_select_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectGameViewHolder holder, int position) {
        holder.bind(getItem(position), listener);
    }
}

/*
 * Lays out a flat list by position: row 0 is the heading, the next competitions.size() rows are
 * the competitions in the given order, and the rest are the four fixed setting rows. The position
 * arithmetic in getItemViewType, getItemId and onBindViewHolder all assumes this layout, so a
 * change to one must be matched in the others. For example, with 2 competitions the count is 7:
 * the heading at 0, competitions at 1 and 2, settings at 3 to 6. Taps go to an optional listener;
 * with none set, competition and setting taps are dropped and data changes refresh the list
 * directly.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.adapter.viewholder.AccountHeadingViewHolder;
import com.dorvolin.footytips.presentation.account.view.adapter.viewholder.SettingViewHolder;

import contract.AccountContract;

import paging.CompetitionItem;

import java.util.ArrayList;
import java.util.List;

import user.UserDetails;

/**
 * The account screen's list: the heading (name, picture, log out), the user's competitions, then
 * the edit profile, preferences, settings and about rows. Row taps go to the {@link AccountListener}.
 */
public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Competition and setting rows share one view holder and layout and differ only in how they
     * are bound.
     */
    private static final int TYPE_HEADING = 0;
    private static final int TYPE_COMPETITION = 1;
    private static final int TYPE_SETTING = 2;

    /** The fixed rows after the competitions, in order. */
    private static final int[] SETTINGS = {
            R.string.account_edit_profile, R.string.account_preferences, R.string.account_settings, R.string.account_about
    };

    private final Context context;
    private AccountListener listener;
    private UserDetails accountDetails;
    /**
     * Never null: setCompetitions replaces null with an empty list and copies any other list, so
     * later changes to the caller's list do not alter the rows.
     */
    private List<CompetitionItem> competitions = new ArrayList<>();

    public AccountAdapter(Context context) {
        this.context = context;
    }

    public void setListener(AccountListener listener) {
        this.listener = listener;
    }

    public void setAccountDetails(UserDetails accountDetails) {
        this.accountDetails = accountDetails;
        announceChange();
    }

    public void setCompetitions(List<CompetitionItem> competitions) {
        this.competitions = competitions == null ? new ArrayList<>() : new ArrayList<>(competitions);
        announceChange();
    }

    /** The list is shown wrapped, so the change is announced through the listener when there is one. */
    private void announceChange() {
        // With a listener set, the adapter does not notify itself; whoever handles onDataChanged
        // is responsible for refreshing the list.
        if (listener != null) {
            listener.onDataChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return 1 + competitions.size() + SETTINGS.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADING;
        }
        // Example: with 2 competitions, positions 1 and 2 are competitions and position 3 onwards
        // are settings.
        return position <= competitions.size() ? TYPE_COMPETITION : TYPE_SETTING;
    }

    /** Competition rows carry their competition id (they swipe away); the others keep fixed negative ids. */
    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == TYPE_COMPETITION) {
            return competitions.get(position - 1).id;
        }
        // Example: the heading at 0 gives -1, and the first setting after two competitions, at 3,
        // gives -4; these stay clear of competition ids as long as those ids are not negative.
        return -1 - position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADING) {
            return new AccountHeadingViewHolder(inflater.inflate(R.layout.list_item_account_heading, parent, false));
        }
        // Competition rows fall through to here too, so they use the setting row layout.
        return new SettingViewHolder(inflater.inflate(R.layout.list_item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AccountHeadingViewHolder) {
            ((AccountHeadingViewHolder) holder).bind(accountDetails, listener == null ? null : new AccountContract.Listener() {
                @Override
                public void onLogout() {
                    listener.onLogoutClicked();
                }

                @Override
                public void onAddImage() {
                    listener.onChangePhotoClicked();
                }
            });
            return;
        }
        SettingViewHolder row = (SettingViewHolder) holder;
        if (getItemViewType(position) == TYPE_COMPETITION) {
            CompetitionItem competition = competitions.get(position - 1);
            row.setText(competition.name);
            // The competition is captured at bind time, so a tap reports the id of the row as it
            // was last bound.
            row.getItemView().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCompetitionClicked(competition.id);
                }
            });
            return;
        }
        // Subtracting the heading and the competitions gives the index into SETTINGS; for example,
        // with two competitions position 4 gives index 1, the preferences row.
        int setting = SETTINGS[position - 1 - competitions.size()];
        row.setText(context.getString(setting));
        row.getItemView().setOnClickListener(v -> onSettingClicked(setting));
    }

    private void onSettingClicked(int setting) {
        if (listener == null) {
            return;
        }
        // Settings are matched by their string resource id; any row that is none of the first
        // three is treated as About.
        if (setting == R.string.account_edit_profile) {
            listener.onEditProfileClicked();
        } else if (setting == R.string.account_preferences) {
            listener.onPreferencesClicked();
        } else if (setting == R.string.account_settings) {
            listener.onSettingsClicked();
        } else {
            listener.onAboutClicked();
        }
    }

    /** What the account rows ask the screen to do. Competition actions carry the competition id. */
    public interface AccountListener {
        void onEditProfileClicked();

        void onPreferencesClicked();

        void onAboutClicked();

        void onSettingsClicked();

        void onLogoutClicked();

        void onChangePhotoClicked();

        /**
         * Called in place of the adapter's own notify whenever the account details or the
         * competitions are replaced.
         */
        void onDataChanged();

        void onLeaveCompetition(int position);

        void onCompetitionClicked(int competitionId);
    }
}

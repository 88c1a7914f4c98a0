/*
 * Takes its view model from the fragment that hosts it, so the dialog and the member scores screen
 * share one pick. onViewCreated redraws the title each time the pick changes. The save button
 * hands the typed number to that view model. The dialog only dismisses itself when the pick turns
 * null.
 */
package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.MemberScoresViewModel;

import entity.ScoreItem;

/**
 * Changes the adjusted score of the round picked on the member scores screen (its parent, whose
 * view model holds the pick); an empty value clears it. It closes once the pick is cleared, as a
 * saved change does; a save that fails keeps it open.
 */
public class EditScoreDialog extends AppCompatDialogFragment {
    private MemberScoresViewModel viewModel;

    /**
     * The activity is not used; each call builds a new dialog.
     */
    public static EditScoreDialog get(FragmentActivity activity) {
        return new EditScoreDialog();
    }

    /**
     * Showing is skipped while the activity is finishing or while a fragment with this tag is
     * already in the manager, so a double tap does not stack two dialogs.
     */
    public void show(FragmentActivity activity, FragmentManager fragmentManager, String tag) {
        if (!activity.isFinishing() && fragmentManager.findFragmentByTag(tag) == null) {
            show(fragmentManager, tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireParentFragment throws when the dialog was not added through a fragment's child
        // manager, so it must be shown from the scores screen.
        viewModel = new ViewModelProvider(requireParentFragment()).get(MemberScoresViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_edit_score, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.editScoreTitle);
        EditText value = view.findViewById(R.id.editScoreValue);
        viewModel.getSelectedScore().observe(getViewLifecycleOwner(), score -> {
            if (score == null) {
                // A null pick has nothing to draw, and the return keeps the lines below from
                // reading it.
                dismiss();
                return;
            }
            title.setText(getString(R.string.competition_member_score_edit_title, score.getRound(), score.getRoundScore()));
            // Fills the box only on first creation and only while it is empty, so restored or
            // typed text survives later updates; a value of 12 shows as "12".
            if (savedInstanceState == null && value.getText().length() == 0 && score.getValue() != null) {
                value.setText(String.valueOf(score.getValue()));
            }
        });
        view.findViewById(R.id.editScoreSave).setOnClickListener(save -> {
            String text = value.getText().toString().trim();
            Integer parsed;
            try {
                // " 7 " is trimmed to 7 and an empty box sends null to clear. "abc" or a number
                // past int range throws, so the click is ignored and the dialog stays open.
                parsed = TextUtils.isEmpty(text) ? null : Integer.valueOf(text);
            } catch (NumberFormatException e) {
                return;
            }
            viewModel.updateSelectedScore(parsed);
        });
    }
}

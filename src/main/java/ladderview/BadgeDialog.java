package ladderview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorvolin.footytips.R;

/** What the badges on a ladder row mean (admin adjusted, joker round, all correct); closed by its button. */
public class BadgeDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ladder_badges, container, false);
        view.findViewById(R.id.ladder_badges_close).setOnClickListener(v -> dismiss());
        return view;
    }
}

package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;

import contract.CommentsPresenter;
import image.PicassoProvider;
import model.UserSource;
import paging.Identifiable;
import util.ImageLoader;

/** The wall's first row: the user's picture and a prompt; a tap opens the new comment dialog. */
public class NewCommentViewHolder extends RecyclerView.ViewHolder {
    private final ImageView avatar;
    private final TextView prompt;

    public NewCommentViewHolder(View itemView, CommentsPresenter presenter) {
        super(itemView);
        avatar = itemView.findViewById(R.id.newCommentAvatar);
        prompt = itemView.findViewById(R.id.newCommentPrompt);
        // The wall's refresh event is what opens the new comment dialog.
        itemView.setOnClickListener(v -> presenter.onRefresh());
    }

    /** The header is the user who writes. */
    public void bind(Identifiable header) {
        if (header instanceof UserSource) {
            UserSource user = (UserSource) header;
            ImageLoader.loadAvatar(PicassoProvider.forView(itemView), user, avatar, R.dimen.competition_wall_profile_size);
            prompt.setText(itemView.getContext().getString(R.string.comment_new_prompt, user.getDisplayName()));
        }
    }
}

/*
 * Shows the account header row: the user's full name, a profile picture loaded through Picasso,
 * and logout and add-image buttons. The button clicks go to an AccountContract.Listener.
 * ButterKnife binds the views once in the constructor, so bind can run again each time the row is
 * reused.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.squareup.picasso.Picasso;

import contract.AccountContract;

import image.PicassoProvider;

import user.UserDetails;

import util.ImageLoader;

/**
 * Manage presentation of heading area in account
 */

public class AccountHeadingViewHolder extends RecyclerView.ViewHolder {

    public Picasso picasso;
    @BindView(R.id.account_image)
    ImageView image;
    @BindView(R.id.account_full_name)
    TextView name;
    @BindView(R.id.button_logout)
    Button logout;
    @BindView(R.id.addProfileImage)
    ImageButton addImage;

    public AccountHeadingViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, itemView);
        // Each holder takes its own Picasso instance for this view through PicassoProvider and
        // uses it for every image load.
        picasso = PicassoProvider.forView(view);
    }

    private static void onLogoutClicked(AccountContract.Listener listener, View v) {
        listener.onLogout();
    }

    private static void onAddImageClicked(AccountContract.Listener listener, View v) {
        listener.onAddImage();
    }

    public void bind(UserDetails user, AccountContract.Listener listener) {
        // A null listener clears both click handlers, so a recycled row never calls a listener
        // left over from its previous binding.
        if (listener != null) {
            logout.setOnClickListener(view -> AccountHeadingViewHolder.onLogoutClicked(listener, view));
            addImage.setOnClickListener(view -> AccountHeadingViewHolder.onAddImageClicked(listener, view));
        } else {
            logout.setOnClickListener(null);
            addImage.setOnClickListener(null);
        }
        // With a null user, the name and image keep whatever an earlier bind set.
        if (user != null) {
            // Sets the name, then passes ImageLoader the avatar size and placeholder drawable,
            // with an empty URL when the user has no image object.
            name.setText(user.getFullName());
            // Bind user's profile image
            ImageLoader.load(picasso, user.getImage() == null ? "" : user.getImage().getUrl(), image, R.dimen.my_account_avatar, R.drawable.ic_profile_image_placeholder);
        }
    }

}

/*
 * Shows or hides a "watch on ESPN" promotion card in a list row, in one of two layouts. bindCard
 * takes the background image URL from the first asset of the campaign model. If showCard is false,
 * both layouts are hidden. If the URL is missing or empty, the default layout is shown with text
 * built from espnComp. Otherwise the image layout is shown and Picasso loads the URL into the
 * banner, and the load result decides whether the banner stays visible.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.data.tipping.model.WatchOnESPNModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import image.PicassoProvider;

public class WathOnEspnViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.watch_live_on_espn_default)
    View watch_live_on_espn_default;

    @BindView(R.id.watch_live_on_espn_default_intergate)
    View watch_live_on_espn_intergate;

    @BindView(R.id.watch_one_espn_banner)
    ImageView watch_one_espn_banner;

    @BindView(R.id.watch_live_on_espn_desp)
    TextView watchOnEspnDesp;

    /**
     * Obtained once per item view in the constructor and reused on every bind.
     */
    private final Picasso picasso;

    public WathOnEspnViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        picasso = PicassoProvider.forView(itemView);
    }

    public void bindCard(boolean showCard, WatchOnESPNModel campaign, String espnComp) {
        String cardBackgroundUrl = null;
        // Any null link in this chain, a null campaign argument, or an empty asset list is caught
        // and leaves the URL null. A null URL leads to the default layout.
        try {
            cardBackgroundUrl = campaign.getCampaign().getDisplay().getAssets().get(0).getApp().getBgImageUrl();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            Log.i("WathOnEspnViewHolder", "bind cardBackgroundUrl is null");
        }

        if (showCard) {
            // isEmpty is true for both null and "", so either case selects the default text
            // layout.
            if (TextUtils.isEmpty(cardBackgroundUrl)) {
                watch_live_on_espn_default.setVisibility(View.VISIBLE);
                watch_live_on_espn_intergate.setVisibility(View.GONE);
                watchOnEspnDesp.setText(itemView.getContext().getString(R.string.tipping_watch_on_espn, espnComp));
            } else {
                watch_live_on_espn_default.setVisibility(View.GONE);
                watch_live_on_espn_intergate.setVisibility(View.VISIBLE);
                // The load runs asynchronously. Until a callback fires, the banner keeps the
                // visibility it had from an earlier bind.
                picasso.load(cardBackgroundUrl)
                        .into(watch_one_espn_banner,
                                new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        watch_one_espn_banner.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        watch_one_espn_banner.setVisibility(View.GONE);
                                    }
                                });
            }
        } else {
            // No image is loaded when the card is hidden, even if a URL was found.
            watch_live_on_espn_default.setVisibility(View.GONE);
            watch_live_on_espn_intergate.setVisibility(View.GONE);
        }
    }
}

package advertising;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * The ad row of a list: holds one banner view, moved in from the pool when the row is bound to a
 * new position. The row's layout root is the ViewGroup the banner goes in.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    /** The adapter position the banner was loaded for; -1 before the first bind. */
    public int boundPosition = -1;
    @Nullable
    public AdManagerAdView adView;

    public AdViewHolder(View itemView) {
        super(itemView);
    }

    /** Puts the banner in this row, taking it out of a row that showed it before. */
    public void setAdView(AdManagerAdView adView) {
        ViewGroup container = (ViewGroup) itemView;
        if (this.adView != null && this.adView.getParent() == container) {
            container.removeView(this.adView);
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        this.adView = adView;
    }
}

/*
 * Connects MatchPreviewFragment's view fields and height ratio to an inflated layout and clears
 * them again. The constructor fills every field after the base binding has run. unbind nulls them
 * and then hands over to the base class.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment_ViewBinding;

public class MatchPreviewFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
    private MatchPreviewFragment target;

    /**
     * Each lookup is required, so a layout missing any of these ids makes construction throw
     * instead of leaving a field null.
     */
    public MatchPreviewFragment_ViewBinding(MatchPreviewFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.match_preview_title, "field 'titleView'", TextView.class);
        target.venueView = Utils.findRequiredViewAsType(source, R.id.stadium_text, "field 'venueView'", TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.stadium_image, "field 'imageView'", ImageView.class);
        target.playVideoButton = Utils.findRequiredViewAsType(source, R.id.playVideoButton, "field 'playVideoButton'", ImageView.class);
        target.stadiumInfo = Utils.findRequiredViewAsType(source, R.id.stadium_info, "field 'stadiumInfo'", LinearLayout.class);
        target.matchPreviewLabel = Utils.findRequiredViewAsType(source, R.id.match_preview_label, "field 'matchPreviewLabel'", TextView.class);

        final Context context = source.getContext();
        // The ratio is read as a float resource through the layout's context.
        target.imageHeightRatio = Utils.getFloat(context, R.dimen.match_preview_stadium_height_ratio);
    }

    @Override
    public void unbind() {
        MatchPreviewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.titleView = null;
        target.venueView = null;
        target.dateView = null;
        target.imageView = null;
        target.playVideoButton = null;
        target.stadiumInfo = null;
        target.matchPreviewLabel = null;

        super.unbind();
    }
}

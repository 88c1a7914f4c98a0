package com.dorvolin.footytips.presentation.competition.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.dorvolin.footytips.R;

import util.ImageLoader2;

/** A sport's icon in white on a blue disc (the competition overview's sports row). */
public class SportIconView extends AppCompatImageView {

    public SportIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.espn_circle_blue);
        setColorFilter(ContextCompat.getColor(context, R.color.white));
    }

    /** Shows the icon of the sport with this id (0 or an unknown id: the generic one). */
    public void setSportId(int sportId) {
        setImageResource(ImageLoader2.getSportIconRes(sportId));
    }
}

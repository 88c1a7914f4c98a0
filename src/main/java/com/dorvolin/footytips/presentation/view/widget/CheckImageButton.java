/*
 * Keeps one boolean checked flag inside an image button. A tap toggles it through performClick.
 * setChecked stores the flag, rebuilds the drawable state and tells the listener.
 * onCreateDrawableState reads the flag to add state_checked. All three paths share this flag as
 * their only state.
 */
package com.dorvolin.footytips.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button that holds a checked state: a tap toggles it, the drawable state carries
 * android:state_checked (so a selector drawable shows on or off), and a listener hears each change.
 */
public class CheckImageButton extends AppCompatImageButton implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public interface OnCheckedChangeListener {
        void onCheckedChanged(@NonNull CheckImageButton view, boolean isChecked);
    }

    private boolean checked;
    @Nullable
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckImageButton(Context context) {
        this(context, null);
    }

    public CheckImageButton(Context context, AttributeSet attrs) {
        // Passes the AppCompat image button style attribute as the default, so the button is
        // styled like a plain image button unless the layout sets otherwise.
        this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle);
    }

    public CheckImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means click listeners already read the new state from
        // isChecked().
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /** Sets the state; the listener is told only when the state changes. */
    @Override
    public void setChecked(boolean checked) {
        // The early return on an unchanged state keeps repeated calls from redrawing or notifying
        // the listener a second time.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // Triggers onCreateDrawableState again, so state_checked is added or dropped to match the
        // new flag.
        refreshDrawableState();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to write state_checked into
        // the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}

package com.dorvolin.footytips.presentation.competition.view.fragment;

import androidx.annotation.ColorRes;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment;

/** The app's dialog base under the name the competition sports dialog uses, coloured by getColorRes. */
public abstract class BaseBindingDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> {

    /** The dialog's background colour. */
    @ColorRes
    protected abstract int getColorRes();

    @Override
    protected int getBackgroundColorRes() {
        return getColorRes();
    }
}

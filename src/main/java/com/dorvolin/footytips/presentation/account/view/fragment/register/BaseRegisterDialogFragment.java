package com.dorvolin.footytips.presentation.account.view.fragment.register;

import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment;

/** The registration screens' dialog base: the app's dialog base under the name they use. */
public abstract class BaseRegisterDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> {
}

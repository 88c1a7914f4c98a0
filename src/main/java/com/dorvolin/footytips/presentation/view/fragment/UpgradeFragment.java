/*
 * Screen with a toolbar whose single action button opens the update flow through the deep-link
 * navigator.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;


import databinding.FragmentUpgradeBinding;

public class UpgradeFragment extends Hilt_UpgradeFragment<FragmentUpgradeBinding> {

    @NonNull
    public static UpgradeFragment newInstance() {
        return new UpgradeFragment();
    }

    /**
     * Forces a toolbar, since the base default returns false when getDefaultPageIndex is -1, its
     * base value.
     */
    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Non-pager, so the toolbar state is pushed when the enter animation ends.
     */
    @Override
    protected boolean isPagerMode() {
        return false;
    }

    @Override
    protected FragmentUpgradeBinding createBinding(LayoutInflater inflater,
                                                   ViewGroup container, boolean attach) {
        return FragmentUpgradeBinding.inflate(inflater, container, attach);
    }

    /**
     * Click delivered through UpgradeFragment_ViewBinding.
     */
    @OnClick(R.id.upgrade_action)
    public void onClickUpdate() {
        deepLinkNavigator.openUpdate();
    }
}

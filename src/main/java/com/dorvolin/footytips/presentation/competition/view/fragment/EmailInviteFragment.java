/*
 * Lists email addresses offered for invitation. EmailInviteViewModel belongs to this fragment and
 * is saved to and restored from the instance state Bundle. InvitationsViewModel comes from the
 * parent fragment, so the adapter works with invitation state shared with that parent. The adapter
 * is made once per fragment, attached to each new view and fed from the emails LiveData.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.InvitationsViewModel;

import java.util.List;

import adapters.EmailInviteAdapter;

import databinding.EmailInviteBinding;

import suggestion.EmailInviteViewModel;

public class EmailInviteFragment extends Hilt_EmailInviteFragment<EmailInviteBinding> {
    private EmailInviteViewModel viewModel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private EmailInviteAdapter adapter;

    public static EmailInviteFragment newInstance() {
        return new EmailInviteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(EmailInviteViewModel.class);
        // requireParentFragment throws if this fragment is not nested in another, so it must be
        // hosted as a child fragment.
        final InvitationsViewModel invitationsModel = new ViewModelProvider(requireParentFragment()).get(InvitationsViewModel.class);
        // Saved state exists only when the fragment is being recreated. It is restored before the
        // observer and adapter below use the view model.
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState);
        }
        viewModel.getErrorData().observe(this, this::showError);
        // Created once here, so it survives view recreation and must be detached in onDestroyView.
        adapter = new EmailInviteAdapter(getContext(), viewModel, invitationsModel);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after the base state so restoreState in onCreate can read it back.
        viewModel.saveState(outState);
    }

    @Override
    public void onDestroyView() {
        // Detaches the long-lived adapter from the RecyclerView that is being destroyed.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    protected EmailInviteBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return EmailInviteBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Observed with the view's lifecycle, so updates stop with this view.
        viewModel.getEmails().observe(getViewLifecycleOwner(), this::renderEmails);
    }

    private void renderEmails(List<String> emails) {
        adapter.setEmails(emails);
    }
}

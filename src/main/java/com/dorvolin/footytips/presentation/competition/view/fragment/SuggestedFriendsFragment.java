/*
 * One page of the invitations pager that lists suggested friends. It keeps its own
 * SuggestedFriendsViewModel for the paged suggestion list and shares the parent fragment's
 * InvitationsViewModel. Both view models go to SuggestedFriendsAdapter, and each PagingModel
 * observed from the suggestions LiveData replaces the adapter's model.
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
import com.dorvolin.footytips.presentation.competition.model.SuggestedFriendsViewModel;
import com.dorvolin.footytips.presentation.competition.view.adapter.SuggestedFriendsAdapter;

import suggestion.SuggestedFriend;

import s4.SuggestedFriendsBinding;

import domain.PagingModel;

public class SuggestedFriendsFragment extends Hilt_SuggestedFriendsFragment<SuggestedFriendsBinding> {

   @BindView(R.id.recyclerView) RecyclerView recyclerView;

   private SuggestedFriendsAdapter adapter;
   private SuggestedFriendsViewModel viewModel;
   private InvitationsViewModel invitationsViewModel;

   private void updateSuggestions(PagingModel<SuggestedFriend> suggestions) {
      adapter.setModel(suggestions);
   }

   public static SuggestedFriendsFragment newInstance() {
      return new SuggestedFriendsFragment();
   }

   @Override
   protected SuggestedFriendsBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attach) {
      return SuggestedFriendsBinding.inflate(inflater, parent, attach);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      viewModel = new ViewModelProvider(this).get(SuggestedFriendsViewModel.class);
      // requireParentFragment throws if this fragment is not nested; the shared model is restored
      // from this fragment's own bundle before its competition id is read for init.
      invitationsViewModel = new ViewModelProvider(requireParentFragment()).get(InvitationsViewModel.class);
      invitationsViewModel.restoreState(savedInstanceState);
      viewModel.init(invitationsViewModel.getCompetitionId(), savedInstanceState);
      viewModel.getSuggestions().observe(this, this::updateSuggestions);
      viewModel.getErrorData().observe(this, this::showError);
      // The adapter is created once per fragment instance, so it outlives view recreation and is
      // reattached in onViewCreated.
      adapter = new SuggestedFriendsAdapter(getContext(), viewModel, invitationsViewModel);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.setAdapter(adapter);
      // Suggestions are requested again each time a view is created.
      viewModel.loadSuggestions();
   }

   @Override
   public void onDestroyView() {
      // Detaching the adapter before the view is destroyed lets the adapter, which lives as long
      // as the fragment, drop its link to the old RecyclerView.
      recyclerView.setAdapter(null);
      super.onDestroyView();
   }

   @Override
   public void onSaveInstanceState(Bundle savedInstanceState) {
      super.onSaveInstanceState(savedInstanceState);
      viewModel.saveQuery(savedInstanceState);
      // Both view models write into this fragment's bundle, matching the restoreState and init
      // calls in onCreate.
      invitationsViewModel.saveState(savedInstanceState);
   }
}

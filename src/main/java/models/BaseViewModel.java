package models;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorvolin.footytips.data.competition.model.CompetitionMembersPagingModel;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import a8.NavigationManager;
import analytics.Analytics;
import base.AppViewModel;
import common.PagedLiveData;
import contract.MembersListener;
import contract.MembersPresenter;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import mapper.MembersMapper;
import paging.PagingModel2;
import suggestion.MemberModel;
import suggestion.MembersStateModel;
import usecase.GetMembersUseCase;
import usecase.RemoveMembersUseCase;
import usecase.UpdatePaymentUseCase;

/**
 * The members side of a competition's screens: the selected competition's id, its members page by
 * page (narrowed by a search text), and the admin's bulk edits: pick members in delete mode (1)
 * or mark them paid/unpaid in paid mode (2), then submit or discard.
 */
public abstract class BaseViewModel extends AppViewModel implements MembersListener, MembersPresenter {
    /** Members per page. */
    public static final int MEMBERS_PAGE_SIZE = 20;

    private static final String STATE_COMPETITION_ID = "members.competitionId";
    private static final String STATE_SEARCH_QUERY = "members.searchQuery";

    protected final Analytics analytics;
    private final GetMembersUseCase getMembersUseCase;
    private final RemoveMembersUseCase removeMembersUseCase;
    private final UpdatePaymentUseCase updatePaymentUseCase;
    private final MembersMapper membersMapper;
    private final NavigationManager navigationManager;

    private final MutableLiveData<Integer> competitionIdData = new MutableLiveData<>();
    private final PagedLiveData<MemberModel> memberPage = new PagedLiveData<>();
    private final MutableLiveData<MembersStateModel> memberState = new MutableLiveData<>(new MembersStateModel());
    private final MutableLiveData<MemberModel> memberData = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedMemberId = new MutableLiveData<>();

    @Nullable
    private String searchQuery;
    @Nullable
    private Boolean paidFilter;
    private boolean loadingPage;

    protected BaseViewModel(GetMembersUseCase getMembersUseCase, RemoveMembersUseCase removeMembersUseCase,
                            UpdatePaymentUseCase updatePaymentUseCase, MembersMapper membersMapper,
                            Analytics analytics, NavigationManager navigationManager) {
        this.getMembersUseCase = getMembersUseCase;
        this.removeMembersUseCase = removeMembersUseCase;
        this.updatePaymentUseCase = updatePaymentUseCase;
        this.membersMapper = membersMapper;
        this.analytics = analytics;
        this.navigationManager = navigationManager;
    }

    public LiveData<Integer> getCompetitionIdData() {
        return competitionIdData;
    }

    public LiveData<PagingModel2<MemberModel>> getMemberPage() {
        return memberPage;
    }

    public LiveData<MembersStateModel> getMemberState() {
        return memberState;
    }

    /** The member last tapped. */
    public LiveData<MemberModel> getMemberData() {
        return memberData;
    }

    public LiveData<Integer> getSelectedMemberId() {
        return selectedMemberId;
    }

    /** The paid filter: true paid only, false unpaid only, null all. */
    @Nullable
    public Boolean getCurrentFilter() {
        return paidFilter;
    }

    @Nullable
    public Boolean getPaidFilter() {
        return paidFilter;
    }

    /** A new filter starts the list over from its first page, with only the members it lets through. */
    public void setPaidFilter(@Nullable Boolean paidFilter) {
        boolean changed = paidFilter == null ? this.paidFilter != null : !paidFilter.equals(this.paidFilter);
        this.paidFilter = paidFilter;
        if (changed) {
            reloadMembers();
        }
    }

    /** True while members are picked in a bulk mode and not submitted yet. */
    public boolean getHasUnsavedChanges() {
        MembersStateModel state = state();
        return state.getMode() != 0 && (state.getSelectedCount(true) + state.getSelectedCount(false)) > 0;
    }

    @Nullable
    public String getSearchQuery() {
        return searchQuery;
    }

    /** A new search text starts the list over from its first page. */
    public void setSearchQuery(@Nullable String searchQuery) {
        boolean changed = searchQuery == null ? this.searchQuery != null : !searchQuery.equals(this.searchQuery);
        this.searchQuery = searchQuery;
        if (changed) {
            reloadMembers();
        }
    }

    @Override
    public String getSearchText() {
        return searchQuery != null ? searchQuery : "";
    }

    /** Whether the viewer administers the competition (shows the toggles and bulk controls). */
    public void setAdmin(boolean admin) {
        MembersStateModel state = state();
        if (state.isViewerAdmin() != admin) {
            memberState.setValue(new MembersStateModel(admin, state.getMode(), state.getPaidOverrides(),
                    state.isLoading(), state.getResultType()));
        }
    }

    /**
     * A competition was picked (by id, or by slug with id 0 until it loads). Its id is kept for the
     * members requests.
     */
    public void onSelectionChanged(int competitionId, @Nullable String slug) {
        if (competitionId > 0) {
            competitionIdData.setValue(competitionId);
        }
    }

    /** Keeps the selected competition and the search text across the activity being recreated. */
    public void saveState(android.os.Bundle outState) {
        Integer competitionId = competitionIdData.getValue();
        if (competitionId != null) {
            outState.putInt(STATE_COMPETITION_ID, competitionId);
        }
        outState.putString(STATE_SEARCH_QUERY, searchQuery);
    }

    /** Takes back what saveState kept; a null state (a fresh start) changes nothing. */
    public void restoreState(@Nullable android.os.Bundle savedState) {
        if (savedState == null) {
            return;
        }
        if (savedState.containsKey(STATE_COMPETITION_ID)) {
            competitionIdData.setValue(savedState.getInt(STATE_COMPETITION_ID));
        }
        searchQuery = savedState.getString(STATE_SEARCH_QUERY);
    }

    /** Starts the members list of the competition over from its first page. */
    public void loadMembers(int competitionId) {
        Integer current = competitionIdData.getValue();
        if (current == null || current != competitionId) {
            competitionIdData.setValue(competitionId);
        }
        reloadMembers();
    }

    public void reloadMembers() {
        getMembersUseCase.dispose();
        loadingPage = false;
        memberPage.reset();
        loadNextPage();
    }

    @Override
    public void loadNextPage() {
        Integer competitionId = competitionIdData.getValue();
        if (competitionId == null || loadingPage) {
            return;
        }
        loadingPage = true;
        int offset = memberPage.getValue().items.size();
        String query = searchQuery == null || searchQuery.isEmpty() ? null : searchQuery;
        getMembersUseCase.execute(new DisposableSingleObserver<CompetitionMembersPagingModel>() {
            @Override
            public void onSuccess(CompetitionMembersPagingModel response) {
                loadingPage = false;
                memberPage.addPage(membersMapper.map(response));
            }

            @Override
            public void onError(Throwable e) {
                loadingPage = false;
                BaseViewModel.this.onError(new ErrorDisplayModel(e));
            }
        }, new GetMembersModel(competitionId, offset, MEMBERS_PAGE_SIZE, query, paidFilter));
    }

    @Override
    public void onMemberClicked(MemberModel member) {
        memberData.setValue(member);
        selectedMemberId.setValue(member.getId());
        Integer competitionId = competitionIdData.getValue();
        if (competitionId != null) {
            navigationManager.navigateTo("footytips://deep-link/competition/" + competitionId + "/user/" + member.getId());
        }
    }

    @Override
    public void onToggled(int memberId, boolean checked) {
        MembersStateModel state = state();
        Map<Integer, Boolean> overrides = state.getPaidOverrides();
        if (state.getMode() == 1 && !checked) {
            // In delete mode an unticked row is simply no longer picked.
            overrides.remove(memberId);
        } else {
            overrides.put(memberId, checked);
        }
        memberState.setValue(new MembersStateModel(state.isViewerAdmin(), state.getMode(), overrides, false, 0));
    }

    /** Marks the member shown on their page (the one last tapped) paid or unpaid. */
    public void updatePaidStatus(boolean paid) {
        MemberModel member = memberData.getValue();
        if (member == null) {
            return;
        }
        member.paid = paid;
        memberState.setValue(new MembersStateModel(state().isViewerAdmin(), 0, Collections.singletonMap(member.getId(), paid)));
        updatePayment(paid ? Collections.singletonList(member.getId()) : Collections.<Integer>emptyList(),
                paid ? Collections.<Integer>emptyList() : Collections.singletonList(member.getId()));
    }

    @Override
    public void deleteMember(int memberId) {
        removeMembers(Collections.singletonList(memberId));
    }

    public void removeMember(int memberId) {
        deleteMember(memberId);
    }

    @Override
    public void onCancelClicked() {
        discard();
    }

    @Override
    public void onDeleteClicked() {
        setMode(1);
    }

    @Override
    public void onPaidClicked() {
        setMode(2);
    }

    /** Sends the picked changes: removals in delete mode, paid flags in paid mode. */
    public void submit() {
        MembersStateModel state = state();
        List<Integer> picked = new ArrayList<>();
        List<Integer> unpaid = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : state.getPaidOverrides().entrySet()) {
            (Boolean.TRUE.equals(entry.getValue()) ? picked : unpaid).add(entry.getKey());
        }
        if (state.getMode() == 1) {
            removeMembers(picked);
        } else if (state.getMode() == 2) {
            updatePayment(picked, unpaid);
        } else {
            // Nothing to send: finish quietly.
            memberState.setValue(new MembersStateModel(state.isViewerAdmin(), 0, Collections.emptyMap(), false, 3));
        }
    }

    /** Drops the picked changes and leaves the bulk mode. */
    public void discard() {
        setMode(0);
    }

    /** Drops the changes and the search text. */
    public void reset() {
        discard();
        searchQuery = null;
    }

    /** Clears a finished submit's result (and any picked changes). */
    public void resetState() {
        MembersStateModel state = state();
        memberState.setValue(new MembersStateModel(state.isViewerAdmin(), 0, Collections.emptyMap(), false, 0));
    }

    /** Membership of the viewer changed (joined or left); subclasses reload what depends on it. */
    public void onJoinedChanged(boolean joined) {
    }

    /** The competition's member count changed; subclasses update what shows it. */
    public void onMemberCountChanged(int memberCount) {
    }

    public void onNavigateBack() {
        navigationManager.navigateBack();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getMembersUseCase.dispose();
        removeMembersUseCase.dispose();
        updatePaymentUseCase.dispose();
    }

    private MembersStateModel state() {
        MembersStateModel state = memberState.getValue();
        return state != null ? state : new MembersStateModel();
    }

    private void setMode(int mode) {
        MembersStateModel state = state();
        memberState.setValue(new MembersStateModel(state.isViewerAdmin(), mode, Collections.emptyMap(), false, 0));
    }

    private void removeMembers(List<Integer> userIds) {
        Integer competitionId = competitionIdData.getValue();
        if (competitionId == null || userIds.isEmpty()) {
            return;
        }
        MembersStateModel before = state();
        memberState.setValue(new MembersStateModel(before.isViewerAdmin(), before.getMode(), before.getPaidOverrides(), true, 0));
        final Map<Integer, Boolean> removed = new HashMap<>();
        for (Integer id : userIds) {
            removed.put(id, true);
        }
        removeMembersUseCase.execute(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                memberState.setValue(new MembersStateModel(before.isViewerAdmin(), before.getMode(), removed, false, 1));
                reloadMembers();
            }

            @Override
            public void onError(Throwable e) {
                memberState.setValue(new MembersStateModel(before.isViewerAdmin(), before.getMode(), before.getPaidOverrides(), false, 0));
                BaseViewModel.this.onError(new ErrorDisplayModel(e));
            }
        }, new RemoveMembersModel(competitionId, userIds));
    }

    private void updatePayment(List<Integer> paid, List<Integer> unpaid) {
        Integer competitionId = competitionIdData.getValue();
        if (competitionId == null) {
            return;
        }
        MembersStateModel before = state();
        memberState.setValue(new MembersStateModel(before.isViewerAdmin(), before.getMode(), before.getPaidOverrides(), true, 0));
        updatePaymentUseCase.execute(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                memberState.setValue(new MembersStateModel(before.isViewerAdmin(), before.getMode(), before.getPaidOverrides(), false, 2));
                reloadMembers();
            }

            @Override
            public void onError(Throwable e) {
                memberState.setValue(new MembersStateModel(before.isViewerAdmin(), before.getMode(), before.getPaidOverrides(), false, 0));
                BaseViewModel.this.onError(new ErrorDisplayModel(e));
            }
        }, new UpdatePaymentModel(competitionId, paid, unpaid));
    }
}

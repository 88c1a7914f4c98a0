/*
 * Supplies Hilt dependency injection to SuggestedFriendsFragment, which extends this class. On
 * first attach it wraps the host context in a fragment-scoped ContextWrapper. It then injects the
 * fragment once through the FragmentInjector component, which it gets from a lazily built
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory are
 * overridden, so contexts, inflated views and view models created by the subclass all go through
 * that component.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.view.fragment.base.BasePagerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import w6.FragmentInjector;

abstract class Hilt_SuggestedFriendsFragment<B extends ViewBinding> extends BasePagerFragment<B> implements GeneratedComponentManager<Object> {
	private ContextWrapper contextWrapper;

	private boolean contextFixNeeded;

	/**
	 * Volatile so that the unsynchronized first check in getComponentManager sees a fully built
	 * manager published by another thread.
	 */
	private volatile FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	/**
	 * Set before inject runs, so the second of the two onAttach overloads, which both run on one
	 * attach, never injects again.
	 */
	private boolean injected = false;

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final FragmentComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	protected void injectIfNeeded() {
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).
					inject(UnsafeCasts.<SuggestedFriendsFragment>unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// Returns null only when the base fragment has no context and the flag read in
		// ensureContextWrapper was false; contextFixNeeded stays false until that method first
		// runs.
		if (super.getContext() == null && !contextFixNeeded) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater with a wrapped context makes views inflated for this fragment
		// resolve their context to this fragment's component.
		return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Fails when an existing wrapper belongs to a different activity, which happens if the
		// same fragment instance is attached to a new activity.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectIfNeeded();
	}
}

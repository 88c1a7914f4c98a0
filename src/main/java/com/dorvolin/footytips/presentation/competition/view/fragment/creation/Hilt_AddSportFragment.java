/*
 * Gives AddSportFragment its Hilt dependency injection on top of the competition-creation base
 * fragment. A FragmentComponentManager is created lazily and shared, the fragment's context and
 * layout inflater are wrapped so lookups resolve through the fragment's component, and the
 * fragment is injected once when it attaches. Both onAttach overloads first ensure the context
 * wrapper and then call injectOnce, and the default ViewModel factory is routed through Hilt's
 * factory.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import di.AddSportFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_AddSportFragment<B extends ViewBinding> extends BaseCreateCompetitionFragment<B> implements GeneratedComponentManager<Object> {
  /**
   * volatile makes the double-checked creation in componentManager see a fully built manager from
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextReady;

  /**
   * Guards injection so the two onAttach overloads, both of which may run, inject only once.
   */
  private boolean injected = false;

  /**
   * The wrapper is created once from the base context; contextReady records whether Hilt's
   * getContext fix is disabled, which decides what getContext returns with no base context.
   */
  private void ensureContextWrapper() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the second check
    // stops two threads from each creating one.
    if (this.componentManager == null) synchronized (this.componentManagerLock) {
      if (this.componentManager == null)  this.componentManager = createComponentManager();
         
    } 
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!this.injected) {
      // The flag is set before injecting, so a call reaching injectOnce again during injection
      // does not inject a second time.
      this.injected = true;
      ((AddSportFragment_GeneratedInjector) generatedComponent()).injectAddSportFragment((AddSportFragment) UnsafeCasts.unsafeCast(this));
    } 
  }

  @Override
  public Context getContext() {
    // With no base context and the fix enabled this returns null instead of a wrapper over a
    // missing context; with the fix disabled it returns the wrapper already built.
    if (super.getContext() == null && !this.contextReady) {
      return null;
    } else {
      ensureContextWrapper();
      return this.componentContext;
    } 
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the base factory, so ViewModels annotated for Hilt receive
    // their dependencies and others fall back to the base one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater in a wrapped context lets views inflated for this fragment resolve
    // dependencies through its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // An existing wrapper must belong to the activity being attached; a fragment reattached to a
    // different activity fails here.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}

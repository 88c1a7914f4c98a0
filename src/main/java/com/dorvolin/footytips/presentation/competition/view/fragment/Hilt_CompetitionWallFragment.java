/*
 * Adds Dagger Hilt injection to CompetitionWallFragment on top of BasePagerFragment. Attaching
 * runs initBaseContext and then inject, which takes the component from a lazily built
 * FragmentComponentManager, casts it to WallFragmentInjector and injects the subclass once.
 * getContext and the layout inflater return contexts wrapped with this fragment, and the default
 * view model factory goes through Hilt's fragment factory.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.view.fragment.base.BasePagerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import di.WallFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * B lets the subclass pick its view binding; inject assumes the runtime object is a
 * CompetitionWallFragment.
 */
public abstract class Hilt_CompetitionWallFragment<B extends ViewBinding> extends BasePagerFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Set before the injector call, so any later inject call returns at once.
     */
    private boolean injected;

    public Hilt_CompetitionWallFragment() {
        this.injected = false;
    }

  private volatile FragmentComponentManager componentManagerCache;

  // We use this lock object to ensure that componentManagerCache is
  // only initialized once.
  private final Object componentManagerLock = new Object();

  protected FragmentComponentManager createComponentManager(){
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Runs its body only while baseContext is null, so the wrapper and flag come from the first host
   * context and are not recomputed.
   */
  private void initBaseContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    }
  }

  private ContextWrapper baseContext;
  private boolean getContextFixed;

  public final FragmentComponentManager getComponentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have built the manager after the
        // unlocked check.
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WallFragmentInjector) generatedComponent()).injectCompetitionWallFragment((CompetitionWallFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Before any attach the flag is still false and super.getContext() is null, so this returns
   * null; once attached it returns the cached wrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !getContextFixed) {
      return null;
    }
    initBaseContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory
      getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Both onAttach overloads may run for one attach; the null check in initBaseContext and the
   * injected flag turn the repeated setup into no-ops.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initBaseContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedState);
    // Cloning leaves the framework inflater as it was, while views inflated here get a context
    // wrapped with this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Checks that the fragment is not attached again to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        baseContext == null
            || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initBaseContext();
    inject();
  }
}

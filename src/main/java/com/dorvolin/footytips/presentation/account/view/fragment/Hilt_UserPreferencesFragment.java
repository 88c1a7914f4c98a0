/*
 * Connects a fragment to Hilt injection and routes its context, layout inflater and default
 * view-model factory through one fragment component. The component manager is created lazily and
 * only once, under a lock. Each onAttach overload first builds the component context and then
 * calls inject, which injects UserPreferencesFragment through UserPreferencesInjector at most
 * once. The context wrapper from the first attach is kept, so attaching to another activity later
 * fails a state check.
 */
package com.dorvolin.footytips.presentation.account.view.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.UserPreferencesInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class Hilt_UserPreferencesFragment<B extends ViewBinding> extends BaseMainFragment<B>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so that a thread reading it outside the lock in componentManager() never sees a
   * partly constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The first null test avoids locking after setup; the repeated test inside the lock keeps two
   * racing threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  /**
   * The wrapper and the get-context fix flag are captured on the first call only; later calls
   * leave both unchanged.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Called from both onAttach overloads; the injected flag turns the second call into a no-op. The
   * cast is valid only when this instance is a UserPreferencesFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UserPreferencesInjector) generatedComponent())
          .injectUserPreferencesFragment((UserPreferencesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no raw context, which means the fragment is detached, this returns null unless the fix
    // is disabled; when it is disabled, the wrapper stored on an earlier attach comes back
    // instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that layouts inflated for this fragment carry the component-backed
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure the activity matches the context created for Hilt, if it doesn't then throw an
    // error.

    final ContextWrapper wrapper = componentContext;
    // componentContext is not cleared on detach, so a second attach to a different activity trips
    // this check rather than reusing the old wrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }
}

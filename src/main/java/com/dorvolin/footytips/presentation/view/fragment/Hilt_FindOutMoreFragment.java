/*
 * Provides dependency injection for FindOutMoreFragment above BaseMainFragment. Attaching wraps
 * the host context and then fills the fragment's fields through a FindOutMoreComponent. That
 * component comes from a FragmentComponentManager built lazily on first request. Context lookups
 * and layout inflation through this fragment both use the wrapped context, and ViewModel creation
 * goes through Hilt's default factory.
 */
package com.dorvolin.footytips.presentation.view.fragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import di.FindOutMoreComponent;

abstract class Hilt_FindOutMoreFragment<B extends ViewBinding> extends BaseMainFragment<B>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper baseContext;
  private boolean isContextInjectable;
  /**
   * Built once, on the first call to componentManager. The volatile read plus the null check
   * repeated under componentManagerLock stop two threads from each creating a manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting, so whichever onAttach overload runs second, or any re-attach, skips
   * injection.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  private void initContext() {
    // Later calls change nothing: the wrapper and the flag keep the values computed the first
    // time.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Requires the component to be a FindOutMoreComponent and this object a FindOutMoreFragment;
   * otherwise the cast below fails with ClassCastException.
   */
  protected void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((FindOutMoreComponent) generatedComponent()).inject((FindOutMoreFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public Context getContext() {
    // Not attached yet: only hand out the wrapped context when allowed to
    if (super.getContext() == null && !isContextInjectable) {
      return null;
    }
    // Once a wrapper exists, every caller receives that same instance, including after detach when
    // isContextInjectable allows it.
    initContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapped context, so inflated views resolve through it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if this instance already holds a wrapper tied to another
    // activity, which happens when the same fragment object is attached to a second host.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // Runs initContext and then inject just as the Context overload does. Repeating either call is
    // harmless because of their guards.
    inject();
  }
}

/*
 * Gives the videos fragment its dependency-injection component and wraps its Context so that
 * lookups through it reach that component. The component manager is built lazily under a lock and
 * then reused, and generatedComponent reads from it. Both onAttach overloads wrap the context and
 * then call inject, which injects this fragment through VideosFragmentComponent once and ignores
 * later calls. getContext, the layout inflater and the default ViewModel factory all go through
 * the component, so views and Hilt ViewModels made for the fragment can be injected.
 */
package com.dorvolin.footytips.presentation.video.view.fragment;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import di.VideosFragmentComponent;

abstract class Hilt_VideosFragment<B extends ViewBinding> extends BasePagerFragment<B> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Set together with the wrapper; when true, getContext keeps returning the wrapper even after
   * the fragment's own context has gone.
   */
  private boolean hasContextFallback;

  /**
   * volatile so that the unlocked first check in getComponentManager sees a fully built manager
   * created on another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a second injection, since both onAttach overloads call inject.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideosFragmentComponent) generatedComponent()).inject((VideosFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no fragment context and no fallback, this returns null as a plain fragment would;
    // otherwise it returns the wrapper.
    if (super.getContext() == null && !hasContextFallback) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper made earlier must come from this same activity, because it is reused rather than
    // rebuilt; attaching to another activity fails here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}

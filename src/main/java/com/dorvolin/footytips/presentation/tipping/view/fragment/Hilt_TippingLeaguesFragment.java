/*
 * Provides package-private Hilt injection for TippingLeaguesFragment, plus a context wrapped with
 * its fragment component. A FragmentComponentManager is created lazily under componentLock, and
 * generatedComponent returns its component. injectOnce casts that component to
 * TippingLeaguesFragmentInjector and injects the fragment once. Either onAttach overload first
 * creates the wrapped context and then injects, so injection completes on the first attach.
 * getContext and onGetLayoutInflater return component-bound wrappers, and the ViewModel factory is
 * wrapped by Hilt.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.TippingLeaguesFragmentInjector;

abstract class Hilt_TippingLeaguesFragment<B extends androidx.viewbinding.ViewBinding> extends BaseMainFragment<B>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Set by the first initComponentContext call and kept afterwards. onAttach(Activity) compares
    * later attaches against its activity.
    */
   private ContextWrapper componentContext;

   /**
    * Taken from the Hilt flag at the same moment the wrapper is made. It decides whether
    * getContext returns null before attach.
    */
   private boolean disableGetContextFix;

   /**
    * volatile is needed so that the unlocked null check in componentManager is reliable across
    * threads.
    */
   private volatile FragmentComponentManager generatedComponentManager;

   private final Object componentLock = new Object();

   /**
    * Guards against injecting twice, because both attach paths call injectOnce.
    */
   private boolean injected = false;

   private void initComponentContext() {
      if (componentContext == null) {
         componentContext =
             FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Returns the generated component used by Hilt to inject this type.
    */
   @Override
   public final Object generatedComponent() {
     return componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
     if (generatedComponentManager == null) {
       synchronized (componentLock) {
         if (generatedComponentManager == null) {
           // Created only by the first caller that still sees null while holding the lock.
           generatedComponentManager = createComponentManager();
         }
       }
     }

     return generatedComponentManager;
   }

   /**
    * Creates the ComponentManager that holds this fragment's component. Subclasses can override this
    * method to provide custom components.
    */
   protected FragmentComponentManager createComponentManager() {
     return new FragmentComponentManager(this);
   }

   protected void injectOnce() {
      if (!injected) {
        // Marked done before injecting, so a nested call during injection does nothing.
        injected = true;
        ((TippingLeaguesFragmentInjector) generatedComponent())
            .injectTippingLeagues((TippingLeaguesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
       // Before attach there is no base context, so this returns null unless the Hilt flag
       // disabled the fix. If it did, a wrapper is created anyway.
       if(super.getContext() == null && !disableGetContextFix){
        return null;
       }
      initComponentContext();
      return componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       // The default factory is wrapped by Hilt's, so ViewModels can be built with injected
       // dependencies.
       return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initComponentContext();
      injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // Views inflated through this clone get the component-wrapped context instead of the plain
     // one.
     return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      final ContextWrapper wrapper = componentContext;
      // Throws when a wrapper from an earlier attach resolves to a different activity than the one
      // passed here.
      dagger.hilt.internal.Preconditions.checkState
         (wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments"
             + " should not be retained.");
         initComponentContext();
         injectOnce();
   }
}

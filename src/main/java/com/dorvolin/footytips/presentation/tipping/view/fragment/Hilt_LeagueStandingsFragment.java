/*
 * Sets up Hilt field injection for LeagueStandingsFragment and gives it a context wrapped with its
 * fragment component. The component manager is created lazily under a lock. generatedComponent
 * reads through that manager, and injectOnce casts the component to
 * LeagueStandingsFragmentInjector to inject the fragment once. Both onAttach overloads build the
 * wrapped context first and then inject, so injection happens on the first attach. getContext and
 * onGetLayoutInflater hand out wrappers tied to this fragment, and the default ViewModel factory
 * is wrapped by Hilt's fragment factory.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.view.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.LeagueStandingsFragmentInjector;

public abstract class Hilt_LeagueStandingsFragment<B extends androidx.viewbinding.ViewBinding> extends BaseFragment<B>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Created on the first initComponentContext call and reused after that; the onAttach(Activity)
    * check compares later attaches against it.
    */
   private ContextWrapper componentContext;

   /**
    * Set together with the wrapper. It decides whether getContext returns null before the fragment
    * is attached.
    */
   private boolean disableGetContextFix;

   /**
    * volatile so that the unlocked first check in componentManager sees a fully built manager.
    */
   private volatile FragmentComponentManager generatedComponentManager;

   private final Object componentLock = new Object();

   /**
    * Prevents double injection, because both onAttach overloads call injectOnce.
    */
   private boolean injected = false;

   private void initComponentContext() {
      if (componentContext == null) {
         componentContext =
             FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   protected void injectOnce() {
      if (!injected) {
        // The flag is set before injection, so a nested call during injection does not inject a
        // second time.
        injected = true;
        ((LeagueStandingsFragmentInjector) generatedComponent())
            .injectLeagueStandings((LeagueStandingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }

   /**
    * Returns the generated component used by Hilt to inject this type.
    */
   @Override
   public final Object generatedComponent() {
     return componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
       // When the fragment has no base context, this returns null unless the Hilt flag disabled
       // the fix. In that case a wrapper is built anyway.
       if(super.getContext() == null && !disableGetContextFix){
         return null;
       }
      initComponentContext();
      return componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       // Hilt's factory wraps the default one, so ViewModels can be created through the Hilt
       // component.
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
     // The inflater is cloned with a component-wrapped context, so views inflated by this fragment
     // see that wrapper.
     return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager componentManager() {
     // Double-checked locking: only the first caller that finds the manager null creates it, and
     // later calls skip the lock.
     if (generatedComponentManager == null) {
       synchronized (componentLock) {
         if (generatedComponentManager == null) {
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

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      final ContextWrapper wrapper = componentContext;
      // Throws if a wrapper from an earlier attach belongs to a different activity than the one
      // now attaching.
      dagger.hilt.internal.Preconditions.checkState
         (wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments"
             + " should not be retained.");
         initComponentContext();
         injectOnce();
   }
}

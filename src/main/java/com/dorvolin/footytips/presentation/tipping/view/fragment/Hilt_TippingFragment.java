/*
 * Gives TippingFragment Hilt field injection and a context that carries its fragment component.
 * componentManager builds the FragmentComponentManager lazily under a lock, and generatedComponent
 * returns its component. injectOnce casts that component to TippingFragmentInjector and injects
 * the fragment a single time. Each onAttach overload builds the wrapped context and then injects,
 * so fields are ready after the first attach. getContext and the layout inflater return wrappers
 * bound to this fragment, and Hilt wraps the default ViewModel factory.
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

import injection.TippingFragmentInjector;

public abstract class Hilt_TippingFragment<B extends androidx.viewbinding.ViewBinding> extends BaseMainFragment<B>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Built once by initComponentContext; onAttach(Activity) checks later attaches against its
    * activity.
    */
   private ContextWrapper componentContext;

   /**
    * Read from the Hilt flag when the wrapper is built. It controls what getContext returns while
    * the fragment is detached.
    */
   private boolean disableGetContextFix;

   /**
    * volatile so that a thread skipping the lock in componentManager never sees a partly built
    * manager.
    */
   private volatile FragmentComponentManager generatedComponentManager;

   private final Object componentLock = new Object();

   /**
    * Both onAttach overloads reach injectOnce, so this flag keeps injection to a single run.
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
           // Only the first caller that finds the manager null inside the lock creates it.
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
        // The flag is set before the injector runs, so a nested injectOnce call returns without
        // injecting.
        injected = true;
        ((TippingFragmentInjector) generatedComponent())
            .injectTipping((TippingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // With no base context, this returns null unless the fix is disabled; in that case a wrapper
      // is still built.
      if(super.getContext() == null && !disableGetContextFix){
        return null;
      }
      initComponentContext();
      return componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       // Hilt's fragment factory wraps the default, so injected ViewModels can be created.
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
     // The cloned inflater carries a component-wrapped context into every view this fragment
     // inflates.
     return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      final ContextWrapper wrapper = componentContext;
      // Throws if this fragment was attached before to a different activity, found through the
      // stored wrapper.
      dagger.hilt.internal.Preconditions.checkState
         (wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments"
             + " should not be retained.");
         initComponentContext();
         injectOnce();
   }
}

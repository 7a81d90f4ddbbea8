/*
 * Supplies Dagger Hilt injection for a view-binding fragment built on BaseFragment; its
 * constructor forwards the KClass to BaseFragment. Attaching creates the context wrapper once and
 * gets the component from a FragmentComponentManager made on first use. It then injects this
 * object as a ReleaseStreamingPlatformFragment through
 * ReleaseStreamingPlatformFragment_GeneratedInjector. Contexts returned by getContext and by the
 * layout inflater are wrapped around this fragment, and the default view model factory is replaced
 * with Hilt's.
 */
package com.oblelio.anixart.ui.fragment.main.streaming;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.ui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

public abstract class Hilt_ReleaseStreamingPlatformFragment<T extends ViewBinding>
        extends BaseFragment<T> implements GeneratedComponentManager<Object> {

   public ContextWrapper contextWrapper;

   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

   public boolean contextFixApplied;

   public Hilt_ReleaseStreamingPlatformFragment(KClass inflate) {
      super(inflate);
   }

   /**
    * Runs its body only while the wrapper is null, so the first call, normally from onAttach,
    * fixes both the wrapper and contextFixApplied.
    */
   public final void initContextWrapper() {
      if(contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      if(super.getContext() == null && !contextFixApplied) {
         return null;
      } else {
         initContextWrapper();
         return contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      // The flag is set before inject runs, so if injection throws, a later attach will not retry
      // it.
      if(!injected) {
         injected = true;
         ((ReleaseStreamingPlatformFragment_GeneratedInjector) generatedComponent()).inject((ReleaseStreamingPlatformFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      if(!injected) {
         injected = true;
         ((ReleaseStreamingPlatformFragment_GeneratedInjector) generatedComponent()).inject((ReleaseStreamingPlatformFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // cloneInContext gives an inflater whose context is wrapped around this fragment, so views
      // inflated with it can reach the fragment's component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check avoids taking componentLock once the manager
      // exists, and the inner check stops two threads that both saw null from each building a
      // manager.
      if(componentManager == null) {
         Object lock = componentLock;
         synchronized(lock) {
            if(componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return componentManager.generatedComponent();
   }
}

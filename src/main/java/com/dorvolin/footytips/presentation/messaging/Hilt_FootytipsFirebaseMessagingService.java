/*
 * componentManager creates the ServiceComponentManager on first use, and generatedComponent asks
 * it for the component. onCreate casts that component to the service's generated injector.
 */
package com.dorvolin.footytips.presentation.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import di.FootytipsFirebaseMessagingService_GeneratedInjector;

/**
 * Base of the push messaging service: builds its Hilt service component and injects the service
 * once, in onCreate, before it handles anything.
 */
public abstract class Hilt_FootytipsFirebaseMessagingService extends FirebaseMessagingService
        implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private boolean injected;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // service does its own setup. The cast requires the concrete service to be
        // FootytipsFirebaseMessagingService.
        if (!injected) {
            injected = true;
            ((FootytipsFirebaseMessagingService_GeneratedInjector) generatedComponent())
                    .injectFootytipsFirebaseMessagingService((FootytipsFirebaseMessagingService) this);
        }
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking on this: the volatile field lets the unlocked read see a fully
        // built manager, and only one manager is ever made.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

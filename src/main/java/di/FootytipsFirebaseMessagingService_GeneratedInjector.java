package di;

import com.dorvolin.footytips.presentation.messaging.FootytipsFirebaseMessagingService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

/** Injects the push messaging service from its service component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(ServiceComponent.class)
public interface FootytipsFirebaseMessagingService_GeneratedInjector {
    void injectFootytipsFirebaseMessagingService(FootytipsFirebaseMessagingService service);
}

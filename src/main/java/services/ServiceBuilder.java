/*
 * Builds the service component. service() must run first with a non-null service, because build()
 * fails its requirement check otherwise. The stored service is only checked and is never passed to
 * the component.
 */
package services;

import android.app.Service;

import app.di.ServiceViewComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/** Hilt's ServiceCBuilder. The app has no Hilt service, so the component injects nothing. */
public final class ServiceBuilder implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceViewComponentImpl();
    }
}

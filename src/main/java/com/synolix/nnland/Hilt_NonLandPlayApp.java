package com.synolix.nnland;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of the App (what the Hilt Gradle plugin generates for @HiltAndroidApp): it holds the
 * singleton component, built on first use from the application context, and injects the App's
 * fields before the App's onCreate body runs.
 */
public abstract class Hilt_NonLandPlayApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonComponentImpl(new ApplicationContextModule(Hilt_NonLandPlayApp.this));
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((NonLandPlayApp_GeneratedInjector) generatedComponent()).injectNonLandPlayApp(UnsafeCasts.<NonLandPlayApp>unsafeCast(this));
        }
    }
}

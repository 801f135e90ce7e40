package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.Provider;

/**
 * Asks the lifecycle factory for a value on every get(). Any reuse has to come from the provider
 * that wraps this one.
 */
public final class ActivityRetainedLifecycleProvider implements Provider<ActivityRetainedLifecycle> {
  @Override
  public final ActivityRetainedLifecycle get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
        .provideActivityRetainedLifecycle();
  }
}

/*
 * Supplies the retained-activity lifecycle by delegating each get() to Hilt's generated
 * provideActivityRetainedLifecycle; ActivityRetainedComponentImpl wraps it in CachedProvider.of.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import providers.ValueProvider;

public final class ActivityRetainedLifecycleProvider implements ValueProvider {
  @Override
  public final Object get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
        .provideActivityRetainedLifecycle();
  }
}

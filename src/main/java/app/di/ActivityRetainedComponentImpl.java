/*
 * Retained-activity component: it keeps the singleton component, serves the retained lifecycle
 * from a CachedProvider wrapped around ActivityRetainedLifecycleProvider, and creates activity
 * builders that receive both itself and the singleton component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import app.data.dao.VodStreamDao;

import providers.CachedProvider;
import providers.ValueProvider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

  public final ActivityRetainedComponentImpl activityRetainedImpl = this;
  public final SingletonComponentImpl singletonComponent;
  public final ValueProvider lifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;

    this.lifecycleProvider = CachedProvider.of(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // activityRetainedImpl is this, so each call returns a new ActivityCBuilder bound to this
    // retained component.
    return new ActivityCBuilder(singletonComponent, activityRetainedImpl);
  }
}

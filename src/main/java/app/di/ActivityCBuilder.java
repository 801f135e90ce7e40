/*
 * Collects the activity for a new activity-level component and builds that component from the
 * singleton and retained components passed to the constructor; activity() must be called before
 * build().
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Hilt's ActivityCBuilder: the activity component (ViewModelComponentImpl) under one retained component. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private Activity activity;

    public ActivityCBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Rejects null at once, so a null activity fails here rather than in build; returning this
        // allows chained calls.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException if activity() was never called; the component is then
        // created from the two parent components alone.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
    }
}

/*
 * Collects what Hilt needs before it creates an activity-retained component. The caller must pass
 * a SavedStateHandleHolder before calling build. build checks that the holder was set, then
 * creates the component from the singleton component.
 */
package builders;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/** Hilt's ActivityRetainedCBuilder (kind is the shrinker's merge index). */
public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    public final int kind;
    public final SingletonComponentImpl singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedBuilder(int kind, SingletonComponentImpl singletonComponent) {
        this.kind = kind;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // A null holder is rejected immediately with a NullPointerException rather than at build
        // time.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws IllegalStateException if savedStateHandleHolder was never called.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}

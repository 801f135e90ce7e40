/*
 * Builds the fragment-level component under the singleton, retained and activity components given
 * at construction. The Hilt runtime calls fragment() and then build(); build() hands back a new
 * ViewWithFragmentComponentImpl, which shares those three parent components.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Hilt's FragmentCBuilder: the fragment component (ViewWithFragmentComponentImpl) under one activity component. */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ViewModelComponentImpl activityComponent;
    private Fragment fragment;

    public FragmentCBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent,
            ViewModelComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment is rejected here rather than later at build time.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Fails if fragment() was never called, so every built component has gone through that
        // step even though the fragment itself is not passed on.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new ViewWithFragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}

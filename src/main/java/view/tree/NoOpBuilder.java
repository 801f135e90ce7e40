/*
 * Supplies the view-level component Hilt requests: view(...) keeps the given view, and build()
 * insists that one was given before returning a new ServiceViewComponentImpl, which is made
 * without it.
 */
package view.tree;

import android.view.View;

import app.di.ServiceViewComponentImpl;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Hilt's ViewCBuilder and ViewWithFragmentCBuilder (no Hilt view exists, so they inject nothing). */
public final class NoOpBuilder implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    private View view;

    @Override
    public NoOpBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ServiceViewComponentImpl build() {
        // Calling build() without calling view(...) first fails here.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ServiceViewComponentImpl();
    }
}

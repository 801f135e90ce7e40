/*
 * Fragment-level component: it keeps the singleton component and its parent
 * ViewModelComponentImpl, forwards view model factory requests to that parent, and returns a
 * NoOpBuilder for view-with-fragment components.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import view.tree.NoOpBuilder;

/** COMPONENT (INSTANCE) */
public final class ViewWithFragmentComponentImpl  extends FragmentComponentBase  {

  public final SingletonComponentImpl singletonComponent;
  public final ViewModelComponentImpl appComponent;

  public ViewWithFragmentComponentImpl(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ViewModelComponentImpl appComponent) {

    this.singletonComponent = singletonComponent;
    this.appComponent = appComponent;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory
      getHiltInternalFactoryFactory() {
    // Delegating keeps a single source for the key map and builder wiring, shared with the
    // enclosing activity.
    return appComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new NoOpBuilder();
  }
}

/*
 * Activity-level component linking the singleton and retained-activity components to view models
 * and fragments. getHiltInternalFactoryFactory pairs the view model key map with a fresh
 * ViewModelComponentBuilderImpl. Fragment builders receive all three components, and view
 * components get a NoOpBuilder.
 */
package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.data.dao.FavoriteDao;

import immutable.FixedMap;
import immutable.FixedMapBuilder;
import immutable.SizeChecks;

import java.util.Map;

import providers.KeyedMap;

import view.tree.NoOpBuilder;

public final class ViewModelComponentImpl extends ActivityComponentBase {

  public final ViewModelComponentImpl viewModelComponentImpl = this;
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentImpl(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final Map getViewModelKeys() {
    SizeChecks.checkNonNegative(13, "expectedSize");
    FixedMapBuilder builder = new FixedMapBuilder(13);
    Boolean enabled = Boolean.TRUE;
    builder.put("D2.m", enabled);
    builder.put("G2.W", enabled);
    builder.put("I2.k", enabled);
    builder.put("K2.i", enabled);
    builder.put("L2.x", enabled);
    builder.put("M2.l", enabled);
    builder.put("b3.k", enabled);
    builder.put("T2.F", enabled);
    builder.put("U2.o", enabled);
    builder.put("W2.w", enabled);
    builder.put("X2.t", enabled);
    builder.put("a3.q", enabled);
    builder.put("d3.n", enabled);
    FixedMap keys = builder.build(true);
    // The returned map wraps ViewModelCImpl.VIEW_MODEL_KEYS, and a new wrapper is made on each
    // call.
    return new KeyedMap(ViewModelCImpl.VIEW_MODEL_KEYS);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory
      getHiltInternalFactoryFactory() {
    // Each call builds a new key map and a new builder; ViewWithFragmentComponentImpl delegates
    // here, so fragments get the same wiring as the activity.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory
        .newInstance(
            getViewModelKeys(),
            new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
  }

  @Override
  public final FragmentComponentBuilder
      fragmentComponentBuilder() {
    // Passes this component as the fragment's parent, alongside the singleton and retained
    // components.
    return new FragmentCBuilder(singletonComponent, activityRetainedComponent, viewModelComponentImpl);
  }

  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    // View components get a NoOpBuilder, which is also what ViewWithFragmentComponentImpl hands
    // out.
    return new NoOpBuilder();
  }
}

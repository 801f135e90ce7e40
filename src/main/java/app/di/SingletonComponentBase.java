package app.di;

import com.synolix.nnland.NonLandPlayApp_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's SingletonC: the App's component, with the entry points the Hilt runtime casts it to. The
 * App's injector (NonLandPlayApp_GeneratedInjector) is SingletonComponentImpl.injectNonLandPlayApp.
 */
public abstract class SingletonComponentBase implements SingletonComponent, GeneratedComponent,
        NonLandPlayApp_GeneratedInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}

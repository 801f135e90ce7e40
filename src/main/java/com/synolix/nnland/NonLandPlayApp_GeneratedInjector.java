package com.synolix.nnland;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's injector of the App's @Inject fields, implemented by the singleton component. */
@OriginatingElement(topLevelClass = NonLandPlayApp.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface NonLandPlayApp_GeneratedInjector {
    void injectNonLandPlayApp(NonLandPlayApp nonLandPlayApp);
}

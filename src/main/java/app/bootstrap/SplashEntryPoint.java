package app.bootstrap;

import com.synolix.nnland.ui.splash.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's SplashActivity_GeneratedInjector (the activity component implements it); its
 * injectSplashActivity method was removed by the shrinker, ActivityInjector case 25 injects.
 */
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashEntryPoint {
}

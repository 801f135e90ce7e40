package app.settings;

import com.synolix.nnland.ui.settings.SpeedTestActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of SpeedTestActivity in the activity component. It declares no accessors: the
 * injector (ActivityInjector) casts the component to it and fills the screen's fields.
 */
@OriginatingElement(topLevelClass = SpeedTestActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SpeedTestEntryPoint {
}

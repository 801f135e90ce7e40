package app.parental;

import com.synolix.nnland.ui.parental.ParentalControlActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of ParentalControlActivity in the activity component. It declares no accessors: the
 * injector (ActivityInjector) casts the component to it and fills the screen's fields.
 */
@OriginatingElement(topLevelClass = ParentalControlActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ParentalControlEntryPoint {
}

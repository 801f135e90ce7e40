package app.soon;

import com.synolix.nnland.ui.soon.SoonActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of SoonActivity, installed in the activity component. It declares no accessors
 * (the screen injects no field).
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SoonActivity.class)
@GeneratedEntryPoint
public interface SoonEntryPoint {
}

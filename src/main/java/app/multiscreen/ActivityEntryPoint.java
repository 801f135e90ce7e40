/*
 * Empty Hilt entry point installed in the activity component for the multi-screen activity; it
 * declares no methods.
 */
package app.multiscreen;

import com.synolix.nnland.ui.multi.MultiScreenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MultiScreenActivity.class)
@GeneratedEntryPoint
public interface ActivityEntryPoint {
}

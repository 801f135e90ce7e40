package app.livetv;

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty Hilt entry point, tied to the activity and installed in the activity component.
 */
@OriginatingElement(topLevelClass = PlayStreamEpgActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PlayStreamEpgEntryPoint {
}

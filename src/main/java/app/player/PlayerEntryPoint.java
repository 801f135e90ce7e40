/*
 * Hilt entry-point marker installed in the activity component for PlayerActivity. It declares no
 * methods.
 */
package app.player;

import com.synolix.nnland.ui.player.PlayerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = PlayerActivity.class)
public interface PlayerEntryPoint {
}

/*
 * Declares an empty Hilt entry point that is installed in the activity component and tied to
 * BackupActivity as its originating class.
 */
package app.settings;

import com.synolix.nnland.ui.settings.BackupActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = BackupActivity.class)
@GeneratedEntryPoint
public interface BackupActivityEntryPoint {
}

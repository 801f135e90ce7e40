/*
 * Declares an empty Hilt entry point for RadioActivity, installed in the activity component, with
 * no accessor methods of its own.
 */
package app.radio.tasks;

import com.synolix.nnland.ui.radio.RadioActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Names RadioActivity as the class this entry point belongs to.
 */
@OriginatingElement(topLevelClass = RadioActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RadioEntryPoint {
}

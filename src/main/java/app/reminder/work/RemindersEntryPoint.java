package app.reminder.work;

import com.synolix.nnland.ui.reminder.RemindersActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of RemindersActivity in the activity component. It declares no accessors: the
 * injector (ActivityInjector) casts the component to it and fills the screen's fields.
 */
@OriginatingElement(topLevelClass = RemindersActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RemindersEntryPoint {
}

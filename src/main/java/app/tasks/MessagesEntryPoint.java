package app.tasks;

import com.synolix.nnland.ui.messaging.MessagesActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of MessagesActivity, installed in the activity component. It declares no
 * accessors: ActivityInjector (case 8) reads the message DAO from the singleton graph.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MessagesActivity.class)
@GeneratedEntryPoint
public interface MessagesEntryPoint {
}

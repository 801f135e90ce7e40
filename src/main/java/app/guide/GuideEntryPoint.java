/*
 * Declares an empty Hilt entry point for the guide activity, installed in the activity component
 * that ActivityComponentBase implements.
 */
package app.guide;

import com.synolix.nnland.ui.guide.GuideActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Links this entry point to GuideActivity, the class Hilt generated it for.
 */
@OriginatingElement(topLevelClass = GuideActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface GuideEntryPoint {
}

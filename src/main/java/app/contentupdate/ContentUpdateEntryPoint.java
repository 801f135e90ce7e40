package app.contentupdate;

import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt entry point of ContentUpdateActivity (ActivityInjector case 4 casts the component to it; no fields). */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ContentUpdateActivity.class)
@GeneratedEntryPoint
public interface ContentUpdateEntryPoint {
}

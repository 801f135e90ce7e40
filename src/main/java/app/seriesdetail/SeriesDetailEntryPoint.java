package app.seriesdetail;

import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt entry point generated for {@link SeriesDetailActivity}. */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SeriesDetailActivity.class)
@GeneratedEntryPoint
public interface SeriesDetailEntryPoint {
}

package app.rating;

import com.synolix.nnland.ui.tmdb.PersonFilmographyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt entry point of PersonFilmographyActivity (ActivityInjector case 26 casts the component to it). */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PersonFilmographyActivity.class)
@GeneratedEntryPoint
public interface PersonFilmographyEntryPoint {
}

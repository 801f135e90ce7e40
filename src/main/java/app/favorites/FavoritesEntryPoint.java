/*
 * Declares an empty Hilt entry point installed in the activity component and tied to the favorites
 * activity as its originating element.
 */
package app.favorites;

import com.synolix.nnland.ui.favorites.FavoritesActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = FavoritesActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface FavoritesEntryPoint {
}

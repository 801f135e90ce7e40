/*
 * Hilt entry-point marker for SearchActivity, installed in the activity component; it declares no
 * methods, so it exposes no bindings itself.
 */
package app.contentlist;

import com.synolix.nnland.ui.search.SearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SearchActivity.class)
@GeneratedEntryPoint
public interface SearchActivityEntryPoint {
}

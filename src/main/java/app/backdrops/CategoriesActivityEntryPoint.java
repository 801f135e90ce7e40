/*
 * Empty Hilt entry point, installed in the activity component and tied to CategoriesActivity as
 * its originating class; it declares no methods.
 */
package app.backdrops;

import com.synolix.nnland.ui.categories.CategoriesActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = CategoriesActivity.class)
@GeneratedEntryPoint
public interface CategoriesActivityEntryPoint {
}

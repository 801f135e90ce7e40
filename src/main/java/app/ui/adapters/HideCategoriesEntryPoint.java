/*
 * Empty Hilt entry point installed in the activity component, with HideCategoriesActivity recorded
 * as its originating class.
 */
package app.ui.adapters;

import com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HideCategoriesActivity.class)
public interface HideCategoriesEntryPoint {
}

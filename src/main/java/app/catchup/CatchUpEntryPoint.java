/*
 * Empty Hilt entry-point interface installed in the activity component, with CatchUpActivity
 * recorded as its originating element; it declares no methods.
 */
package app.catchup;

import com.synolix.nnland.ui.catchup.CatchUpActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = CatchUpActivity.class)
@GeneratedEntryPoint
public interface CatchUpEntryPoint {
}

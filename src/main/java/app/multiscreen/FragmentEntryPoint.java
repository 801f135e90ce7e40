/*
 * Empty Hilt entry point installed in the fragment component for the live channels fragment; it
 * declares no methods.
 */
package app.multiscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LiveChannelsFragment.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}

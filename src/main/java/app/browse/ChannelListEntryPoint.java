/*
 * Empty Hilt entry-point marker, installed in the activity component and tied to
 * ChannelListActivity as its originating element; it declares no methods.
 */
package app.browse;

import com.synolix.nnland.ui.channellist.ChannelListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ChannelListActivity.class)
@GeneratedEntryPoint
public interface ChannelListEntryPoint {
}

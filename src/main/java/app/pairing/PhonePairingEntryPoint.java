/*
 * Empty marker interface installed in the activity component for the phone pairing activity; it
 * declares no members and only ties that activity into injection.
 */
package app.pairing;

import com.synolix.nnland.ui.pairing.PhonePairingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PhonePairingActivity.class)
@GeneratedEntryPoint
public interface PhonePairingEntryPoint {
}

package syvaria;

import com.synolix.nnland.ui.voddetail.VodDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt entry point of VodDetailActivity (ActivityInjector case 27 casts the component to it). */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = VodDetailActivity.class)
@GeneratedEntryPoint
public interface VodDetailEntryPoint {
}

/*
 * Shared dependency-injection base for six activities: phone pairing, TV pairing, player, program
 * guide, radio and settings. The constructor's variant decides which activity the injector
 * listener is built for, and later decides the view-model factory. The activity component manager
 * is created lazily, once, under a lock. onCreate takes the saved-state holder from that manager,
 * and onDestroy clears it.
 */
package app.pairing;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.synolix.nnland.ui.pairing.PhonePairingActivity;
import com.synolix.nnland.ui.pairing.TVPairingActivity;
import com.synolix.nnland.ui.player.PlayerActivity;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;
import com.synolix.nnland.ui.radio.RadioActivity;
import com.synolix.nnland.ui.settings.SettingsActivity;

import app.catchup.ActivityInjector;
import app.ui.common.ThemedActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class GeneratedHiltActivity extends ThemedActivity implements GeneratedComponentManagerHolder {
    /**
     * Set only in onCreate, and only when the application is a component manager; otherwise it
     * stays null, and onDestroy skips it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile, so a thread that sees it non-null also sees a fully built manager under
     * double-checked locking.
     */
    public volatile ActivityComponentManager componentManager;
    // Which activity this shared base serves, chosen in the constructor
    public final int variant;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Starts false in the constructor and is not read in this class.
     */
    public boolean injected;

    /**
     * Whether the content is padded for the system bars; a screen that lays itself out under them
     * (the live TV screen, which pads for the status bar itself) answers false.
     */
    public boolean applySystemBarInsets() {
        return true;
    }

    /**
     * The variant must match the concrete subclass, or the cast in the chosen branch throws
     * ClassCastException while the object is being built.
     */
    public GeneratedHiltActivity(int variant) {
        this.variant = variant;
        this.injected = false;
        // The listener runs when a context becomes available, before injection is needed; each
        // case passes this activity cast to its own type.
        switch (variant) {
            case 1:
                addOnContextAvailableListener(new ActivityInjector((TVPairingActivity) this, 12));
                return;
            case 2:
                addOnContextAvailableListener(new ActivityInjector((PlayerActivity) this, 14));
                return;
            case 3:
                addOnContextAvailableListener(new ActivityInjector((PlayStreamEpgActivity) this, 15));
                return;
            case 4:
                addOnContextAvailableListener(new ActivityInjector((RadioActivity) this, 16));
                return;
            case 5:
                addOnContextAvailableListener(new ActivityInjector((SettingsActivity) this, 22));
                return;
            // Variant 0, and any value not listed above, is treated as the phone pairing activity.
            default:
                addOnContextAvailableListener(new ActivityInjector((PhonePairingActivity) this, 11));
                return;
        }
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Only variants 3 (program guide) and 4 (radio) wrap the default factory so view models
        // can be injected; the others use the plain superclass factory.
        switch (this.variant) {
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is a component manager, so under any
        // other application savedStateHandleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolderActivityComponentManager = getActivityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolderActivityComponentManager;
            // An invalid holder is given the default view-model creation extras so that
            // saved-state handles can be built from them.
            if (savedStateHandleHolderActivityComponentManager.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read into a local once, then cleared only if onCreate set it.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}

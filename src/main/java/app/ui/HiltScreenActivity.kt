/*
 * Supplies the Hilt plumbing shared by several screens. When a context first becomes available, an
 * ActivityInjector built with the subclass's index fills the fields. The activity component
 * manager is created lazily on first request, and view models get Hilt's factory wrapped around
 * the default one. When the application is a Hilt component holder, onCreate takes the
 * SavedStateHandleHolder from the component and onDestroy clears it.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.catchup.ActivityInjector
import app.ui.common.ThemedActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the login, content-update, home, messages and soon screens (Hilt_XActivity):
 * the activity component, field injection through ActivityInjector [injectorIndex] and the Hilt
 * view-model factory.
 */
abstract class HiltScreenActivity(injectorIndex: Int) : ThemedActivity(), GeneratedComponentManagerHolder {

    @JvmField var injected = false
    private val componentLock = Any()
    /**
     * Volatile so that, once set, readers see the manager without taking the lock.
     */
    @Volatile private var activityComponentManager: ActivityComponentManager? = null
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, injectorIndex))
    }

    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                // The second null check under the lock stops two threads that both saw null from
                // each creating a manager.
                if (activityComponentManager == null) activityComponentManager = ActivityComponentManager(this)
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside a Hilt application there is no holder, so savedStateHandleHolder stays null and
        // onDestroy clears nothing.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder().also {
                // Only an invalid holder is given this activity's default creation extras; a valid
                // one keeps what it has.
                if (it.isInvalid()) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}

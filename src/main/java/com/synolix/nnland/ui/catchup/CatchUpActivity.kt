/*
 * Sets up the catch-up screen: a channel list and a program list, each a vertical RecyclerView fed
 * by its own ContentAdapter, with item callbacks going to ActionDispatcher and ResultFunction.
 * onCreate runs in a fixed order: window cutout flags, component setup (which also calls
 * super.onCreate), the view binding, both adapters, and finally CatchUpLifecycleLauncher in
 * lifecycleScope. The component manager is created lazily under a lock and shared by
 * componentManager and generatedComponent. The saved-state holder set during setup is cleared in
 * onDestroy.
 */
package com.synolix.nnland.ui.catchup

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.ClickHandler
import app.catchup.ActionDispatcher
import app.catchup.ActivityInjector
import app.catchup.CatchUpLifecycleLauncher
import app.catchup.CatchUpViewModel
import app.catchup.CompatUtils
import app.catchup.ContentAdapter
import app.catchup.ResultFunction
import com.synolix.nnland.ui.widget.BrandLoaderView
import app.ui.common.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import databinding.CatchUpBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Catch-Up browser: a channel list and a program list.
 */
@AndroidEntryPoint
class CatchUpActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    private val viewModel: CatchUpViewModel by viewModels()

    private val componentLock = Any()
    @Volatile private var activityComponentManager: ActivityComponentManager? = null
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    @JvmField var injected = false

    @Inject
    lateinit var prefs: settings.SettingsStore

    /** Set by ActivityInjector (index 0); handed on to [prefs] in onCreate. */
    @JvmField var settingsStore: settings.SettingsStore? = null

    /** The view model as the channel click (ActionDispatcher kind 0) reaches it. */
    @JvmField val viewModelLazy: Lazy<CatchUpViewModel> = viewModels()

    lateinit var binding: CatchUpBinding
    lateinit var channelAdapter: ContentAdapter
    lateinit var programAdapter: ContentAdapter

    /**
     * Registered in init so it is in place before onCreate. androidx dispatches context-available
     * listeners inside ComponentActivity.onCreate, so injection happens during setupComponent's
     * super.onCreate call.
     */
    init {
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                // Checked again under the lock so two threads that both passed the first check
                // still create only one manager.
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any? {
        return componentManager().generatedComponent()
    }

    /**
     * Holds the only super.onCreate call, so it must run exactly once from onCreate. The holder is
     * fetched only when the application is a GeneratedComponentManager, and extras are set only
     * while it is invalid.
     */
    private fun setupComponent(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder()
            if (savedStateHandleHolder!!.isInvalid()) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cutout flags need API 28 (P) or later. The attributes are read, changed, and assigned
        // back so the window applies them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val params = window.attributes
            CompatUtils.enableCutoutMode(params)
            window.attributes = params
        }

        setupComponent(savedInstanceState)
        // Must come after setupComponent because the injector fills settingsStore during
        // super.onCreate. A null value leaves the injected prefs in place.
        settingsStore?.let { prefs = it }

        binding = CatchUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(ClickHandler(3, this));

        channelAdapter = ContentAdapter(ActionDispatcher(0, this));
        binding.channelList.apply {
            layoutManager = LinearLayoutManager(this@CatchUpActivity)
            adapter = channelAdapter
        }

        programAdapter = ContentAdapter(ResultFunction(0, this));
        binding.programList.apply {
            layoutManager = LinearLayoutManager(this@CatchUpActivity)
            adapter = programAdapter
        }

        // Launched after both adapters are assigned. lifecycleScope cancels it when the activity
        // is destroyed.
        lifecycleScope.launch(block = CatchUpLifecycleLauncher(this@CatchUpActivity, null))

    }

    override fun onDestroy() {
        super.onDestroy()
        // This is null when setupComponent skipped the holder.
        savedStateHandleHolder?.clear()
    }


    companion object {
        const val defaultIndex = 0
    }
}

package com.synolix.nnland.ui.splash

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.bootstrap.BootstrapViewModel
import app.bootstrap.SplashStartup
import app.catchup.ActivityInjector
import com.synolix.nnland.ui.widget.BrandLoaderView
import app.ui.common.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch

/**
 * Branded, animated splash screen. It carries its Hilt base (Hilt_SplashActivity): the activity
 * component, the injector (ActivityInjector index 25) and the Hilt view-model factory.
 */
@AndroidEntryPoint
class SplashActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    val viewModel: BootstrapViewModel by viewModels()

    lateinit var binding: ActivitySplashBinding
    @JvmField var started = false

    @JvmField var injected = false
    private val componentLock = Any()
    @Volatile private var activityComponentManager: ActivityComponentManager? = null
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        // Registered before onCreate, so the fields are injected when the context is attached.
        addOnContextAvailableListener(ActivityInjector(this, 25))
    }

    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder().also {
                if (it.isInvalid()) it.setExtras(defaultViewModelCreationExtras)
            }
        }
        val view = layoutInflater.inflate(2131558453, null, false)
        // A null lookup throws with the view's resource name instead of failing later on a null
        // binding field.
        val container = ViewBindings.findChildViewById<LinearLayout>(view, 2131362106)
            ?: throw missingView(view, 2131362106)
        val loader = ViewBindings.findChildViewById<BrandLoaderView>(view, 2131362230)
            ?: throw missingView(view, 2131362230)
        val logo = ViewBindings.findChildViewById<ImageView>(view, 2131362322)
            ?: throw missingView(view, 2131362322)
        val statusText = ViewBindings.findChildViewById<TextView>(view, 2131362627)
            ?: throw missingView(view, 2131362627)
        val tagline = ViewBindings.findChildViewById<TextView>(view, 2131362662)
            ?: throw missingView(view, 2131362662)
        val root = view as ConstraintLayout
        binding = ActivitySplashBinding(root, container, loader, logo, statusText, tagline)
        setContentView(root)

        // Subtle "breathing" pulse on the logo, repeated forever.
        ObjectAnimator.ofPropertyValuesHolder(
            binding.logo as ImageView,
            PropertyValuesHolder.ofFloat("scaleX", 0.92f, 1.06f),
            PropertyValuesHolder.ofFloat("scaleY", 0.92f, 1.06f),
        ).apply {
            // One pulse grows the logo from 0.92 to 1.06 scale over 1.8 s, then REVERSE shrinks it
            // back over another 1.8 s, a 3.6 s cycle.
            duration = 1_800L
            repeatMode = ValueAnimator.REVERSE
            // With INFINITE, the pulse repeats until the animator is stopped; nothing shown here
            // stops it.
            repeatCount = ValueAnimator.INFINITE
            // Slows the scale change near both ends of each pass.
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // Startup work runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = SplashStartup(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}

/*
 * Shows the branded splash screen and hands off startup work. onCreate inflates activity_splash
 * and checks that five views exist. It builds binding from the root, error panel, loader, logo and
 * status text, and puts the root on screen. It then starts an endless scale pulse on the logo and
 * launches SplashStartup, given this activity, on lifecycleScope. binding must be assigned before
 * that launch.
 */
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
import androidx.lifecycle.lifecycleScope
import app.bootstrap.BootstrapViewModel
import bootstrap.SplashStartup
import com.synolix.nnland.R
import com.synolix.nnland.ui.widget.BrandLoaderView
import app.ui.common.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.synolix.nnland.ui.splash.ActivitySplashBinding as FavoriteDao
import util.CursorUtils

/**
 * Branded, animated splash screen.
 */
@AndroidEntryPoint
class SplashActivity : app.ui.HiltScreenActivity(25) {

    /**
     * The viewModels delegate creates the ViewModel lazily on first access. It is scoped to this
     * activity and survives configuration changes.
     */
    val viewModel: BootstrapViewModel by viewModels()

    lateinit var binding: FavoriteDao
    @JvmField var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Each required view is looked up and cast to a nullable type. A missing one throws with
        // its resource name. The tagline is only checked.
        val container = CursorUtils.findChildViewById(R.id.errorPanel, view) as LinearLayout?
            ?: throw missingView(view, R.id.errorPanel)
        val loader = CursorUtils.findChildViewById(R.id.splashLoader, view) as BrandLoaderView?
            ?: throw missingView(view, R.id.splashLoader)
        val logo = CursorUtils.findChildViewById(R.id.splashLogo, view) as ImageView?
            ?: throw missingView(view, R.id.splashLogo)
        val statusText = CursorUtils.findChildViewById(R.id.statusText, view) as TextView?
            ?: throw missingView(view, R.id.statusText)
        CursorUtils.findChildViewById(R.id.tagline, view) as TextView?
            ?: throw missingView(view, R.id.tagline)
        // The cast requires the layout root to be a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = FavoriteDao(root, container, loader, logo, statusText, 21)
        setContentView(root)

        // Subtle "breathing" pulse on the logo, repeated forever.
        ObjectAnimator.ofPropertyValuesHolder(
            binding.logo as ImageView,
            PropertyValuesHolder.ofFloat("scaleX", 0.92f, 1.06f),
            PropertyValuesHolder.ofFloat("scaleY", 0.92f, 1.06f),
        ).apply {
            // One pass from 0.92 to 1.06 takes 1.8 s. With REVERSE it shrinks back over another
            // 1.8 s, so a full breath lasts 3.6 s.
            duration = 1_800L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            // Eases in and out at both ends, so the scale slows near 0.92 and 1.06 instead of
            // bouncing.
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // This runs last because the block receives this activity and lifecycleScope's
        // Main.immediate dispatcher may start it at once, so binding must already be set. The
        // coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = SplashStartup(this))
    }

    /**
     * getResourceName turns the ID into its readable name for the message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}

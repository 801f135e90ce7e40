/*
 * Builds the login screen: it reads a bootstrap bundle of parallel string arrays from the
 * launching intent, turns them into Panel objects and seeds them into LoginViewModel's state
 * before any listener is set. The form's button and the password field's keyboard action both lead
 * to submitLogin. submitLogin checks the trimmed credentials and the selected panel against that
 * shared state, marks it loading and launches XtreamLoginCoroutine in the view model's scope.
 * Around the form, infinite ObjectAnimator loops, built inline, through pulse or through
 * startFloating, animate the background blob and decorative shapes, all started in onCreate.
 */
package com.synolix.nnland.ui.login

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.ThemedActivity
import com.synolix.nnland.R
import com.synolix.nnland.domain.model.Panel
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoginBinding
import app.catalog.FocusHelper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.LoginClickListener
import app.auth.LoginLifecycleLauncher
import app.auth.LoginRunnable
import app.auth.LoginViewModel
import app.auth.PanelAdapter
import app.auth.XtreamLoginCoroutine
import app.ui.HiltScreenActivity

@AndroidEntryPoint
class LoginActivity : HiltScreenActivity(7) {

    /**
     * Assigned at the start of onCreate, before any listener that reads it can fire, so
     * submitLogin and the click handlers always see the inflated views.
     */
    lateinit var binding: LoginBinding
    /**
     * Obtained through viewModels(), so the same instance and its state flow survive configuration
     * changes while this activity writes panels, selection, loading and error into it.
     */
    val viewModel: LoginViewModel by viewModels()
    /**
     * Created in onCreate with a callback that forwards a tapped panel's id to
     * viewModel.selectPanel.
     */
    lateinit var panelAdapter: PanelAdapter

    companion object {
        /**
         * Reusable pulse animator
         *
         * @param duration milliseconds
         * @param startDelay delay before animation begins
         */
        @JvmStatic
        fun View.pulse(
            duration: Long,
            startDelay: Long,
        ) {
            // Scale runs 0.7 to 1.15 and alpha 0.3 to 1 together; REVERSE with INFINITE repeat
            // grows then shrinks forever, so shape5's full cycle is 1900 ms out plus 1900 ms back.
            ObjectAnimator
                .ofPropertyValuesHolder(
                    this,
                    PropertyValuesHolder.ofFloat("scaleX", 0.7f, 1.15f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.7f, 1.15f),
                    PropertyValuesHolder.ofFloat("alpha", 0.3f, 1f),
                ).run {
                    // The receiver is needed because inside run the bare name duration resolves to
                    // the parameter, which would shadow the animator property.
                    this.duration = duration
                    this.startDelay = startDelay
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Posting queues LoginRunnable on the view's message queue, so it runs after onCreate
        // returns rather than during it.
        binding.usernameInput.post(LoginRunnable(this, 0))

        // Ensure login panel width correct for landscape
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Reassigning the modified params makes the form request a new layout with the 95%
            // width.
            val layoutParams = binding.formContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentWidth = 0.95f
            binding.formContainer.layoutParams = layoutParams
        }

        // Prepare panelAdapter and initialize VM immediately with panels from the Intent
        panelAdapter = PanelAdapter { panel ->
            viewModel.selectPanel(panel.id)
        }

        // --- Initialize LoginViewModel immediately using panels passed in the bootstrap extras
        val extras = intent?.getBundleExtra("extra.bootstrap")
        // A missing bundle or key yields empty arrays, so no panels are built and the selected id
        // becomes default_id or null.
        val names = extras?.getStringArray("names") ?: arrayOf()
        val ids = extras?.getStringArray("ids") ?: arrayOf()
        val hosts = extras?.getStringArray("hosts") ?: arrayOf()
        val schemes = extras?.getStringArray("schemes") ?: arrayOf()
        val defaultId = extras?.getString("default_id")

        // The ids array sets the panel count; shorter arrays fall back per index to the id, an
        // empty host and http, e.g. ids [a, b] with names [Main] gives names Main and b.
        val panelsFromIntent = ids.mapIndexed { idx, id ->
            Panel(
                id = id,
                name = names.getOrNull(idx) ?: id,
                host = hosts.getOrNull(idx) ?: "",
                scheme = schemes.getOrNull(idx) ?: "http",
                isActive = true
            )
        }

        // Pass panels to ViewModel state; without a default id the first panel is selected
        viewModel.state.update {
            // copy keeps every other state field; defaultId is taken as-is even if no panel has
            // that id, and submitLogin then reports the no-panel error.
            it.copy(
                panels = panelsFromIntent,
                selectedPanelId = defaultId ?: panelsFromIntent.firstOrNull()?.id,
            )
        }

        // Setup panels recycler UI
        binding.panelList.apply {
            // Horizontal and not reversed, so panels read left to right in the given order.
            layoutManager = LinearLayoutManager(this@LoginActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = panelAdapter
        }

        // --- Listeners ---
        binding.loginButton.setOnClickListener { submitLogin() }

        binding.panelsButton.setOnClickListener(LoginClickListener(this, 1))

        FocusHelper.applyFocusScale(binding.loginButton, 1.03f, 0f)
        FocusHelper.applyFocusScale(binding.panelsButton, 1.03f, 0f)

        // The safe call lets this pass on a layout without a description view.
        findViewById<View>(R.id.description)?.visibility = View.GONE
        if (::binding.isInitialized) {
            binding.panelList.visibility = View.GONE
        }
        if (::binding.isInitialized) {
            binding.panelsButton.visibility = View.GONE
        }

        // as? yields null when the service is unavailable, leaving the leanback feature check to
        // decide.
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        val isTelevision =
            (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) ||
                packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

        // The TV button stays in its layout-defined state unless one of the two checks above
        // detects a television.
        if (isTelevision) {
            binding.tvButton.visibility = View.VISIBLE
            FocusHelper.applyFocusScale(binding.tvButton, 1.02f, 0f)
            binding.tvButton.setOnClickListener(LoginClickListener(this, 2))
        }

        // Returning true consumes the event so the field does not handle it again; only Enter
        // key-down is matched, so one hardware press submits once rather than twice.
        binding.passwordInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                submitLogin()
                true
            } else {
                false
            }
        }

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(block = LoginLifecycleLauncher(this, null))

        // background blob
        val panelBgView = binding.backgroundBlob
        // The lift converts 5 dp to pixels, e.g. -10 px on a density-2 screen, while the scale
        // grows by 2.5%.
        val bigFloat = ObjectAnimator.ofPropertyValuesHolder(
            panelBgView,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.025f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.025f),
            PropertyValuesHolder.ofFloat("translationY", 0f, -(5f * resources.displayMetrics.density)),
        )
        bigFloat.duration = 4200L
        bigFloat.repeatMode = ValueAnimator.REVERSE
        bigFloat.repeatCount = ValueAnimator.INFINITE
        bigFloat.interpolator = AccelerateDecelerateInterpolator()
        bigFloat.start()

        // Different durations and delays across the shapes keep their loops out of phase.
        startFloating(binding.shape1, 3200L, 24f, 0L, 6f)

        // With the default RESTART mode, jumping from 360 back to 0 degrees looks identical, so
        // the ring spins clockwise without a visible jump.
        val ringCw = ObjectAnimator.ofFloat(binding.shape6, "rotation", 0f, 360f)
        ringCw.duration = 6000L
        ringCw.startDelay = 500L
        ringCw.repeatCount = ValueAnimator.INFINITE
        ringCw.interpolator = LinearInterpolator()
        ringCw.start()

        startFloating(binding.shape3, 4400L, 28f, 800L, -8f)

        // Swings between -8 and 8 degrees and back, pivoting on the view's default centre.
        val petalTilt = ObjectAnimator.ofFloat(binding.shape4, "rotation", -8f, 8f)
        petalTilt.duration = 2800L
        petalTilt.startDelay = 200L
        petalTilt.repeatMode = ValueAnimator.REVERSE
        petalTilt.repeatCount = ValueAnimator.INFINITE
        petalTilt.interpolator = AccelerateDecelerateInterpolator()
        petalTilt.start()

        binding.shape5.pulse(1900L, 400L)

        startFloating(binding.shape2, 3800L, 20f, 1200L, -5f)

        binding.shape7.pulse(2400L, 900L)

        // This alpha only shows until the animator starts and applies its own 0.35 to 0.9 range.
        binding.sparkle.alpha = 0.4f
        val sparklePulse = ObjectAnimator.ofPropertyValuesHolder(
            binding.sparkle,
            PropertyValuesHolder.ofFloat("alpha", 0.35f, 0.9f),
            PropertyValuesHolder.ofFloat("scaleX", 0.88f, 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.88f, 1.1f),
        )
        sparklePulse.duration = 2200L
        sparklePulse.repeatMode = ValueAnimator.REVERSE
        sparklePulse.repeatCount = ValueAnimator.INFINITE
        sparklePulse.interpolator = AccelerateDecelerateInterpolator()
        sparklePulse.start()

        // Only when the launching intent carries extra.session_invalid set to true; the post
        // defers LoginRunnable until after onCreate.
        if (intent?.getBooleanExtra("extra.session_invalid", false) == true) {
            binding.root.post(LoginRunnable(this, 1))
        }
    }

    /**
     * Validates the entered credentials and the selected panel, then starts the login.
     */
    fun submitLogin() {
        // The keyboard's done action can still call this while a login runs; only one may run.
        if (viewModel.state.value.isSubmitting) return
        // Null text becomes an empty string, and trimming makes whitespace-only input count as
        // blank.
        val username = binding.usernameInput.text?.toString()?.trim() ?: ""
        val password = binding.passwordInput.text?.toString()?.trim() ?: ""

        val viewModel = viewModel
        // getApplication gives the AndroidViewModel's application context, used here to resolve
        // error strings.
        val application = viewModel.getApplication<Application>()
        val usernameBlank = username.isBlank()
        val state = viewModel.state
        // Both fields must be non-blank; otherwise control falls through to the missing-fields
        // error at the end.
        if (!usernameBlank && !password.isBlank()) {
            // The panel is looked up by the selected id, so a null or unmatched id leaves panel
            // null.
            val panel = state.value.panels.firstOrNull { it.id == state.value.selectedPanelId }
            if (panel == null) {
                state.update { it.copy(error = application.getString(R.string.login_error_no_panel)) }
                return
            }
            // Loading is set before the coroutine starts so the state reflects it immediately.
            state.update { it.copy(isLoading = true) }
            // viewModelScope ties the login to the view model rather than the activity, so it
            // keeps running across rotation.
            viewModel.viewModelScope.launch(
                block = XtreamLoginCoroutine(viewModel, panel, username, password, application, null),
            )
            return
        }
        state.update { it.copy(error = application.getString(R.string.login_error_missing_fields)) }
    }

    /**
     * Generic floating animator used for shapes that only need
     * translation plus a slight scale and fade.
     */
    fun startFloating(
        view: View,
        durationMs: Long,
        upPx: Float,
        startDelay: Long,
        horizontalPx: Float,
    ) {
        // Pixel offsets scale with density, e.g. upPx 24 at density 2 gives a 48 px rise; a
        // negative horizontalPx such as -8 drifts left.
        val density = resources.displayMetrics.density
        val up = upPx * density
        val right = horizontalPx * density

        // Each property runs rest, peak, rest, so a cycle ends where it began and the default
        // RESTART repeat has no jump; at the peak scale reaches 1.12 and alpha 0.5.
        ObjectAnimator
            .ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationY", 0f, -up, 0f),
                PropertyValuesHolder.ofFloat("translationX", 0f, right, 0f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.12f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.12f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f, 1f),
            ).run {
                this.duration = durationMs
                this.startDelay = startDelay
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
    }

}

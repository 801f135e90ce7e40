/*
 * Plays one live channel at a time through a MediaEngine beside a channel list and programme
 * guide, with a fullscreen mode that adds an overlay of controls, a category and channel panel,
 * and audio or subtitle pickers. Screen content follows the view model's uiState, which is
 * collected while the screen is started. Taps, buttons, remote keys and edge swipes go back to the
 * view model or to the engine. Layouts switch between ConstraintSets cloned once from the inflated
 * layout, plus a player-only copy made on entering fullscreen. fullscreenOpen gates most layout
 * calls, so it is cleared before setImmersive restores the normal layout.
 */
package com.synolix.nnland.ui.playstream

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.base.BaseActivity
import app.catalog.AppUtils
import app.catalog.EdgeSwipeDetector
import app.catalog.FocusHelper
import app.catchup.CompatUtils
import app.data.dao.HistoryBinding
import app.data.dao.HistoryStore
import app.livetv.CategoryAdapter
import app.livetv.ChannelAdapter
import app.livetv.ChannelUpdateRunnable
import app.livetv.DeferredActionRunnable
import app.livetv.EpgAdapter
import app.livetv.EpgLifecycleStarter
import app.livetv.EpgScrollListener
import app.livetv.LazyDependencyProvider
import app.livetv.LiveTvViewModel
import app.livetv.PlayStreamEpgActions
import app.livetv.PlayStreamEpgRunnable
import app.livetv.PlayerControlClickListener
import app.livetv.PositionScrollRunnable
import app.livetv.ScaleModeSaver
import app.livetv.TrackChoice
import app.player.AutoHideController
import app.player.StringSelectListener
import app.player.TrackSelectListener
import app.player2.MediaEngine
import callbacks.EngineCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synolix.nnland.R
import com.synolix.nnland.ui.settings.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.PlayStreamEpgBinding
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.catchup.CatchUpEventHandler
import app.data.dao.LiveStreamDao
import app.data.dao.ReminderDao
import app.data.dao.UserHistoryDao
import app.livetv.PlayerSetupCoroutine
import com.synolix.nnland.data.remote.dto.EpgListingDto
import com.synolix.nnland.ui.guide.GuideActivity
import settings.SettingsStore

@AndroidEntryPoint
@UnstableApi
class PlayStreamEpgActivity : BaseActivity(3) {

    /**
     * Inflated in onCreate; every view access below assumes onCreate has run.
     */
    lateinit var binding: PlayStreamEpgBinding
    /**
     * Scoped through viewModels(), so the same instance survives a recreation of the activity.
     * uiState.value is where the current channel, channel list and categories are read throughout.
     */
    val viewModel: LiveTvViewModel by viewModels()

    /**
     * Hilt fills these fields during super.onCreate, so they may be read only after that call.
     */
    @Inject lateinit var settingsStore: SettingsStore
    @Inject lateinit var historyBinding: HistoryBinding
    @Inject lateinit var historyStore: HistoryStore

    /**
     * channelAdapter and epgAdapter feed the lists of the normal layout; fsChanAdapter and
     * fsCatAdapter feed the fullscreen panel and are filled by showFsPanel.
     */
    lateinit var channelAdapter: ChannelAdapter
    lateinit var epgAdapter: EpgAdapter
    lateinit var fsChanAdapter: ChannelAdapter
    lateinit var fsCatAdapter: CategoryAdapter

    /**
     * Created in onCreate and set to null in onDestroy; most calls go through ?. so a callback
     * arriving after destruction does nothing.
     */
    @JvmField var mediaEngine: MediaEngine? = null

    // ── State flags ───────────────────────────────────────────────────────────
    var isSeeking         = false
    /**
     * Read and written through pendingStart.
     */
    var pendingRestore    = false
    /**
     * Every write, including those in enterFullscreen and exitFullscreen, is copied into
     * isFullscreen by this setter.
     */
    var fullscreenOpen    = false
        set(value) { field = value; isFullscreen = value }
    /**
     * True while epgSet is applied. applyEpgState compares against it to skip repeated
     * transitions, and setImmersive(false) resets it because it applies normalSet.
     */
    var epgShown          = false
    /**
     * Updated from the configuration in onConfigurationChanged; applyScaleMode forces aspect mode
     * 0 while it is true.
     */
    var portrait          = false
    var immersive         = true
        @JvmName("setImmersiveFlag") set(value) { field = value; headerLocked = value }
    /**
     * exitFullscreen clears it and releases requestedOrientation; updateFsButtonTint draws the
     * rotate button from it.
     */
    @JvmField var orientationLocked = false
    /**
     * Ranges over 0 to 3; cycleScaleMode advances it modulo 4 and picks the indicator label from
     * it.
     */
    var scaleMode         = 0
    var selectedPosition  = -1

    // ── ConstraintSets ────────────────────────────────────────────────────────
    val normalSet     = ConstraintSet()
    val epgSet        = ConstraintSet()
    val fullscreenSet = ConstraintSet()
    /**
     * Computed on first read; isTelevision is first read in onCreate to hide the audio button.
     */
    val isTelevision: Boolean by lazy(LazyDependencyProvider(this, 1))
    val swipeDetector: EdgeSwipeDetector by lazy(LazyDependencyProvider(this, 2))
    val autoHide: AutoHideController by lazy(LazyDependencyProvider(this, 3))
    /**
     * Posted on binding.root after CTRL_HIDE_MS by showFsOverlay and by the key handler. Every
     * path removes it before posting, so a newer show restarts the countdown instead of adding a
     * second one.
     */
    val hideControlsRunnable = PlayStreamEpgRunnable(this, 5)
    /**
     * Posted on aspectIndicator after IND_HIDE_MS by cycleScaleMode.
     */
    val hideIndicatorRunnable = PlayStreamEpgRunnable(this, 6)

    companion object {
        const val INITIAL_STATE = 0

        /** [decodeBase64] under the names the reminder dialog and the renderer call. */
        @JvmStatic fun decodeText(value: String): String = decodeBase64(value)
        @JvmStatic fun normalizeTitle(value: String): String = decodeBase64(value)

        /** Collapses or expands the header above the channel list (the channel list's scroll listener). */
        @JvmStatic fun setHeaderCollapsed(activity: PlayStreamEpgActivity, collapsed: Boolean) = activity.applyEpgState(collapsed)
        // CTRL_HIDE_MS is how long the fullscreen controls stay up after the last show or key, and
        // IND_HIDE_MS how long the aspect label stays. LAYOUT_SETTLE_MS is the delay of the second
        // follow-up task posted after each layout or list change.
        private const val CTRL_HIDE_MS     = 4000L
        private const val IND_HIDE_MS      = 2000L
        private const val LAYOUT_SETTLE_MS = 140L

        /** Returns the Base64-decoded text when [value] looks like Base64, otherwise [value] itself. */
        @JvmStatic
        fun decodeBase64(value: String): String {
            // Blank input, including spaces only, gives an empty string rather than the input.
            if (value.isBlank()) return ""
            try {
                // Decoding comes before the alphabet check, so input that Base64.decode rejects
                // ends in the catch block and is returned as is.
                val decoded = String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
                // The decoded text is used only when the whole input consists of Base64 letters,
                // digits, '+', '/', '=' and line breaks. A title with a space, such as 'Live TV',
                // fails this check and comes back unchanged.
                if (Pattern.compile("^[A-Za-z0-9+/=\n\r]+$").matcher(value).matches()) return decoded
            } catch (e: Throwable) {
                // Not decodable: fall through and return the input unchanged.
            }
            return value
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cutout handling needs API 28. The attributes object is changed and then assigned back,
        // because that assignment is what makes the window apply it.
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            CompatUtils.enableCutoutLandscape(attributes)
            window.attributes = attributes
        }

        binding = PlayStreamEpgBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The engine gets both player views from the layout, and its listener is built with this
        // activity.
        mediaEngine = MediaEngine(this, binding.playerView, binding.vlcLayout).apply {
            listener = EngineCallback(21, this@PlayStreamEpgActivity)
        }
        // The same instance is exposed as engine for code that reads that field.
        engine = mediaEngine

        // The screen stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must run after setContentView, because the sets are cloned from the inflated views, and
        // before setImmersive below, which applies one of them.
        buildConstraintSets()

        channelAdapter = ChannelAdapter(PlayStreamEpgActions(this, 0))
        binding.channelList.layoutManager = LinearLayoutManager(this)
        binding.channelList.adapter = channelAdapter
        binding.channelList.addOnScrollListener(EpgScrollListener(0, this))

        epgAdapter = EpgAdapter(PlayStreamEpgActions(this, 1))
        binding.epgList.layoutManager = LinearLayoutManager(this)
        binding.epgList.adapter = epgAdapter

        fsChanAdapter = ChannelAdapter(PlayStreamEpgActions(this, 2))
        binding.fsChannelList.layoutManager = LinearLayoutManager(this)
        binding.fsChannelList.adapter = fsChanAdapter

        fsCatAdapter = CategoryAdapter(PlayStreamEpgActions(this, 3))
        binding.fsCategoryList.layoutManager = LinearLayoutManager(this)
        binding.fsCategoryList.adapter = fsCatAdapter

        // All thirteen clicks go through one listener class whose instances differ only in their
        // number.
        binding.fsScrim.setOnClickListener(PlayerControlClickListener(this, 0))
        binding.menuButton.setOnClickListener(PlayerControlClickListener(this, 1))
        binding.backButton.setOnClickListener(PlayerControlClickListener(this, 2))
        binding.playerContainer.setOnClickListener(PlayerControlClickListener(this, 3))
        binding.playerArea.setOnClickListener(PlayerControlClickListener(this, 4))
        binding.subtitleButton.setOnClickListener(PlayerControlClickListener(this, 5))
        binding.playPauseButton.setOnClickListener(PlayerControlClickListener(this, 6))
        binding.previousButton.setOnClickListener(PlayerControlClickListener(this, 7))
        binding.scaleButton.setOnClickListener(PlayerControlClickListener(this, 8))
        binding.nextButton.setOnClickListener(PlayerControlClickListener(this, 9))
        binding.rotateButton.setOnClickListener(PlayerControlClickListener(this, 10))
        binding.favoriteButton.setOnClickListener(PlayerControlClickListener(this, 11))
        binding.audioButton.setOnClickListener(PlayerControlClickListener(this, 12))

        // On a television the audio picker stays reachable through the green key in fullscreen
        // (onKeyDown), so only the button is hidden.
        if (isTelevision) binding.audioButton.visibility = View.GONE

        val allBtns = listOf(
            binding.subtitleButton, binding.playPauseButton,
            binding.previousButton, binding.nextButton,
            binding.rotateButton,   binding.favoriteButton,
            binding.audioButton
        )
        // Only these seven controls get the focus scale; the scale, menu and back buttons keep
        // their default focus look.
        for (btn in allBtns) FocusHelper.applyFocusScale(btn, 1.1f, 10f)

        // The first layout follows the starting orientation: landscape applies fullscreenSet (the
        // layout as inflated), and portrait applies normalSet.
        setImmersive(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // Launched once in lifecycleScope, so it runs until it ends or the activity is destroyed.
        lifecycleScope.launch(block = EpgLifecycleStarter(this))
        // Each state is drawn (lists, titles, now/next, EPG) and a new channel is opened by the
        // live screen's renderer while the screen is started.
        lifecycleScope.launch {
            // Collection is cancelled at each stop and restarted at each start, and it begins
            // again from the latest state because uiState holds a current value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(CatchUpEventHandler(this@PlayStreamEpgActivity, 6))
            }
        }
    }

    // ── Members the injector, the helpers and the renderer use under their names ──

    /** Set by ActivityInjector (case 15). */
    lateinit var reminderDao: ReminderDao
    /**
     * Assigned from outside like reminderDao; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveRepository: LiveStreamDao
    val prefs: SettingsStore get() = settingsStore
    /** The watch-history DAO (HistoryInserter writes the live history row through it). */
    val historyDao: UserHistoryDao get() = historyStore

    /** Read by the renderer: the engine, and the stream it last opened. */
    @JvmField var engine: MediaEngine? = null
    /**
     * Stays -1 until reloadStream or the renderer records a stream id.
     */
    @JvmField var lastStreamId = -1
    /** The "no EPG" hint shows when loading ended without listings. */
    @JvmField var showEpgHint = true
    /** fullscreenOpen and immersive as the Java helpers read them. */
    @JvmField var isFullscreen = false
    @JvmField var headerLocked = true
    /** First focus on the channel list is done once, after the first list arrives. */
    @JvmField var pendingInitialFocus = false
    @JvmField var focusCatRunnableFallback = false

    val player: MediaEngine? get() = mediaEngine
    val liveTvViewModel: LiveTvViewModel get() = viewModel
    fun viewModel(): LiveTvViewModel = viewModel
    val fsChanList: RecyclerView get() = binding.fsChannelList
    var isPortrait: Boolean
        get() = portrait
        @JvmName("setPortraitFlag") set(value) { portrait = value }
    /** Set when the picture must be fitted again once the stream has opened. */
    var pendingStart: Boolean
        get() = pendingRestore
        set(value) { pendingRestore = value }
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * True whenever the overlay is shown, in or out of fullscreen.
     */
    val controlsVisible: Boolean get() = binding.fsOverlay.visibility == View.VISIBLE

    /** After a layout change the player has a new size: fit the picture to it again. */
    fun reloadEpg() = applyScaleMode()

    fun showControls() = showFsOverlay()

    /**
     * Cancels the pending timed hide and runs the same runnable at once, so the hide happens now
     * and not a second time later.
     */
    fun hideControls() {
        binding.root.removeCallbacks(hideControlsRunnable)
        hideControlsRunnable.run()
    }

    fun updateRotationButton() = updateFsButtonTint()
    fun updatePlayPauseButton() = updatePlayPauseIcon()
    fun showTrackSelection(trackType: Int, title: String, allowNone: Boolean) = showTrackPicker(trackType, title, allowNone)

    /** In fullscreen, a newly known programme brings up the overlay with the channel info. */
    fun showEpgOverlay(listing: EpgListingDto?) {
        // Nothing happens for a null listing, outside fullscreen, or while the channel panel is
        // open, so the overlay never covers the panel.
        if (listing == null || !fullscreenOpen || binding.fsPanel.visibility == View.VISIBLE) return
        showFsOverlay()
    }

    /** Opens the TV guide. */
    fun openGuide() {
        startActivity(Intent(this, GuideActivity::class.java))
    }

    /** Opens the current channel again (reload button; choosing the playing channel again). */
    fun reloadStream() {
        // Does nothing until a channel has been chosen.
        val channel = viewModel.uiState.value.currentChannel ?: return
        // Recorded before the coroutine starts, so lastStreamId already names this stream while it
        // is being opened.
        lastStreamId = channel.streamId
        // The spinner is shown here; this method does not hide it.
        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch { PlayerSetupCoroutine(this@PlayStreamEpgActivity, channel).setup() }
    }

    fun restartPlayer() = reloadStream()

    /** After a pick in the fullscreen panel: mark the picked channel's category in the panel. */
    fun refreshChannelList() {
        // The state object at call time is kept so it can be compared by identity later.
        val picked = viewModel.uiState.value
        binding.fsCategoryList.postDelayed({
            val state = viewModel.uiState.value
            // After LAYOUT_SETTLE_MS (140 ms), the category mark moves only if uiState has emitted
            // a new state object by then; otherwise the panel is left as it was.
            if (state !== picked) fsCatAdapter.setSelectedCategory(state.currentCategoryId)
        }, LAYOUT_SETTLE_MS)
    }

    /** Marks the playing channel in the fullscreen panel once the view model has switched. */
    fun updateSelection() {
        // Uses the same 140 ms delay as refreshChannelList, so both look at the view model at the
        // same point after a pick.
        binding.fsChannelList.postDelayed(PlayStreamEpgRunnable(this, 9), LAYOUT_SETTLE_MS)
    }

    /** The options button: adds the playing channel to the favourites, or removes it. */
    fun showOptionsMenu() {
        // With no channel playing there is no favourite to toggle.
        val channel = viewModel.uiState.value.currentChannel ?: return
        lifecycleScope.launch {
            // toggleFavorite suspends inside the coroutine and returns true when the channel was
            // added and false when it was removed. The toast text follows that result.
            val added = viewModel.toggleFavorite(channel)
            Toast.makeText(
                this@PlayStreamEpgActivity,
                if (added) R.string.favorite_added else R.string.favorite_removed,
                Toast.LENGTH_SHORT,
            ).show()
            // Showing the overlay again after the toast restarts its 4 s hide countdown.
            showFsOverlay()
        }
    }

    /**
     * Resumes the engine on every resume, including the first one right after onCreate.
     */
    override fun onResume()        { super.onResume(); mediaEngine?.resume() }
    override fun onStop()          {
        super.onStop()
        // Keep the player alive across configuration changes.
        if (isChangingConfigurations) return
        // Outside a configuration change, leaving the screen releases the player and closes the
        // activity, so returning to it starts from a new onCreate.
        mediaEngine?.release()
        finish()
    }
    /**
     * mediaEngine is cleared after release so later ?. calls skip it.
     */
    override fun onDestroy()       { super.onDestroy(); mediaEngine?.release(); mediaEngine = null }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Updated first because the layout calls below and applyScaleMode read it.
        portrait = orientation == Configuration.ORIENTATION_PORTRAIT
        // In fullscreen the player-only layout stays. Only the bars, the overlay arrangement and
        // the follow-up tasks are redone for the new orientation.
        if (fullscreenOpen) {
            applyImmersiveMode(true)
            binding.playerArea.bringToFront()
            applyFsOrientationLayout(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            showFsOverlay()
            // One task runs after the pending main-thread work and a second after
            // LAYOUT_SETTLE_MS, the same pair of delays used by enterFullscreen and setImmersive.
            binding.playerArea.post(PlayStreamEpgRunnable(this, 0))
            binding.playerArea.postDelayed(PlayStreamEpgRunnable(this, 1), LAYOUT_SETTLE_MS)
        } else {
            // Outside fullscreen, landscape gives fullscreenSet and portrait gives normalSet.
            setImmersive(orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    // ── Fullscreen ────────────────────────────────────────────────────────────

    fun enterFullscreen() {
        // There is no fullscreen without a channel, and a second call while open does not rebuild
        // the layout.
        if (viewModel.uiState.value.currentChannel == null) return
        if (fullscreenOpen) return
        // Set before any layout work. From here on, setImmersive and applyEpgState ignore calls
        // until exitFullscreen.
        fullscreenOpen = true

        // Drops the status bar padding that setImmersive adds for the portrait layout.
        binding.root.setPadding(0, 0, 0, 0)

        // Player fills the parent; every other section is hidden.
        val playerOnlySet = ConstraintSet()
        // A fresh copy is made each time so fullscreenSet itself stays unchanged for setImmersive.
        playerOnlySet.clone(fullscreenSet)
        playerOnlySet.connect(R.id.playerArea, ConstraintSet.START,  ConstraintSet.PARENT_ID, ConstraintSet.START,  0)
        playerOnlySet.connect(R.id.playerArea, ConstraintSet.END,    ConstraintSet.PARENT_ID, ConstraintSet.END,    0)
        playerOnlySet.connect(R.id.playerArea, ConstraintSet.TOP,    ConstraintSet.PARENT_ID, ConstraintSet.TOP,    0)
        playerOnlySet.connect(R.id.playerArea, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        // Clearing any ratio, together with the four parent connections, lets the player fill the
        // whole screen instead of keeping 16:9.
        playerOnlySet.setDimensionRatio(R.id.playerArea, null)
        // These six sections are hidden so nothing is drawn beside or under the player.
        for (id in intArrayOf(
            R.id.sidePanel, R.id.channelList, R.id.dimLayer,
            R.id.epgHeader, R.id.epgList, R.id.epgStatus
        )) {
            playerOnlySet.setVisibility(id, View.GONE)
        }
        playerOnlySet.applyTo(binding.root)
        binding.hintText.visibility = View.GONE

        applyImmersiveMode(true)

        // bringToFront raises the player above its siblings in drawing order, and focus moves to
        // it so D-pad keys start from the player.
        binding.playerArea.bringToFront()
        binding.playerArea.requestFocus()

        // The overlay arrangement follows the orientation in the current configuration, not the
        // portrait field.
        applyFsOrientationLayout(portrait = resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT)
        showFsOverlay()
        binding.playerArea.post(PlayStreamEpgRunnable(this, 7))
        binding.playerArea.postDelayed(PlayStreamEpgRunnable(this, 8), LAYOUT_SETTLE_MS)
    }

    fun exitFullscreen() {
        // Calls made outside fullscreen are ignored.
        if (!fullscreenOpen) return
        // Cleared before setImmersive below, which returns early while fullscreenOpen is true.
        fullscreenOpen = false

        // A locked orientation is released so the device orientation decides again, and the rotate
        // button goes back to its unlocked tint.
        if (orientationLocked) {
            orientationLocked = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            updateFsButtonTint()
        }

        // The pending hide, the overlay and the panel are all removed, so none of them stays over
        // the normal layout.
        binding.root.removeCallbacks(hideControlsRunnable)
        binding.fsOverlay.visibility = View.GONE
        autoHide.hide()
        binding.fsPanel.visibility = View.GONE

        // Re-applies normalSet or fullscreenSet for the current orientation, replacing the
        // player-only set.
        setImmersive(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        binding.hintText.visibility = View.VISIBLE
        applyImmersiveMode(false)

        // Bring the playing channel back into view in the channel list.
        val state = viewModel.uiState.value
        // The method stops here when no channel is current; the layout has already been restored
        // by then.
        val current = state.currentChannel ?: return
        // Matching is by streamId; -1 (not in the list) becomes null, and then nothing scrolls.
        val index = state.channels.indexOfFirst { it.streamId == current.streamId }.takeIf { it >= 0 }
        if (index != null) {
            (binding.channelList.layoutManager as? LinearLayoutManager)
                ?.scrollToPosition(index)
            // scrollToPosition acts at once; the positioning runnable follows 60 ms later, after
            // the relayout started above.
            binding.channelList.postDelayed(PositionScrollRunnable(this, index, 0), 60L)
        }
    }

    fun updateFsButtonTint() {
        // Full opacity with the theme's primary colour marks a locked orientation; 85% opacity
        // with white marks it as unlocked.
        binding.rotateButton.alpha = if (orientationLocked) 1.0f else 0.85f
        binding.rotateButton.setColorFilter(
            if (orientationLocked) AppUtils.resolveThemeColor(this, R.attr.colorPrimary)
            else ContextCompat.getColor(this, R.color.white)
        )
    }

    fun applyImmersiveMode(hide: Boolean) {
        val controller = WindowInsetsControllerCompat(window, binding.root)
        if (hide) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // With this behaviour, a swipe from the edge shows the bars for a short time and they
            // then hide again by themselves.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            return
        }
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    override fun applySystemBarInsets() = false

    // Swipes are intercepted before the views see them while in fullscreen.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only in fullscreen; elsewhere every touch goes straight to the views.
        if (fullscreenOpen && ev != null) {
            // The root width is passed to the detector. When the detector reports true, the event
            // is consumed and no child view sees it.
            if (swipeDetector.onSwipeTouch(ev, binding.root.width, LazyDependencyProvider(this, 0))) return true
        }
        return super.dispatchTouchEvent(ev)
    }

    // ── Immersive ─────────────────────────────────────────────────────────────

    override fun setImmersive(enabled: Boolean) {
        // Fullscreen keeps its own player-only layout, so calls made while it is open are dropped,
        // not queued.
        if (fullscreenOpen) return
        immersive = enabled
        if (immersive) {
            binding.root.setPadding(0, 0, 0, 0)
            // Black with alpha 0xBF, which is 191 of 255 or about 75% opacity.
            binding.dimLayer.setBackgroundColor(0xBF000000.toInt())
            fullscreenSet.applyTo(binding.root)
        } else {
            // The platform's status bar height resource is looked up by name. A 0 id means it was
            // not found, and 24 dp is used instead.
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val sbH   = if (resId > 0) resources.getDimensionPixelSize(resId) else dpToPx(24)
            // The top padding keeps the portrait layout below the status bar, which stays visible
            // there.
            binding.root.setPadding(0, sbH, 0, 0)
            binding.dimLayer.setBackgroundResource(R.drawable.content_scrim_gradient)
            // normalSet is applied next, so epgShown goes back to false to match it.
            epgShown = false
            normalSet.applyTo(binding.root)
        }
        binding.playerArea.post(PlayStreamEpgRunnable(this, 2))
        binding.playerArea.postDelayed(PlayStreamEpgRunnable(this, 3), LAYOUT_SETTLE_MS)
    }

    // ── Scale mode ────────────────────────────────────────────────────────────

    fun applyScaleMode() {
        // Portrait always uses the default aspect mode.
        mediaEngine?.setAspectMode(if (portrait) 0 else scaleMode)
    }

    fun cycleScaleMode() {
        // Steps through 0, 1, 2, 3 and back to 0; from 3, (3 + 1) % 4 = 0 selects the fit label
        // again.
        scaleMode = (scaleMode + 1) % 4
        // Cleared so applyScaleMode passes the new mode instead of forcing mode 0.
        portrait = false
        applyScaleMode()
        // Launched in lifecycleScope, so this method returns before the save finishes.
        lifecycleScope.launch(block = ScaleModeSaver(this))
        val label = when (scaleMode) {
            1 -> R.string.scale_4_3
            2 -> R.string.scale_fill
            3 -> R.string.scale_zoom
            else -> R.string.scale_fit
        }
        binding.aspectIndicator.setText(label)
        binding.aspectIndicator.visibility = View.VISIBLE
        // Removing before posting means repeated presses keep the label up for 2 s after the last
        // press.
        binding.aspectIndicator.removeCallbacks(hideIndicatorRunnable)
        binding.aspectIndicator.postDelayed(hideIndicatorRunnable, IND_HIDE_MS)
    }

    // ── Fullscreen overlay ────────────────────────────────────────────────────

    fun showFsOverlay() {
        // The play/pause icon is refreshed each time the overlay appears.
        binding.fsOverlay.visibility = View.VISIBLE
        updatePlayPauseIcon()
        binding.fsControls.post(PlayStreamEpgRunnable(this, 4))
        // Removing before posting keeps a single countdown; each call restarts the full 4 s.
        binding.root.removeCallbacks(hideControlsRunnable)
        binding.root.postDelayed(hideControlsRunnable, CTRL_HIDE_MS)
        // On touch devices in fullscreen, the orientation is handed to a deferred task and
        // autoHide is left alone. On a television, or outside fullscreen, autoHide is hidden.
        if (!isTelevision && fullscreenOpen) {
            val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            binding.playerArea.post(DeferredActionRunnable(0, this, isPortrait))
            return
        }
        autoHide.hide()
    }

    fun hideFsPanel() {
        // Does nothing if the panel is already hidden, so focus is not moved needlessly.
        if (binding.fsPanel.visibility != View.VISIBLE) return
        binding.fsPanel.visibility = View.GONE
        // Focus goes back to the player so it does not stay on a view inside the hidden panel.
        binding.playerArea.requestFocus()
    }

    fun updatePlayPauseIcon() {
        // Anything other than a playing engine, including no engine at all, shows the play icon.
        binding.playPauseButton.setImageResource(
            if (mediaEngine?.isPlaying == true) R.drawable.ic_pause else R.drawable.ic_play
        )
    }

    fun stepChannel(delta: Int) {
        val state    = viewModel.uiState.value
        val channels = state.channels
        // An empty list has no channel to move to.
        if (channels.isEmpty()) return
        val current  = state.currentChannel
        // -1 when nothing is current or the current channel is not in this list.
        val idx      = if (current != null) channels.indexOfFirst { it.streamId == current.streamId } else -1
        val baseIdx  = if (idx < 0) 0 else idx
        // delta is added to the current index and clamped to the list. With five channels, index 4
        // and delta +1 gives 4 again, so nothing happens at the ends.
        val nextIdx  = (delta + baseIdx).coerceIn(0, channels.size - 1)
        // If the current channel is not in the list, baseIdx is 0 and the change is made even when
        // nextIdx is 0, so up or down at least opens the first channel.
        if (idx < 0 || nextIdx != baseIdx) {
            viewModel.selectChannel(channels[nextIdx])
            // In fullscreen the overlay comes up to show the new channel.
            if (fullscreenOpen) showFsOverlay()
        }
    }

    // ── Private UI helpers ────────────────────────────────────────────────────

    fun showMessage(title: String, message: String) {
        // A one-button dialog; the null listener means OK only closes it.
        MaterialAlertDialogBuilder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    fun buildConstraintSets() {
        // fullscreenSet copies the layout as inflated, before any set has been applied, and it is
        // the base both other sets are cloned from.
        fullscreenSet.clone(binding.root)

        // Normal: player on top at 16:9, the sections stacked beneath it
        normalSet.clone(fullscreenSet)
        val sideMargin = dpToPx(12)
        normalSet.setVisibility(R.id.sidePanel, View.GONE)
        // A width and height of 0 mean match constraints. The player spans the parent width and
        // takes its height from the 16:9 ratio; for example, 1080 px wide gives about 607 px.
        normalSet.constrainWidth(R.id.playerArea, 0)
        normalSet.constrainHeight(R.id.playerArea, 0)
        normalSet.setDimensionRatio(R.id.playerArea, "16:9")
        // The bottom link from the inflated layout is cleared so the player is anchored only at
        // the top.
        normalSet.clear(R.id.playerArea, ConstraintSet.BOTTOM)
        normalSet.connect(R.id.playerArea, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        normalSet.connect(R.id.playerArea, ConstraintSet.END,   ConstraintSet.PARENT_ID, ConstraintSet.END,   0)
        normalSet.connect(R.id.playerArea, ConstraintSet.TOP,   ConstraintSet.PARENT_ID, ConstraintSet.TOP,   0)
        normalSet.setMargin(R.id.playerArea, ConstraintSet.START, 0)
        normalSet.setMargin(R.id.playerArea, ConstraintSet.TOP, 0)
        normalSet.setVisibility(R.id.playerContainer, View.VISIBLE)
        normalSet.constrainWidth(R.id.playerContainer, 0)
        // playerContainer becomes a 46 dp bar, 10 dp below the player and inset 12 dp on each
        // side.
        normalSet.constrainHeight(R.id.playerContainer, dpToPx(46))
        normalSet.connect(R.id.playerContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, sideMargin)
        normalSet.connect(R.id.playerContainer, ConstraintSet.END,   ConstraintSet.PARENT_ID, ConstraintSet.END,   sideMargin)
        normalSet.connect(R.id.playerContainer, ConstraintSet.TOP, R.id.playerArea, ConstraintSet.BOTTOM, dpToPx(10))
        normalSet.constrainWidth(R.id.dimLayer, 0)
        // dimLayer takes its own content height and sits 10 dp under the bar.
        normalSet.constrainHeight(R.id.dimLayer, ConstraintSet.WRAP_CONTENT)
        normalSet.clear(R.id.dimLayer, ConstraintSet.BOTTOM)
        normalSet.connect(R.id.dimLayer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, sideMargin)
        normalSet.connect(R.id.dimLayer, ConstraintSet.END,   ConstraintSet.PARENT_ID, ConstraintSet.END,   sideMargin)
        normalSet.connect(R.id.dimLayer, ConstraintSet.TOP, R.id.playerContainer, ConstraintSet.BOTTOM, dpToPx(10))
        normalSet.setVisibility(R.id.channelDivider, View.VISIBLE)
        normalSet.connect(R.id.channelDivider, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, sideMargin)
        normalSet.connect(R.id.channelDivider, ConstraintSet.END,   ConstraintSet.PARENT_ID, ConstraintSet.END,   sideMargin)
        normalSet.connect(R.id.channelDivider, ConstraintSet.TOP, R.id.dimLayer, ConstraintSet.BOTTOM, dpToPx(10))
        normalSet.constrainWidth(R.id.channelList, 0)
        normalSet.connect(R.id.channelList, ConstraintSet.START,  ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        normalSet.connect(R.id.channelList, ConstraintSet.END,    ConstraintSet.PARENT_ID, ConstraintSet.END,   0)
        // The channel list fills the rest, from 6 dp under the divider to the bottom of the
        // parent.
        normalSet.connect(R.id.channelList, ConstraintSet.TOP,    R.id.channelDivider, ConstraintSet.BOTTOM, dpToPx(6))
        normalSet.connect(R.id.channelList, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        // The programme guide views are hidden in this layout.
        normalSet.setVisibility(R.id.epgHeader, View.GONE)
        normalSet.setVisibility(R.id.epgList, View.GONE)
        normalSet.setVisibility(R.id.epgStatus, View.GONE)

        // epgSet: the channel list moves up directly under the control bar
        epgSet.clone(normalSet)
        // Only these three changes differ from normalSet, so a transition between the two sets
        // moves just the dim layer, the divider and the channel list.
        epgSet.setVisibility(R.id.dimLayer, View.GONE)
        epgSet.setVisibility(R.id.channelDivider, View.GONE)
        epgSet.connect(R.id.channelList, ConstraintSet.TOP, R.id.playerContainer, ConstraintSet.BOTTOM, dpToPx(8))
    }

    fun applyEpgState(show: Boolean) {
        // Skipped when nothing would change, while immersive (fullscreenSet in use) and in
        // fullscreen, so the header collapses only while normalSet or epgSet is in use.
        if (epgShown == show || immersive || fullscreenOpen) return
        epgShown = show
        // The next applyTo is animated over 160 ms instead of jumping.
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition().setDuration(160L))
        (if (show) epgSet else normalSet).applyTo(binding.root)
    }

    /**
     * Rounds toward zero: 12 dp at density 2.625 is 31.5, which gives 31 px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Channel keys work in and out of fullscreen, except while the fullscreen panel is open,
        // where they are passed on to super.
        if (binding.fsPanel.visibility != View.VISIBLE) {
            when (keyCode) {
                // CHANNEL_UP steps back to the previous list entry, and CHANNEL_DOWN steps
                // forward.
                KeyEvent.KEYCODE_CHANNEL_UP   -> { stepChannel(-1); return true }
                KeyEvent.KEYCODE_CHANNEL_DOWN -> { stepChannel(+1); return true }
            }
        }
        if (fullscreenOpen) {
            // With the panel open, only BACK is handled here, and it closes the panel, not
            // fullscreen.
            if (binding.fsPanel.visibility == View.VISIBLE) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { hideFsPanel(); return true }
                return super.onKeyDown(keyCode, event)
            }
            val overlayVisible = binding.fsOverlay.visibility == View.VISIBLE
            // True only when the overlay is up and focus is inside the control bar.
            val controlsFocused = overlayVisible && binding.fsControls.hasFocus()
            when (keyCode) {
                // BACK first hides the overlay; a second BACK, with no overlay shown, leaves
                // fullscreen.
                KeyEvent.KEYCODE_BACK -> {
                    if (overlayVisible) { binding.root.removeCallbacks(hideControlsRunnable); binding.fsOverlay.visibility = View.GONE }
                    else exitFullscreen()
                    return true
                }
                // Outside the control bar these keys toggle the overlay: they hide it if it is
                // shown, and otherwise show it with a new countdown.
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    // While the controls have focus, restart the hide timer and let focus move
                    if (controlsFocused) {
                        binding.root.removeCallbacks(hideControlsRunnable)
                        binding.root.postDelayed(hideControlsRunnable, CTRL_HIDE_MS)
                        return super.onKeyDown(keyCode, event)
                    }
                    if (overlayVisible) { binding.root.removeCallbacks(hideControlsRunnable); binding.fsOverlay.visibility = View.GONE; return true }
                    showFsOverlay(); return true
                }
                // Up and down move through the channel list like the channel keys: up goes to the
                // previous channel, down to the next.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    stepChannel(-1); return true
                }
                KeyEvent.KEYCODE_CHANNEL_UP -> { stepChannel(-1); return true }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    stepChannel(1); return true
                }
                KeyEvent.KEYCODE_CHANNEL_DOWN -> { stepChannel(1); return true }
                // The colour keys: red cycles the aspect mode, green opens the audio picker,
                // yellow the channel panel, and blue the subtitle picker with an Off row.
                KeyEvent.KEYCODE_PROG_RED -> { cycleScaleMode(); showFsOverlay(); return true }
                KeyEvent.KEYCODE_PROG_GREEN -> {
                    showTrackPicker(C.TRACK_TYPE_AUDIO, getString(R.string.audio_title), allowNone = false)
                    return true
                }
                KeyEvent.KEYCODE_PROG_YELLOW -> { showFsPanel(); return true }
                KeyEvent.KEYCODE_PROG_BLUE -> {
                    showTrackPicker(C.TRACK_TYPE_TEXT, getString(R.string.subtitle_title), allowNone = true)
                    return true
                }
                else -> return super.onKeyDown(keyCode, event)
            }
        }
        // Outside fullscreen, every key except the channel keys goes to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    // ── Track picker ──────────────────────────────────────────────────────────

    fun showTrackPicker(trackType: Int, title: String, allowNone: Boolean) {
        // The message shown when no track of the requested type can be listed.
        val unavailable = getString(if (trackType == C.TRACK_TYPE_TEXT) R.string.subtitle_unavailable else R.string.audio_unavailable)

        // ── VLC path ───────────────────────────────────────────────────────────
        val engine = mediaEngine
        // When the engine reports "vlc", the VLC track lists are used; otherwise the Media3
        // ExoPlayer is asked.
        if (engine != null && engine.engine == "vlc") {
            val isSpu = trackType == C.TRACK_TYPE_TEXT
            val vlcTracks = if (isSpu) engine.getSpuTracks() else engine.getAudioTracks()
            // A null or empty list shows the message dialog instead of a picker.
            if (vlcTracks.isNullOrEmpty()) { showMessage(title, unavailable); return }
            val labels = mutableListOf<String>()
            val ids = mutableListOf<String?>()   // null = disable sentinel
            // labels and ids stay index-aligned; with allowNone, the first row is Off with a null
            // id.
            if (allowNone) { labels.add(getString(R.string.track_off)); ids.add(null) }
            vlcTracks.forEach { labels.add(it.name); ids.add(it.id) }
            val currentId = if (isSpu) engine.getSpuTrackId() else engine.getAudioTrackId()
            // For subtitles with Off available, a null or "-1" current id checks Off at 0.
            // Otherwise the row whose id equals the current id is checked, or 0 when none does.
            // Example: ids [null, "2", "5"] with current "5" gives 2.
            val checked = if (isSpu && allowNone && (currentId == null || currentId == "-1")) 0
            else ids.indexOfFirst { it == currentId }.takeIf { it >= 0 } ?: 0
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_TrackDialog).setTitle(title)
                .setSingleChoiceItems(labels.toTypedArray(), checked, StringSelectListener(ids, isSpu, this, 1))
                .show()
            return
        }

        // ── ExoPlayer path ────────────────────────────────────────────────────
        val player = engine?.exoPlayer
        // Without an engine or an ExoPlayer instance there is nothing to list.
        if (player == null) { showMessage(title, unavailable); return }
        // Only groups of the requested type that the device supports are offered. groupIndex below
        // counts within this filtered list, and the listener receives the same filtered list.
        val trackGroups = player.currentTracks.groups
            .filter { it.type == trackType && it.isSupported }
        if (trackGroups.isEmpty()) { showMessage(title, unavailable); return }

        val choices = mutableListOf<TrackChoice>()
        // If the whole track type is disabled in the selection parameters, the Off row is marked
        // as selected.
        val isDisabled = trackType in player.trackSelectionParameters.disabledTrackTypes
        if (allowNone) choices.add(TrackChoice(-1, -1, getString(R.string.track_off), isDisabled))
        trackGroups.forEachIndexed { groupIndex, group ->
            repeat(group.length) { trackIndex ->
                val format   = group.getTrackFormat(trackIndex)
                // An empty or "und" (undetermined) language code counts as no language.
                val language = format.language?.takeIf { it.isNotBlank() && !it.equals("und", ignoreCase = true) }
                // The row name is the display name of the language, else the track's label, else a
                // dash.
                val base = when {
                    !language.isNullOrBlank() -> SettingsActivity.languageDisplayName(this, language)
                    !format.label.isNullOrBlank() -> format.label!!
                    else -> "—"
                }
                // Forced tracks get their name wrapped in the forced-subtitle string.
                val label = if (format.selectionFlags and C.SELECTION_FLAG_FORCED != 0) getString(R.string.subtitle_forced, base) else base
                // Each track of each group becomes one row, holding its group and track index and
                // whether it is selected now.
                choices.add(TrackChoice(groupIndex, trackIndex, label, group.isTrackSelected(trackIndex)))
            }
        }
        // The first selected row is checked, or 0 if none is. Example: with Off, English and
        // French rows and French playing, row 2 is checked.
        val checked = choices.indexOfFirst { it.selected }.takeIf { it >= 0 } ?: 0
        MaterialAlertDialogBuilder(this).setTitle(title)
            .setSingleChoiceItems(
                choices.map { it.label }.toTypedArray(), checked,
                TrackSelectListener(choices, player, trackType, trackGroups, 1)
            )
            .show()
    }

    /**
     * Rearranges the overlay for the orientation: portrait stacks the info above the controls, and
     * landscape puts the controls on the left and the info on the right. Each branch sets every
     * layout param it touches, so switching back and forth gives the same result each time.
     */
    fun applyFsOrientationLayout(portrait: Boolean) {
        if (portrait) {
            binding.fsOverlay.orientation = LinearLayout.VERTICAL
            binding.fsOverlay.gravity     = Gravity.BOTTOM
            binding.fsOverlay.setPadding(dpToPx(22), dpToPx(20), dpToPx(22), dpToPx(22))

            // Swap block order: info block ABOVE the control bar
            val infoContainer = binding.fsInfoBlock
            val playerCtrl: View = binding.fsControls
            // Moved only when out of order, so calling this again in the same orientation leaves
            // the children where they are.
            if (binding.fsOverlay.indexOfChild(infoContainer) > binding.fsOverlay.indexOfChild(playerCtrl)) {
                binding.fsOverlay.removeView(infoContainer)
                binding.fsOverlay.addView(infoContainer, 0)
            }
            (infoContainer.layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                // 16 dp separates the info block from the controls below it in portrait; the
                // landscape branch sets this margin back to 0.
                weight = 0f; gravity = Gravity.START; bottomMargin = dpToPx(16)
            }
            infoContainer.gravity = Gravity.START
            binding.fsTitle.gravity = Gravity.START
            binding.fsSubtitle.gravity  = Gravity.START
            (playerCtrl.layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.WRAP_CONTENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                weight = 0f; gravity = Gravity.START
            }
            // Portrait spreads the buttons over the screen width.
            layoutFsButtons(wide = true)

        } else {
            binding.fsOverlay.orientation = LinearLayout.HORIZONTAL
            binding.fsOverlay.gravity     = Gravity.BOTTOM
            binding.fsOverlay.setPadding(dpToPx(32), dpToPx(48), dpToPx(32), dpToPx(26))

            // Restore: controls LEFT, info RIGHT
            val infoContainer = binding.fsInfoBlock
            val playerCtrl: View = binding.fsControls
            if (binding.fsOverlay.indexOfChild(playerCtrl) > binding.fsOverlay.indexOfChild(infoContainer)) {
                binding.fsOverlay.removeView(playerCtrl)
                binding.fsOverlay.addView(playerCtrl, 0)
            }
            (playerCtrl.layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.WRAP_CONTENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                weight = 0f; gravity = Gravity.BOTTOM
            }
            (infoContainer.layoutParams as LinearLayout.LayoutParams).apply {
                // Width 0 with weight 1 gives the info block all the width left after the
                // controls.
                width = 0; height = LinearLayout.LayoutParams.WRAP_CONTENT
                weight = 1f; gravity = Gravity.BOTTOM; bottomMargin = 0
            }
            // Text is end-aligned so the info lines up at the right edge in landscape.
            infoContainer.gravity = Gravity.END
            binding.fsTitle.gravity = Gravity.END
            binding.fsSubtitle.gravity  = Gravity.END
            layoutFsButtons(wide = false)
        }
    }

    /** Resize all 6 control buttons. Portrait fills the screen width; landscape uses a fixed 46dp size. */
    fun layoutFsButtons(wide: Boolean) {
        // The play/pause button is not in this list and keeps its own size.
        val btns = listOf(
            binding.subtitleButton, binding.previousButton, binding.nextButton,
            binding.rotateButton, binding.favoriteButton, binding.audioButton
        )
        val gapPx: Int
        val btnPx: Int
        if (wide) {
            // 44 dp is taken off for the 22 dp side padding that the portrait branch gives the
            // overlay.
            val availW = resources.displayMetrics.widthPixels - dpToPx(44)
            gapPx = dpToPx(10)
            // Example at density 3 on a 1080 px wide screen: 1080 − 132 = 948 px, gaps 5 × 30 =
            // 150, (948 − 150) / 6 = 133 px. That lies inside the 108 to 138 px range, so the
            // result is 133 px.
            btnPx = ((availW - gapPx * (btns.size - 1)) / btns.size).coerceIn(dpToPx(36), dpToPx(46))
        } else {
            btnPx = dpToPx(46); gapPx = dpToPx(14)
        }
        // Padding is 11/46 of the button size, so 46 dp keeps 11 dp; 133 px gives 1463 / 46 = 31
        // px by integer division.
        val padPx = btnPx * 11 / 46   // proportional padding
        btns.forEachIndexed { i, btn ->
            (btn.layoutParams as LinearLayout.LayoutParams).apply {
                width = btnPx; height = btnPx
                // The first button gets no leading gap, so the row starts at the overlay's
                // padding.
                marginStart = if (i == 0) 0 else gapPx
            }
            btn.setPadding(padPx, padPx, padPx, padPx)
        }
    }

    fun showFsPanel() {
        // The overlay and its timer are removed so they do not sit over the panel.
        binding.root.removeCallbacks(hideControlsRunnable)
        binding.fsOverlay.visibility = View.GONE
        val state = viewModel.uiState.value
        // Both lists are filled from one state snapshot, and each is given a runnable built with
        // that same state.
        fsCatAdapter.submitList(state.categories, ChannelUpdateRunnable(this, state, 0))
        fsChanAdapter.submitList(state.channels, ChannelUpdateRunnable(this, state, 1))
        // The panel becomes visible only after both lists have been submitted.
        binding.fsPanel.visibility = View.VISIBLE
    }
}

/*
 * Shows up to four live streams on one screen, one per slot, with each slot's view bundle,
 * MediaEngine and LiveStream held at the same index 0–3 in parallel arrays. Taps, long-presses and
 * per-slot buttons go through startStream, stopStream, selectIndex, showPicker and scheduleHide.
 * The picker sheet and the slot helpers call back in through the public slot API near the end of
 * the class. Only the selected slot is set to volume 1. onStop releases every engine but keeps the
 * streams, so onStart rebuilds them. A layout overlay moves the slots with a ConstraintSet in one
 * of three modes.
 */
package com.synolix.nnland.ui.multi

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.LiveStream
import app.ui.common.ThemedActivity
import app.catchup.CompatUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMultiScreenBinding
import app.catalog.FocusHelper
import helpers.ThemeColors
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.multiscreen.LayoutMode
import app.multiscreen.LiveChannelsFragment
import app.multiscreen.loadStreamUrl
import app.player2.MediaEngine
import settings.SettingsStore
import slots.LoaderSlot

@AndroidEntryPoint
@UnstableApi
class MultiScreenActivity: app.ui.HiltScreenActivity(9) {

    /**
     * Set in onCreate before any listener is wired; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityMultiScreenBinding

    // ── Per-slot resources ────────────────────────────────────────────────────
    private val slots     = arrayOfNulls<LoaderSlot>(4)
    @JvmField val engines   = arrayOfNulls<MediaEngine>(4)
    /**
     * The stream assigned to each slot. Only stopStream clears it, so it outlives onStop and lets
     * onStart restart the slot; null marks an empty slot, whose tap opens the picker.
     */
    @JvmField val streams   = arrayOfNulls<LiveStream?>(4)

    // ── Per-slot state ────────────────────────────────────────────────────────
    private var selectedIndex  = -1

    /**
     * startStream sets the slot's count back to 0 each time a stream is (re)started.
     */
    private val retryCounts    = IntArray(4)
    private val MAX_RETRIES    = 4
    private val pendingStop    = BooleanArray(4)
    /** True while the engines are held paused by onPause and not yet released by onStop. */
    private var lifecyclePaused = false

    // ── Auto-hide handlers ────────────────────────────────────────────────────
    private val handler      = Handler(Looper.getMainLooper())
    /**
     * The pending auto-hide task of each slot is kept so that a later scheduleHide or stopStream
     * can cancel it.
     */
    private val hideRunnables = arrayOfNulls<Runnable>(4)

    /**
     * onCreate never calls applyLayoutMode, so the slots keep the positions of the inflated layout
     * until a mode is picked.
     */
    @JvmField var layoutMode = LayoutMode.GRID_2X2

    // ── The slot state under the names of the slot helpers (app.multiscreen) ──
    /** The same arrays as slots, engines and retryCounts. */
    @JvmField val loaderSlots = slots
    /**
     * These are the same array instances, not copies, so a write through either name is seen by
     * both; maxCount copies the value 4.
     */
    @JvmField val players = engines
    @JvmField val slotCounts = retryCounts
    @JvmField val maxCount = MAX_RETRIES
    /** Per slot: the wait (times 1.5 s) before its next retry; set by the slot's retry callback. */
    @JvmField val launchDelays = IntArray(4)
    /** Per slot: paused by its play/pause toggle (MultiScreenItemClickListener kind 0). */
    @JvmField val paused = BooleanArray(4)
    /** The audible slot as the slot helpers read it; always equal to selectedIndex. */
    @JvmField var focusedIndex = -1

    // ── Injected ──────────────────────────────────────────────────────────────

    @Inject
    lateinit var settingsStore: SettingsStore

    /** The session settings as the slot URL loader reads them. */
    val prefs: SettingsStore get() = settingsStore


    companion object {

        /**
         * Lays one slot out as a 0-by-0 (match-constraint) view stretched between four anchors,
         * with the same margin on every side. It always sets the slot VISIBLE, so a slot hidden by
         * TWO_EQUAL shows again when another mode is applied.
         */
        private fun constrainSlot(
            s: ConstraintSet,
            margin: Int,
            id: Int,
            left: Int,  leftSide: Int,
            top: Int,   topSide: Int,
            right: Int, rightSide: Int,
            bottom: Int, bottomSide: Int
        ) {
            // The set is cloned from the live layout, so without clearing, connections from the
            // previous mode (such as a top edge on guideline_horiz) would remain next to the new
            // ones.
            s.clear(id)
            s.constrainWidth(id, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            s.constrainHeight(id, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            s.connect(id, ConstraintSet.START,  left,   leftSide)
            s.connect(id, ConstraintSet.TOP,    top,    topSide)
            s.connect(id, ConstraintSet.END,    right,  rightSide)
            s.connect(id, ConstraintSet.BOTTOM, bottom, bottomSide)
            s.setMargin(id, ConstraintSet.START,  margin)
            s.setMargin(id, ConstraintSet.TOP,    margin)
            s.setMargin(id, ConstraintSet.END,    margin)
            s.setMargin(id, ConstraintSet.BOTTOM, margin)
            s.setVisibility(id, ConstraintSet.VISIBLE)
        }
    }

    override fun shouldApplyInsets(): Boolean = false

    override fun onCreate(b: Bundle?) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // window.attributes hands back the window's LayoutParams; assigning it back is what
            // pushes the change to the window.
            val lp = window.attributes
            CompatUtils.enableCutoutMode(lp)
            window.attributes = lp
        }
        super.onCreate(b)
        binding = ActivityMultiScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Back button closes the screen
        binding.backButton.setOnClickListener { finish() }

        // ── Initialise 4 slots ────────────────────────────────────────────────
        slots[0] = LoaderSlot.bind(binding.slot0.frame)
        slots[1] = LoaderSlot.bind(binding.slot1.frame)
        slots[2] = LoaderSlot.bind(binding.slot2.frame)
        slots[3] = LoaderSlot.bind(binding.slot3.frame)

        // Each listener captures its own i, so every slot's buttons act only on that slot; a slot
        // that failed to bind is skipped.
        for (i in 0..3) {
            val slot = slots[i] ?: continue

            // Empty slot or playing slot → tap to open picker / select
            slot.frame.setOnClickListener {
                // An empty slot opens the picker. A filled slot becomes the audible one, and its
                // controls are shown.
                if (streams[i] == null) showPicker(i)  // shows fragment dialog
                else {
                    selectIndex(i)
                    scheduleHide(i)
                }
            }

            // Long-press → clear slot or show picker
            slot.frame.setOnLongClickListener {
                // Returning true consumes the long-press so the click listener does not also fire.
                if (streams[i] != null) {
                    stopStream(i)
                } else {
                    showPicker(i)
                }
                true
            }

            // Mute (mute/unmute) button
            slot.btnMute.setOnClickListener {
                val eng = engines[i] ?: return@setOnClickListener
                // Toggles only between 0 and 1, so any volume above 0 mutes. Unmuting a slot that
                // is not selected leaves two slots audible until selectIndex runs again and
                // rewrites every volume.
                eng.volume = if (eng.volume > 0f) 0f else 1f
                eng.applyVolume()
            }

            // Stream settings button → show quality dialog for THIS slot
            slot.btnSettings.setOnClickListener {
                // Does nothing while the slot has no engine.
                engines[i]?.showQualityDialog()
            }

            // Swap button → show channel picker on THIS slot
            slot.btnSwap.setOnClickListener {
                showPicker(i)
            }

            // Stop button → close stream in this slot
            slot.btnRemove.setOnClickListener {
                stopStream(i)
            }

            // Opens the layout overlay
            slot.btnSubtitle.setOnClickListener {
                binding.overlay.visibility = View.VISIBLE
                // Blocks focus in the slots and on the back button, so the D-pad stays on the
                // overlay's buttons until hideOverlay.
                setFocusEnabled(false)
            }

            // Controls start GONE; startStream makes them VISIBLE, and stopStream hides them
            // again.
            slot.controls.visibility = View.GONE

            // Focus scale feedback on the OSD controls
            FocusHelper.applyFocusScale(slot.btnMute, scale = 1.1f, elevationDp = 10f)
            FocusHelper.applyFocusScale(slot.btnSettings, scale = 1.1f, elevationDp = 10f)
            FocusHelper.applyFocusScale(slot.btnSwap, scale = 1.1f, elevationDp = 10f)
            FocusHelper.applyFocusScale(slot.btnRemove, scale = 1.1f, elevationDp = 10f)
            FocusHelper.applyFocusScale(slot.btnSubtitle, scale = 1.1f, elevationDp = 10f)
        }


        // The overlay maps top to TWO_EQUAL, left to ONE_PLUS_THREE and right to GRID_2X2; bottom
        // only closes it. Every choice closes the overlay, which gives focus back to the slots.
        binding.btnTop.setOnClickListener {
            applyLayoutMode(LayoutMode.TWO_EQUAL)
            hideOverlay()
        }
        binding.btnLeft.setOnClickListener {
            applyLayoutMode(LayoutMode.ONE_PLUS_THREE)
            hideOverlay()
        }
        binding.btnRight.setOnClickListener {
            applyLayoutMode(LayoutMode.GRID_2X2)
            hideOverlay()
        }
        binding.btnBottom.setOnClickListener {
            hideOverlay()
        }

        FocusHelper.applyFocusScale(binding.btnTop, scale = 1.1f, elevationDp = 10f)
        FocusHelper.applyFocusScale(binding.btnLeft, scale = 1.1f, elevationDp = 10f)
        FocusHelper.applyFocusScale(binding.btnRight, scale = 1.1f, elevationDp = 10f)
        FocusHelper.applyFocusScale(binding.btnBottom, scale = 1.1f, elevationDp = 10f)

        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(audioToggleFocusListener)
    }

    /**
     * When D-pad focus lands on any slot's swap or mute button, that slot becomes the audible one.
     * The four slots share the same view ids, so the id test only filters candidates, and the
     * identity comparison finds the slot.
     */
    private val audioToggleFocusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        if (newFocus != null) {
            val hittingValidControl = newFocus.id == com.synolix.nnland.R.id.btn_swap ||
                    newFocus.id == com.synolix.nnland.R.id.btn_mute
            if (hittingValidControl) {
                for (i in 0..3) {
                    val slot = slots[i] ?: continue
                    if (newFocus == slot.btnSwap || newFocus == slot.btnMute) {
                        selectIndex(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Each slot gets its own fragment tag, e.g. slot 2 shows as "pick-2". The callback carries the
     * index so the chosen stream goes back to that slot.
     */
    private fun showPicker(index: Int) {
        val sheet = LiveChannelsFragment()
        sheet.listener = app.multiscreen.StreamSelectedCallback(this, index)
        sheet.show(supportFragmentManager, "pick-$index")
    }
    /**
     * After onStop has released the engines, this rebuilds every slot that still has a stream. On
     * the first start all streams are null, so nothing starts.
     */
    override fun onStart() {
        super.onStart()
        for (i in 0..3) {
            val stream = streams[i]
            if (stream != null && engines[i] == null) {
                startStream(i, stream)
            }
        }
        // Select the first filled slot if none is selected yet
        val first = (0 until 4).firstOrNull { streams[it] != null }
        // E.g. with streams in slots 1 and 3 and nothing selected, slot 1 becomes audible; an
        // existing selection is kept.
        if (first != null && selectedIndex < 0) selectIndex(first)
    }

    override fun onPause() {
        super.onPause()
        // Pauses every engine, including slots the user muted or paused; the flag tells onResume
        // these pauses came from the lifecycle.
        engines.forEach { it?.pause() }
        lifecyclePaused = true
    }

    override fun onResume() {
        super.onResume()
        // Only engines paused by onPause are played again, except slots the user paused; after
        // onStop, onStart has already started fresh ones.
        if (!lifecyclePaused) return
        lifecyclePaused = false
        engines.forEachIndexed { i, eng -> if (!paused[i]) eng?.play() }
    }

    /**
     * onPause always runs before onStop, so the flag is cleared here; otherwise onResume would
     * call play on engines that onStart has just built.
     */
    override fun onStop() {
        super.onStop()
        lifecyclePaused = false
        engines.forEachIndexed { i, eng ->
            eng?.release()
            engines[i] = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending auto-hide task so none runs after destruction; engines already
        // released in onStop are null and skipped.
        handler.removeCallbacksAndMessages(null)
        engines.forEachIndexed { i, eng ->
            eng?.release()
            engines[i] = null
        }
    }

    // ── Back key ──────────────────────────────────────────────────────────────
    override fun onBackPressed() {
        // Back first closes the layout overlay, which restores focus; only a second press leaves
        // the screen.
        if (binding.overlay.visibility == View.VISIBLE) {
            hideOverlay()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Rebuilds the slot constraints for the mode and stores it in layoutMode. Slots 2 and 3 are
     * stopped in TWO_EQUAL because they are set GONE there and would otherwise keep playing
     * unseen.
     */
    private fun applyLayoutMode(mode: LayoutMode) {
        // When switching to 2-channel mode, stop any active streams in slots 2 & 3
        if (mode == LayoutMode.TWO_EQUAL) {
            for (i in 2..3) {
                if (streams[i] != null) {
                    stopStream(i)
                }
            }
        }

        layoutMode = mode
        val root = binding.root
        val set = ConstraintSet()
        set.clone(root)

        // 2 dp in pixels, truncated: at density 2.75 that is 5.5, which becomes 5 px.
        val marginPx = (2f * resources.displayMetrics.density).toInt()

        // Position the center guidelines based on the selected layout mode
        set.setGuidelinePercent(R.id.guideline_vert, 0.5f)

        // In ONE_PLUS_THREE the big top slot takes 60% of the height. guideline_horiz1 and
        // guideline_horiz2 are not moved here, so the bottom-row split keeps the percent the
        // layout gives them.
        val horizRatio = if (mode == LayoutMode.ONE_PLUS_THREE) 0.6f else 0.5f
        set.setGuidelinePercent(R.id.guideline_horiz, horizRatio)

        when (mode) {
            // Each slot sits between parent edges and the two centre guidelines; for a guideline,
            // its START and END sides are the same line.
            LayoutMode.GRID_2X2 -> {
                // Top-Left (Slot 0)
                constrainSlot(set, marginPx, R.id.slot0,
                    ConstraintSet.PARENT_ID, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    R.id.guideline_vert, ConstraintSet.START,
                    R.id.guideline_horiz, ConstraintSet.TOP)

                // Top-Right (Slot 1)
                constrainSlot(set, marginPx, R.id.slot1,
                    R.id.guideline_vert, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                    R.id.guideline_horiz, ConstraintSet.TOP)

                // Bottom-Left (Slot 2)
                constrainSlot(set, marginPx, R.id.slot2,
                    ConstraintSet.PARENT_ID, ConstraintSet.START,
                    R.id.guideline_horiz, ConstraintSet.BOTTOM,
                    R.id.guideline_vert, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                // Bottom-Right (Slot 3)
                constrainSlot(set, marginPx, R.id.slot3,
                    R.id.guideline_vert, ConstraintSet.END,
                    R.id.guideline_horiz, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            LayoutMode.TWO_EQUAL -> {
                // Left
                constrainSlot(set, marginPx, R.id.slot0,
                    ConstraintSet.PARENT_ID, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    R.id.guideline_vert, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                // Right
                constrainSlot(set, marginPx, R.id.slot1,
                    R.id.guideline_vert, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                // Slots 2 and 3 keep their previous constraints and are only hidden; constrainSlot
                // makes them visible again in the other modes.
                set.setVisibility(R.id.slot2, ConstraintSet.GONE)
                set.setVisibility(R.id.slot3, ConstraintSet.GONE)
            }
            LayoutMode.ONE_PLUS_THREE -> {
                // Top (Big)
                constrainSlot(set, marginPx, R.id.slot0,
                    ConstraintSet.PARENT_ID, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                    R.id.guideline_horiz, ConstraintSet.TOP)

                // Bottom-Left
                constrainSlot(set, marginPx, R.id.slot1,
                    ConstraintSet.PARENT_ID, ConstraintSet.START,
                    R.id.guideline_horiz, ConstraintSet.BOTTOM,
                    R.id.guideline_horiz1, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                // Bottom-Middle
                constrainSlot(set, marginPx, R.id.slot2,
                    R.id.guideline_horiz1, ConstraintSet.END,
                    R.id.guideline_horiz, ConstraintSet.BOTTOM,
                    R.id.guideline_horiz2, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                // Bottom-Right
                constrainSlot(set, marginPx, R.id.slot3,
                    R.id.guideline_horiz2, ConstraintSet.END,
                    R.id.guideline_horiz, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
        }

        // Applying to root animates nothing; the new positions take effect on the next layout
        // pass.
        set.applyTo(root)
    }

    // ── Playback lifecycle per slot ───────────────────────────────────────────

    private fun startStream(index: Int, stream: LiveStream) {
        // Without a bound slot, the stream is not stored either.
        val slot = slots[index] ?: return
        // Stored first, because the play coroutine and MediaEngine.play both check that this exact
        // stream is still in the slot.
        streams[index] = stream

        slot.placeholder.visibility  = View.GONE
        slot.playerView.visibility   = View.VISIBLE
        slot.label.visibility        = View.VISIBLE
        slot.label.text              = stream.name
        slot.loader.visibility       = View.VISIBLE
        slot.controls.visibility     = View.VISIBLE

        pendingStop[index] = false
        slot.btnRemove.setImageResource(com.synolix.nnland.R.drawable.baseline_close_24)

        // The controls were made VISIBLE just above, so this fades them to alpha 0 and turns their
        // buttons' clicks off.
        setControlsVisible(index, false)  // hide OSD overlay

        updateSlotTint(index)

        // Picking a new channel for a filled slot releases the old engine before a new one takes
        // its place.
        engines[index]?.release()
        retryCounts[index] = 0

        // Initialize MediaEngine for this slot
        val eng = MediaEngine(this, slot.playerView, slot.videoLayout)
        // The callback hides the loader only while this engine still owns the slot, so a late
        // callback from a replaced engine changes nothing.
        eng.listener = app.multiscreen.SlotRetryCallback(this, index, eng) {
            if (engines[index] === eng) slots[index]?.loader?.visibility = View.GONE
        }
        engines[index] = eng

        // Start playback for this slot
        lifecycleScope.launch {
            val current = streams[index] ?: return@launch
            if (engines[index] === eng) eng.play(current)
        }
    }

    private fun stopStream(index: Int) {
        // Releases before dropping the reference, and detaches the player from its view, so the
        // slot holds nothing of the old stream.
        engines[index]?.release()
        engines[index] = null
        streams[index] = null

        slots[index]?.let { slot ->
            slot.playerView.setPlayer(null)
            slot.placeholder.visibility  = View.VISIBLE
            slot.playerView.visibility   = View.GONE
            slot.label.visibility        = View.GONE
            slot.loader.visibility       = View.GONE
            slot.controls.visibility     = View.GONE
        }

        hideRunnables[index]?.let { handler.removeCallbacks(it) }
        pendingStop[index] = false

        // Clearing the selected slot leaves no slot selected; no other slot is picked until the
        // user selects one.
        if (selectedIndex == index) {
            selectedIndex = -1
            focusedIndex = -1
        }
    }

    // ── Selection ─────────────────────────────────────────────────────────────

    private fun selectIndex(index: Int) {
        // Sets the selected slot to volume 1 and every other engine to 0, overriding any mute
        // toggles. It repaints the tint of all four slots, empty ones included. The coerceIn
        // cannot change 0 or 1.
        selectedIndex = index
        focusedIndex = index
        for (i in 0..3) {
            engines[i]?.let {
                val vol = if (i == selectedIndex) 1f else 0f
                it.volume = vol.coerceIn(0f, 1f)
                it.applyVolume()
            }
            updateSlotTint(i)
        }
    }


    // ── Auto-hide OSD overlays ────────────────────────────────────────────────

    private fun scheduleHide(index: Int) {
        // Shows the controls and cancels any earlier hide. Only in touch mode is a new hide posted
        // after 3 s, e.g. taps at 0 s and 2 s hide them at 5 s; with a D-pad they stay shown.
        setControlsVisible(index, true)
        hideRunnables[index]?.let { handler.removeCallbacks(it) }
        if (slots[index]?.controls?.isInTouchMode == true) {
            val r = Runnable { setControlsVisible(index, false) }
            hideRunnables[index] = r
            handler.postDelayed(r, 3000L)
        }
    }

    /**
     * Fades a slot's OSD controls in or out while they are shown and
     * toggles whether their buttons react to clicks.
     */
    private fun setControlsVisible(index: Int, visible: Boolean) {
        val slot = slots[index] ?: return
        // Only acts while the controls are VISIBLE, so an empty slot (controls GONE) is untouched.
        // Fading to alpha 0 leaves them VISIBLE.
        if (slot.controls.visibility == View.VISIBLE) {
            slot.controls.animate()
                .alpha(if (visible) 1f else 0f)
                .setDuration(150)
                .start()
            // Buttons only react while the controls are shown
            slot.btnSettings.isClickable = visible
            slot.btnRemove.isClickable = visible
            slot.btnSwap.isClickable = visible
            slot.btnMute.isClickable = visible
        }
    }

    // ── Volume and OSD helpers ────────────────────────────────────────────────

    private fun setFocusEnabled(enabled: Boolean) {
        // FOCUS_BLOCK_DESCENDANTS keeps every button inside a slot frame from taking focus.
        val desc = if (enabled) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
        for (i in 0..3) {
            val slot = slots[i] ?: continue
            slot.frame.descendantFocusability = desc
            slot.frame.isFocusable = enabled
        }
        binding.backButton.isFocusable = enabled
    }

    private fun hideOverlay() {
        binding.overlay.visibility = View.GONE
        setFocusEnabled(true)
    }

    private fun updateSlotTint(index: Int) {
        // The selected slot's swap button takes the theme's primary colour, and the others a fixed
        // colour; the colour is resolved before the null check.
        val tint = if (index == selectedIndex) {
            ThemeColors.resolveColor(this, R.attr.colorPrimary)
        } else {
            ContextCompat.getColor(this, R.color.guide_time_text)
        }
        val slot = slots[index] ?: return
        (slot.btnSwap as ImageButton?)?.setColorFilter(tint)
    }

    // ── The slot API of the Java slot helpers (click, long-press, focus, pick) ──
    fun assignStream(index: Int, stream: LiveStream) = startStream(index, stream)
    /**
     * These public wrappers give the slot helper classes access to the private slot methods.
     */
    fun focusSlot(index: Int) = selectIndex(index)
    fun openSlot(index: Int) = showPicker(index)
    /** Shows the slot's controls (and hides them again after 3 s in touch mode). */
    fun refreshSlot(index: Int) = scheduleHide(index)
    fun clearSlot(index: Int) = stopStream(index)
    /** Marks whether focus is inside the slot's controls. */
    fun setSlotFocus(index: Int, focused: Boolean) {
        // Only changes the frame's activated state; selection and volumes stay as they are.
        slots[index]?.frame?.isActivated = focused
    }
    fun setLayoutMode(mode: LayoutMode) {
        // Only stores the mode; nothing moves until applyLayout is called.
        layoutMode = mode
    }
    /**
     * Re-applies the stored mode; in TWO_EQUAL every call stops slots 2 and 3 again.
     */
    fun applyLayout() = applyLayoutMode(layoutMode)
    /** The slots and the back button take focus only while the layout panel is closed. */
    fun setToolbarVisible(visible: Boolean) = setFocusEnabled(visible)

    /** The focus scale of the OSD buttons (app.catalog.FocusHelper), with the arguments named. */
    object FocusHelper {
        // Inside this class the unqualified name FocusHelper resolves to this object, which passes
        // every call on to the catalog helper unchanged.
        fun applyFocusScale(view: View, scale: Float, elevationDp: Float) =
            app.catalog.FocusHelper.applyFocusScale(view, scale, elevationDp)
    }

    /** Plays [stream] in this slot engine: builds its live URL from the session and opens it. */
    private suspend fun MediaEngine.play(stream: LiveStream) {
        // Finds this engine's slot by searching the engines array. A released engine gives -1, and
        // a replaced stream fails the identity check, so a stale engine loads nothing.
        val index = engines.indexOf(this)
        if (index >= 0 && streams[index] === stream) loadStreamUrl(index, this)
    }

    /** Opens [url] in the engine [engineId] ("vlc" or "exo"); [autoPlay] plays it as a live stream. */
    fun MediaEngine.open(url: String, engineId: String, autoPlay: Boolean) = open(url, engineId, autoPlay)

    /**
     * The slot's stream settings: its audio tracks (when it has any) and the picture fit (fit,
     * 4:3, fill, zoom).
     */
    private fun MediaEngine.showQualityDialog() {
        val engine = this
        // Elements of audioTracks that are not TrackInfo are dropped, so only real tracks get a
        // row.
        val tracks = (audioTracks as List<*>).filterIsInstance<app.player2.TrackInfo>()
        val fits = intArrayOf(R.string.multiscreen_fit, R.string.multiscreen_fit_4_3, R.string.multiscreen_fill, R.string.multiscreen_zoom)
        // The tracks come first and the four fit choices after them. E.g. with 2 tracks there are
        // 6 rows, and row 3 calls setAspectMode(1), which is 4:3.
        val labels = tracks.map { getString(R.string.multiscreen_audio_track, it.name) } + fits.map { getString(it) }
        // The activity is named explicitly because inside this extension `this` is the engine.
        androidx.appcompat.app.AlertDialog.Builder(this@MultiScreenActivity)
            .setTitle(R.string.multiscreen_stream_settings)
            .setItems(labels.toTypedArray()) { _, which ->
                if (which < tracks.size) engine.setAudioTrack(tracks[which].id) else engine.setAspectMode(which - tracks.size)
            }
            .show()
    }
}

/*
 * Plays one item at a time from the launch intent's extras, then moves along a playlist of
 * channels or episodes. onCreate builds the binding and a MediaEngine whose events arrive in
 * EngineListener, and it binds each control to a numbered PlayerClickListener or
 * PlayerActionRunnable action. startPlayback opens the current streamId. playStream, stepChannel
 * and playNextInPlaylist change that id using playlistIds, playlistNames and playlistIndex, which
 * loadLiveChannels fills for live playback and loadSeriesPlaylist for series. Watch progress is
 * saved when the item changes, on pause and at the end, but not while a resume seek is pending.
 * onPause and onResume share lifecyclePaused, so only a pause made by onPause is undone.
 */
package com.synolix.nnland.ui.player

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.media3.common.C
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiService
import api.BackendApi
import api.TmdbApi
import app.catalog.CategoryFilter
import app.catalog.EdgeSwipeDetector
import app.data.dao.LiveStreamDao
import app.data.dao.SeriesItemDao
import app.data.dao.UserHistoryDao
import app.data.dao.VodStreamDao
import app.databinding.PlayerBinding
import app.pairing.GeneratedHiltActivity
import app.player.AutoHideController
import app.player.CategoryChipBuilder
import app.player.EpgTitleUpdater
import app.player.EpisodeAdapter
import app.player.EpisodeRef
import app.player.EpisodeSelectHandler
import app.player.Choice
import app.player.PlaybackProgressLoop
import app.player.PlayerActionRunnable
import app.player.PlayerClickListener
import app.player.PlayerValueProvider
import app.player.ResumePositionLoader
import app.player.StreamCacheStarter
import app.player.StringSelectListener
import app.player.TickerTextLoader
import app.player.TrackSelectListener
import app.player.WatchHistorySaver
import app.player.animateFloatingTexts
import app.player.fetchSeriesInfo
import app.player.loadChannelLogo
import app.player.loadSeriesTitle
import app.player.loadVodInfo
import app.player.saveScaleMode
import app.player.streamStart
import app.player.updateProgress
import app.player2.MediaEngine
import app.player2.PlayerCallback
import app.ui.callbacks.FocusChangeHandler
import com.google.android.material.chip.Chip
import com.synolix.nnland.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.SettingsStore

/**
 * Full-screen player for live channels, movies, series episodes, catch-up URLs and radio. The
 * helpers in app.player do most of the work; this class holds their shared state. Fields read from
 * Java are @JvmField.
 */
@AndroidEntryPoint
class PlayerActivity : GeneratedHiltActivity(2) {

    // Injected by ActivityInjector case 14 under these names.
    lateinit var settingsStore: SettingsStore
    /**
     * Read by loadLiveChannels: every live stream when the category is null or blank, otherwise
     * that category's streams.
     */
    lateinit var liveRepository: LiveStreamDao
    lateinit var categoryFilter: CategoryFilter
    /** The user-history DAO (ActivityInjector fills it under this name). */
    lateinit var reminderRepository: UserHistoryDao
    lateinit var vodRepository: VodStreamDao
    lateinit var seriesRepository: SeriesItemDao
    lateinit var apiService: ApiService
    lateinit var tmdbApi: TmdbApi
    lateinit var goplayApi: BackendApi

    lateinit var binding: PlayerBinding
    /**
     * Set in onCreate and nulled in onDestroy after release; every use in this class goes through
     * a null check, so each such call does nothing once the engine is released.
     */
    @JvmField var playerController: MediaEngine? = null

    /**
     * Zero when the intent has no stream_id; playStream ignores a request for the id that is
     * already playing.
     */
    @JvmField var streamId = 0
    @JvmField var streamName = ""
    @JvmField var categoryId: String? = null
    /**
     * Computed once by PlayerValueProvider case 2; the branches here test for "live", "vod" and
     * "series", and any other value runs none of them.
     */
    val contentType: String by lazy { PlayerValueProvider(this, 2).invoke() as String }
    /** container_ext of the current item; read each time, as the next episode rewrites the extra. */
    @JvmField val liveLazy: Lazy<String?> = object : Lazy<String?> {
        override val value: String? get() = PlayerValueProvider(this@PlayerActivity, 3).invoke() as String?
        override fun isInitialized() = true
    }
    /**
     * onCreate reads it once to decide whether to start the floating-note animation.
     */
    val isRadio: Boolean by lazy { PlayerValueProvider(this, 4).invoke() as Boolean }
    @JvmField val aspectController: Lazy<AutoHideController> = lazy { PlayerValueProvider(this, 1).invoke() as AutoHideController }
    /**
     * Created on the first touch that reaches the swipe check in dispatchTouchEvent.
     */
    private val swipeDetector: EdgeSwipeDetector by lazy { PlayerValueProvider(this, 0).invoke() as EdgeSwipeDetector }
    val isTv: Boolean by lazy { PlayerValueProvider(this, 6).invoke() as Boolean }
    val audioManager: AudioManager by lazy { PlayerValueProvider(this, 7).invoke() as AudioManager }

    /**
     * These defaults hold until loadPreferences overwrites them from the settings store.
     */
    @JvmField var playerEngine = "exo"
    @JvmField var streamFormat = "m3u8"
    @JvmField var hwAccelMode = "auto"
    @JvmField var audioLangPref = "auto"
    @JvmField var subtitlePref: String? = null
    @JvmField var autoplayNext = true

    @JvmField var pipEnabled = false
    @JvmField var controlsLocked = false
    /**
     * onKeyDown reads it: while it is false, any key but Back shows the controls again.
     */
    @JvmField var controlsVisible = true
    @JvmField var episodeNavVisible = false
    @JvmField var sidePanelOpen = false
    /**
     * hideSidePanel writes it together with sidePanelOpen.
     */
    @JvmField var isFocusLocked = false
    /**
     * The seek bar's listener sets it when a touch drag starts and clears it when the drag ends.
     */
    @JvmField var isUserSeeking = false
    @JvmField var epgEnabled = false
    @JvmField var hintShown = false
    @JvmField var overlayShown = false
    /**
     * Set by playNextInPlaylist before it switches items; onEnded returns early while it is true.
     */
    @JvmField var nextQueued = false
    @JvmField var channelListVisible = false

    /**
     * Applied and cleared by applyPendingSeek once the engine reports a duration;
     * saveWatchProgress saves nothing while it is set.
     */
    @JvmField var pendingSeekMs: Long? = null
    /** Last nonzero playback position (ms). */
    @JvmField var lastTimestamp = 0L
    /** Duration of the current item (ms), as the progress loop last read it. */
    @JvmField var startTime = 0L
    /**
     * Kept in 0..3: loadPreferences clamps the stored value and cycleScaleMode wraps it.
     */
    @JvmField var scaleMode = 0

    /**
     * playlistIds and playlistNames match by index; playlistIndex is -1 when streamId is not among
     * the ids.
     */
    @JvmField var playlistIds = IntArray(0)
    @JvmField var playlistNames: List<String> = emptyList()
    @JvmField var playlistIndex = -1
    /**
     * The season whose episodes refreshSeasonList shows; loadSeriesPlaylist starts it at the
     * playing episode's season.
     */
    @JvmField var selectedSeason = 0
    @JvmField var episodeAdapter: EpisodeAdapter? = null
    @JvmField var channelAdapter: EpisodeAdapter? = null
    /** All episodes of the series being played, in play order (season, then episode number). */
    @JvmField var seriesEpisodes: List<EpisodeRef> = emptyList()
    /** Container extension per episode id. */
    @JvmField var episodeExts: Map<Int, String?> = emptyMap()


    /**
     * A single instance, so showControls can remove the pending hide before posting a new one.
     */
    private val hideControls = PlayerActionRunnable(this, 10)
    /** The up-next loop ends once it advances, so each item gets its own. */
    private var progressLoop: Job? = null
    /** True while playback is held paused by onPause and not yet played again by onResume. */
    private var lifecyclePaused = false

    companion object {
        @JvmStatic
        fun startLive(context: Context, streamId: Int, name: String) {
            context.startActivity(Intent(context, PlayerActivity::class.java)
                .putExtra("kind", "live").putExtra("stream_id", streamId).putExtra("stream_name", name).newTaskOutside(context))
        }

        /** Plays a ready URL (catch-up / timeshift): a recording, played once, then the player closes. */
        @JvmStatic
        fun startUrl(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, PlayerActivity::class.java)
                .putExtra("kind", "catchup").putExtra("preset_url", url).putExtra("stream_name", title).newTaskOutside(context))
        }

        /** Started from a service, receiver or the application (a reminder), the player needs a task of its own. */
        private fun Intent.newTaskOutside(context: Context): Intent =
            if (context is android.app.Activity) this else addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /**
         * Gives Java callers the suspend member of the same name.
         */
        @JvmStatic
        suspend fun fetchEpisodePlot(activity: PlayerActivity, seriesId: Int, episodeId: Int): String? =
            activity.fetchEpisodePlot(seriesId, episodeId)

        /** Loads the channel list of [categoryId] into the side list. */
        @JvmStatic
        suspend fun loadLiveChannels(activity: PlayerActivity, categoryId: String?) {
            // The category is recorded before loading, even when the load then fails.
            activity.categoryId = categoryId
            val dao = activity.liveRepository
            // Any DAO failure yields an empty list, which leaves the side list empty rather than
            // showing an error.
            val streams = runCatching {
                if (categoryId.isNullOrBlank()) dao.getAllLiveStreams() else dao.getLiveStreamsByCategory(categoryId)
            }.getOrDefault(emptyList())
            val refs = ArrayList(streams.map { EpisodeRef(it.streamId, 0, it.name, it.streamIcon) })
            // Only live playback takes this list as its playlist; for other kinds the side list
            // changes but stepping keeps the current playlist.
            if (activity.contentType == "live") {
                activity.playlistIds = refs.map { it.id }.toIntArray()
                activity.playlistNames = refs.map { it.title }
                // -1 when the playing channel is not in this category; stepChannel then counts
                // from the first entry.
                activity.playlistIndex = activity.playlistIds.indexOf(activity.streamId)
            }
            // Channel picks use EpisodeSelectHandler case 1, and the episode navigator uses case
            // 0.
            val adapter = EpisodeAdapter(refs, null, EpisodeSelectHandler(activity, 1))
            adapter.selectedId = activity.streamId
            activity.channelAdapter = adapter
            activity.binding.channelList.adapter = adapter
        }

        /** Reads the player settings (engine per content kind, format, decoding, languages). */
        @JvmStatic
        suspend fun loadPreferences(activity: PlayerActivity) {
            val p = activity.settingsStore
            // A blank kind reads the live keys; for "vod" the engine is resolved by
            // getPreferredPlayer from "player.vod" and "srv.player.vod".
            val kind = activity.contentType.ifBlank { "live" }
            activity.playerEngine = p.getPreferredPlayer("player.$kind", "srv.player.$kind")
            // The server's "srv.stream_type" is used only when the user key is absent; a stored
            // but blank user value gives "m3u8", as does both keys missing.
            activity.streamFormat = (p.getSetting("settings.stream_type") ?: p.getSetting("srv.stream_type")).orEmpty().ifBlank { "m3u8" }
            activity.hwAccelMode = p.getSetting("player.hw_accel").orEmpty().ifBlank { "auto" }
            activity.audioLangPref = p.getSetting("player.audio_lang").orEmpty().ifBlank { "auto" }
            // Null when unset, blank or "off".
            activity.subtitlePref = p.getSetting("player.sub_lang")?.takeIf { it.isNotBlank() && it != "off" }
            // Picture-in-picture is on only for the exact text "true"; autoplay stays on unless
            // the stored text is exactly "false".
            activity.pipEnabled = p.getSetting("player.pip_enabled") == "true"
            activity.autoplayNext = p.getSetting("player.autoplay_next") != "false"
            // A missing or non-numeric value gives 0, and numbers are clamped: "7" gives 3 and
            // "-2" gives 0.
            activity.scaleMode = p.getSetting("player.scale_mode")?.toIntOrNull()?.coerceIn(0, 3) ?: 0
        }

        /** Seeks to a pending resume position once the engine knows the duration. */
        @JvmStatic
        fun applyPendingSeek(activity: PlayerActivity) {
            // Called from both onReady and onTracksChanged; the target is cleared before seeking,
            // so whichever call first sees a positive duration applies it, and later calls return
            // here.
            val target = activity.pendingSeekMs ?: return
            val ctrl = activity.playerController ?: return
            // While the duration is unknown (0 or less), the target stays pending for the next
            // call.
            if (ctrl.duration <= 0) return
            activity.pendingSeekMs = null
            ctrl.seekTo(target)
        }

        @JvmStatic
        fun decodeBase64(activity: PlayerActivity, value: String?): String? {
            if (value.isNullOrBlank()) return value
            return try {
                // Only text made wholly of the Base64 alphabet, padding and line breaks is
                // decoded; a title with a space or a dash fails the pattern and is returned as is,
                // as is any text the decoder rejects.
                if (!Regex("^[A-Za-z0-9+/=\\n\\r]+$").matches(value)) value
                else String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
            } catch (_: Throwable) {
                value
            }
        }

        /** h:mm:ss, or m:ss under an hour. */
        @JvmStatic
        fun formatTime(ms: Long): String {
            // Negative input counts as zero, and milliseconds are truncated to whole seconds:
            // 3,725,400 ms gives 3725 s, so 1 h, 2 min and 5 s, shown as "1:02:05"; 65,000 ms
            // gives "1:05".
            val total = (ms.coerceAtLeast(0) / 1000)
            val h = total / 3600
            val m = (total % 3600) / 60
            val s = total % 60
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
            else String.format(Locale.US, "%d:%02d", m, s)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before anything else, because the listeners, posted actions and
        // coroutines below all read it.
        val b = PlayerBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        streamId = intent.getIntExtra("stream_id", 0)
        streamName = intent.getStringExtra("stream_name").orEmpty()
        categoryId = intent.getStringExtra("category_id")

        // The engine gets both the player view and the VLC layout, and its events go to an
        // EngineListener.
        playerController = MediaEngine(this, b.playerView, b.vlcLayout).also { it.listener = EngineListener() }

        // Each view maps to a PlayerClickListener action number; the player view and the overlay
        // button share action 12.
        val clicks = mapOf(
            b.backButton to 0, b.seventhControlButton to 19, b.firstControlButton to 2, b.fourthControlButton to 3,
            b.secondControlButton to 4, b.thirdControlButton to 5, b.fifthControlButton to 6, b.episodeNavClose to 8,
            b.nextButton to 9, b.retryButton to 10, b.cancelNextButton to 11, b.overlayButton to 12,
            b.channelUpButton to 13, b.channelDownButton to 14, b.playPauseButton to 15, b.centerButton to 16,
            b.rewindButton to 17, b.forwardButton to 18, b.channelListClose to 20, b.sixthControlButton to 21, b.playerView to 12,
        )
        for ((view, action) in clicks) view.setOnClickListener(PlayerClickListener(this, action))
        b.seekBar.onFocusChangeListener = FocusChangeHandler(2, this)
        b.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is per mille of the duration held in startTime: with startTime at
                // 600,000 ms, progress 250 shows 150,000 ms, "2:30". Changes made by code are not
                // echoed to the text.
                if (fromUser) b.positionText.text = formatTime(startTime * progress / 1000)
            }
            override fun onStartTrackingTouch(bar: SeekBar) { isUserSeeking = true }
            override fun onStopTrackingTouch(bar: SeekBar) {
                isUserSeeking = false
                // Seeks once, on release, with the same per-mille scaling; dragging alone only
                // moves the text.
                playerController?.seekTo(startTime * bar.progress / 1000)
            }
        })
        b.channelList.layoutManager = LinearLayoutManager(this)
        b.episodeNavList.layoutManager = LinearLayoutManager(this)
        b.sixthControlButton.visibility = if (contentType == "live") View.VISIBLE else View.GONE
        b.fifthControlButton.visibility = if (contentType == "series") View.VISIBLE else View.GONE

        updateTitles()
        // Posted to the view's queue, so actions 6 and 12 run after onCreate has returned.
        b.playerView.post(PlayerActionRunnable(this, 6))
        b.playerView.post(PlayerActionRunnable(this, 12))
        // Progress updates and stream caching start for every kind; the kind-specific loaders
        // follow.
        lifecycleScope.launch { updateProgress() }
        lifecycleScope.launch { StreamCacheStarter(this@PlayerActivity).start() }
        // For series, the playlist is built before the title is loaded, both in the same
        // coroutine.
        when (contentType) {
            "live" -> {
                // Failures in chip building or the ticker are swallowed, so that part stays empty
                // and playback goes on.
                lifecycleScope.launch { runCatching { CategoryChipBuilder(this@PlayerActivity).build() } }
                lifecycleScope.launch { runCatching { TickerTextLoader(this@PlayerActivity).load() } }
            }
            "vod" -> lifecycleScope.launch { loadVodInfo() }
            "series" -> lifecycleScope.launch { loadSeriesPlaylist(); loadSeriesTitle(intent.getIntExtra("parent_id", 0)) }
        }
        // Movies and episodes open with their info banner.
        if (contentType == "vod" || contentType == "series") b.playerView.post(PlayerActionRunnable(this, 11))
        // Radio playback also starts a floating-notes animation over the player in its own
        // coroutine.
        if (isRadio) {
            lifecycleScope.launch {
                animateFloatingTexts(b.floatingLayer, b.floatingAnchor, this@PlayerActivity,
                    listOf("♪", "♫", "♬"), intArrayOf(0xFFFFFFFF.toInt(), 0xFF4FC3F7.toInt(), 0xFFFFC107.toInt()))
            }
        }
        // Shows the controls with the 4-second auto-hide, so they appear at start and then hide.
        showControls(true)
    }

    /** Opens the current stream and, for movies and episodes, resumes from history. */
    fun startPlayback() {
        // Clears any error left from the previous attempt, so retries and item changes start from
        // the buffering state.
        binding.errorText.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
        binding.bufferingIndicator.visibility = View.VISIBLE
        // The previous item's loop is cancelled first; only series create a new one, so for other
        // kinds progressLoop becomes null.
        progressLoop?.cancel()
        val loop = if (contentType == "series") lifecycleScope.launch(start = CoroutineStart.LAZY) { PlaybackProgressLoop(this@PlayerActivity).run(this) } else null
        progressLoop = loop
        lifecycleScope.launch {
            streamStart()
            // The up-next countdown is for episodes; a movie just ends (onEnded closes the player).
            // It starts once the new item is open: before, the engine still holds the old one at its end.
            loop?.start()
            if (contentType == "vod" || contentType == "series") ResumePositionLoader(this@PlayerActivity).load()
            if (contentType == "live") {
                // Captured at this point, so a later channel switch does not change which
                // channel's logo and EPG title are loaded.
                val id = streamId
                // The logo and the EPG title load in parallel child coroutines, and failures in
                // either are swallowed.
                launch { runCatching { loadChannelLogo(id) } }
                launch { runCatching { EpgTitleUpdater(id, this@PlayerActivity).update() } }
            }
        }
    }

    /** Plays another channel or episode by id. */
    fun playStream(id: Int) {
        if (id == streamId) return
        // Saves the outgoing item before streamId changes, because saveWatchProgress reads
        // streamId.
        saveWatchProgress()
        // Closes the up-next panel and clears the cancelled-countdown state for the new item.
        hideSidePanel(false)
        streamId = id
        val idx = playlistIds.indexOf(id)
        playlistIndex = idx
        // Takes the name from the playlist when the id is in it; otherwise the old name stays.
        if (idx >= 0) streamName = playlistNames.getOrElse(idx) { streamName }
        episodeAdapter?.setSelectedId(id)
        channelAdapter?.setSelectedId(id)
        if (contentType == "series") {
            // Rewritten in the intent so liveLazy reads the new episode's container extension.
            intent.putExtra("container_ext", episodeExts[id])
            // The banner's plot is the playing episode's own.
            lifecycleScope.launch { loadSeriesTitle(intent.getIntExtra("parent_id", 0)) }
        }
        updateTitles()
        // Started last, once the id, name, selection and extension all describe the new item.
        startPlayback()
    }

    fun stepChannel(step: Int) {
        if (playlistIds.isEmpty()) return
        val base = if (playlistIndex < 0) 0 else playlistIndex
        // Wraps in both directions: with 5 entries at index 0, step -1 gives ((-1 % 5) + 5) % 5 =
        // 4; an index of -1 counts as 0.
        val next = ((base + step) % playlistIds.size + playlistIds.size) % playlistIds.size
        playStream(playlistIds[next])
    }

    /** Plays the next item of the playlist (next episode), or closes at its end. */
    fun playNextInPlaylist() {
        hideSidePanel(false)
        val next = playlistIndex + 1
        // Needs a known index and a following entry; otherwise a non-live item closes the player
        // and a live one does nothing.
        if (playlistIndex >= 0 && next < playlistIds.size) {
            if (contentType != "live") saveWatchProgress()
            nextQueued = true
            playStream(playlistIds[next])
        } else if (contentType != "live") {
            finish()
        }
    }

    fun hideSidePanel(userCancelled: Boolean) {
        binding.nextUpPanel.visibility = View.GONE
        // A cancelled countdown stays shown-once until the item changes.
        sidePanelOpen = userCancelled
        isFocusLocked = userCancelled
    }

    fun setPlaying(play: Boolean) {
        // With no engine nothing changes, and the icon is not updated either.
        val c = playerController ?: return
        if (play) c.play() else c.pause()
        updatePlayPauseIcon()
    }

    fun updatePlayPauseIcon() {
        // Shows the play icon when there is no engine.
        val playing = playerController?.isPlaying() == true
        binding.playPauseButton.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    fun seekBy(deltaMs: Long) {
        val c = playerController ?: return
        val dur = c.duration
        // Clamped to 0 and, when the duration is known, to the duration: at position 5,000 a delta
        // of -10,000 seeks to 0. With a duration of 0 or less there is no upper bound.
        var target = c.position + deltaMs
        if (target < 0) target = 0
        if (dur > 0 && target > dur) target = dur
        c.seekTo(target)
        showControls(true)
    }

    fun showControls(autoHide: Boolean) {
        val b = binding
        controlsVisible = true
        // Locked: the top bar stays hidden; the control row still shows so the lock can be undone.
        b.topBar.visibility = if (controlsLocked) View.GONE else View.VISIBLE
        b.controlBar.visibility = View.VISIBLE
        // The earlier hide is removed first, so each call restarts the 4-second countdown instead
        // of stacking hides.
        b.playerView.removeCallbacks(hideControls)
        if (autoHide) b.playerView.postDelayed(hideControls, 4000)
    }

    fun hideAllControls() {
        val b = binding
        controlsVisible = false
        b.topBar.visibility = View.GONE
        b.controlBar.visibility = View.GONE
        // A visible logo becomes INVISIBLE and keeps its space; a gone logo stays gone.
        if (b.channelLogoView.visibility == View.VISIBLE) b.channelLogoView.visibility = View.INVISIBLE
    }

    fun updateLockIcon() {
        binding.seventhControlButton.setImageResource(if (controlsLocked) android.R.drawable.ic_lock_lock else android.R.drawable.ic_lock_idle_lock)
        if (controlsLocked) binding.topBar.visibility = View.GONE
    }

    fun cycleScaleMode() {
        // Steps through 0, 1, 2, 3 and back to 0; the new mode is applied at once and saved in the
        // background.
        scaleMode = (scaleMode + 1) % 4
        applyScaleMode()
        lifecycleScope.launch { saveScaleMode() }
    }

    fun applyScaleMode() {
        playerController?.setAspectMode(scaleMode)
    }

    fun updateAspectRatio() {
        val b = binding
        // Portrait counts as the small layout; the aspect controller gets the view size and a 16:9
        // ratio.
        val small = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        aspectController.value.show(b.playerView.width, b.playerView.height, 16f / 9f, small)
    }

    fun showTrackDialog(type: Int, title: String, allowNone: Boolean) {
        val c = playerController ?: return
        // VLC tracks are offered by string id, with a null id for the off entry; other engines go
        // through ExoPlayer's track groups.
        if (c.engine.equals("vlc", ignoreCase = true)) {
            val isSpu = type == C.TRACK_TYPE_TEXT
            // Anything that is not a TrackInfo is dropped; an empty result shows a toast and no
            // dialog.
            val tracks = (if (isSpu) c.spuTracks else c.audioTracks).orEmpty().filterIsInstance<app.player2.TrackInfo>()
            if (tracks.isEmpty()) { Toast.makeText(this, R.string.player_no_tracks, Toast.LENGTH_SHORT).show(); return }
            val labels = mutableListOf<String>()
            val ids = mutableListOf<String?>()
            if (allowNone) { labels.add(getString(R.string.player_track_off)); ids.add(null) }
            // A track without a name is labelled by its id.
            tracks.forEach { labels.add(it.name ?: it.id); ids.add(it.id) }
            AlertDialog.Builder(this).setTitle(title)
                .setItems(labels.toTypedArray(), StringSelectListener(ArrayList(ids), isSpu, this, 0)).show()
            return
        }
        val player = c.exoPlayer ?: return
        // Only supported groups of the requested track type are offered.
        val groups = player.currentTracks.groups.filter { it.type == type && it.isSupported }
        if (groups.isEmpty()) { Toast.makeText(this, R.string.player_no_tracks, Toast.LENGTH_SHORT).show(); return }
        val choices = mutableListOf<Choice>()
        // The off entry uses group and track -1, and it shows as selected when this track type is
        // disabled.
        if (allowNone) choices.add(Choice(-1, -1, getString(R.string.player_track_off), type in player.trackSelectionParameters.disabledTrackTypes))
        groups.forEachIndexed { g, group ->
            repeat(group.length) { t ->
                val f = group.getTrackFormat(t)
                // Uses the label, then the language, then a dash when both are missing or blank.
                val label = f.label?.takeIf { it.isNotBlank() } ?: f.language?.takeIf { it.isNotBlank() } ?: "—"
                choices.add(Choice(g, t, label, group.isTrackSelected(t)))
            }
        }
        AlertDialog.Builder(this).setTitle(title)
            .setItems(choices.map { it.label }.toTypedArray(), TrackSelectListener(ArrayList(choices), player, type, ArrayList(groups), 0)).show()
    }

    fun showEpisodeNav(focus: Boolean) {
        val b = binding
        episodeNavVisible = true
        // The list is rebuilt before the panel shows, so it reflects selectedSeason and the
        // current stream.
        refreshSeasonList()
        b.episodeNav.alpha = 1f
        b.episodeNav.visibility = View.VISIBLE
        if (focus) b.episodeNavList.requestFocus()
    }

    fun hideEpisodeNav() {
        episodeNavVisible = false
        // The flag clears at once, while the view change is posted as action 5.
        binding.episodeNav.post(PlayerActionRunnable(this, 5))
    }

    /** Lists the episodes of [selectedSeason] in the episode navigator. */
    fun refreshSeasonList() {
        val b = binding
        // Builds a new adapter on each call, holding only the selected season's episodes and
        // marking the playing one.
        val refs = ArrayList(seriesEpisodes.filter { it.season == selectedSeason })
        val adapter = EpisodeAdapter(refs, intent.getStringExtra("cover"), EpisodeSelectHandler(this, 0))
        adapter.selectedId = streamId
        episodeAdapter = adapter
        b.episodeNavList.adapter = adapter
    }

    fun toggleChannelList() {
        if (channelListVisible) hideChannelList() else {
            channelListVisible = true
            binding.channelPanel.visibility = View.VISIBLE
            binding.channelList.requestFocus()
        }
    }

    fun hideChannelList() {
        channelListVisible = false
        binding.channelPanel.visibility = View.GONE
    }

    fun showInfoBanner() {
        val b = binding
        b.infoBanner.visibility = View.VISIBLE
        b.infoBanner.postDelayed({ b.infoBanner.visibility = View.GONE }, 5000)
    }

    fun updateTitles() {
        val b = binding
        b.titleText.text = streamName
        b.tvTitle.text = streamName
    }

    fun showError(message: String) {
        val b = binding
        b.bufferingIndicator.visibility = View.GONE
        b.errorText.text = message
        b.errorText.visibility = View.VISIBLE
        b.retryButton.visibility = View.VISIBLE
    }

    /** Saves the current position of a movie or episode to the watch history. */
    fun saveWatchProgress() {
        // Only movies and episodes are saved; live and any other kind return here.
        if (contentType != "vod" && contentType != "series") return
        // Until the resume seek is applied the position is not the viewer's.
        if (pendingSeekMs != null) return
        val c = playerController ?: return
        // When the engine reports 0 or less, the save falls back to the last nonzero position and
        // to the duration the progress loop read; with no position at all, nothing is saved.
        val pos = c.position.takeIf { it > 0 } ?: lastTimestamp
        val dur = c.duration.takeIf { it > 0 } ?: startTime
        if (pos <= 0) return
        val type = if (contentType == "vod") "vod" else "series_episode"
        // An episode is saved with its series id when parent_id is positive; movies and unknown
        // parents get null.
        val parent = if (contentType == "series") intent.getIntExtra("parent_id", 0).takeIf { it > 0 } else null
        lifecycleScope.launch {
            // The timestamp is taken at the call, but the save runs in a coroutine, so this method
            // returns before it is written.
            WatchHistorySaver(this@PlayerActivity, type, streamId, dur, true, pos, parent, System.currentTimeMillis()).save()
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 10 dp is 26.25 + 0.5 = 26.75, giving 26 px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /** The plot of one episode from get_series_info. */
    suspend fun fetchEpisodePlot(seriesId: Int, episodeId: Int): String? {
        val info = loadSeriesInfo(seriesId) ?: return null
        // Searches the episodes of every season, comparing each episode's string id with the
        // number's text.
        val ep = info.episodes?.values?.flatten()?.firstOrNull { it.id == episodeId.toString() }
        return ep?.info?.plot
    }

    /**
     * Builds the panel URL from the stored session, with the scheme defaulting to http, and
     * fetches on the IO dispatcher; any failure gives null.
     */
    private suspend fun loadSeriesInfo(seriesId: Int) = runCatching {
        val user = settingsStore.getSetting("session.username").orEmpty()
        val pass = settingsStore.getSetting("session.password").orEmpty()
        val host = settingsStore.getSetting("session.portal_host").orEmpty()
        val scheme = settingsStore.getSetting("session.portal_scheme").orEmpty().ifBlank { "http" }
        withContext(Dispatchers.IO) { fetchSeriesInfo(user, pass, "$scheme://$host/player_api.php", seriesId) }
    }.getOrNull()

    /** Builds the episode playlist of the series (for the navigator and up-next). */
    private suspend fun loadSeriesPlaylist() {
        val seriesId = intent.getIntExtra("parent_id", 0)
        // Without a positive parent_id there is no series to list, and the playlist stays as it
        // was.
        if (seriesId <= 0) return
        val info = loadSeriesInfo(seriesId) ?: return
        // The season comes from the episode's info, else from its map key as a number, else 0.
        // Episodes are sorted by season, then by episode number, with a missing number counting as
        // 0.
        val eps = info.episodes.orEmpty().flatMap { (key, list) ->
            list.map { ep -> Triple(ep.info?.season ?: key.toIntOrNull() ?: 0, ep.episodeNum ?: 0, ep) }
        }.sortedWith(compareBy({ it.first }, { it.second }))
        val exts = HashMap<Int, String?>()
        // Episodes whose id is not a number are dropped from both the playlist and the extension
        // map.
        seriesEpisodes = eps.mapNotNull { (season, _, ep) ->
            val id = ep.id?.toIntOrNull() ?: return@mapNotNull null
            exts[id] = ep.containerExtension
            EpisodeRef(id, season, ep.title.orEmpty(), ep.info?.movieImage)
        }
        episodeExts = exts
        playlistIds = seriesEpisodes.map { it.id }.toIntArray()
        playlistNames = seriesEpisodes.map { it.title }
        // -1 if the playing episode is not in the list; the season then falls back to the first
        // episode's season, or to 0 for an empty list.
        playlistIndex = playlistIds.indexOf(streamId)
        selectedSeason = seriesEpisodes.getOrNull(playlistIndex)?.season ?: seriesEpisodes.firstOrNull()?.season ?: 0
        val b = binding
        b.seasonGroup.removeAllViews()
        // Adds one checkable chip per distinct season in play order, tagged with the season and
        // checked for selectedSeason.
        for (season in seriesEpisodes.map { it.season }.distinct()) {
            val chip = Chip(this)
            chip.text = getString(R.string.player_season_chip, season)
            chip.isCheckable = true
            chip.tag = season
            chip.isChecked = season == selectedSeason
            chip.setOnClickListener(app.multiscreen.MultiScreenItemClickListener(this, season, 3))
            b.seasonGroup.addView(chip)
        }
        refreshSeasonList()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val b = binding
        // A swipe the detector handles is consumed here and never reaches the views.
        if (::binding.isInitialized && swipeDetector.onSwipeTouch(ev, b.root.width, PlayerValueProvider(this, 5))) return true
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Any key but Back reveals hidden controls, and the key is still passed on.
        if (!controlsVisible && keyCode != KeyEvent.KEYCODE_BACK) showControls(true)
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The position is saved before the engine is paused.
        saveWatchProgress()
        super.onPause()
        // Set only when the player was playing and the screen is not in picture-in-picture, where
        // playback goes on.
        lifecyclePaused = !isInPictureInPictureMode && playerController?.isPlaying() == true
        if (!isInPictureInPictureMode) playerController?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Plays again only what onPause paused; a pause the user chose stays.
        if (!lifecyclePaused) return
        lifecyclePaused = false
        setPlaying(true)
    }

    override fun onDestroy() {
        // Releases the engine before the activity is torn down and drops the reference, so later
        // null-checked calls do nothing.
        playerController?.release()
        playerController = null
        super.onDestroy()
    }

    /** Engine events: buffering, first frame, tracks, end and errors. */
    private inner class EngineListener : PlayerCallback {
        override fun onBufferingChanged(z: Boolean) {
            binding.bufferingIndicator.visibility = if (z) View.VISIBLE else View.GONE
        }

        override fun onReady() {
            val b = binding
            // Actions 0 and 1 are posted rather than run inline, so they run on the main thread
            // after this callback returns.
            b.playerView.post(PlayerActionRunnable(this@PlayerActivity, 0))
            b.playerView.post(PlayerActionRunnable(this@PlayerActivity, 1))
            applyPendingSeek(this@PlayerActivity)
        }

        override fun onTracksChanged() {
            // The second and third control buttons are enabled once the engine reports its tracks.
            binding.thirdControlButton.isEnabled = true
            binding.secondControlButton.isEnabled = true
            applyPendingSeek(this@PlayerActivity)
        }

        override fun onEnded() {
            // The countdown's end has already queued the next item; the old one ending before it opens is no second step.
            if (nextQueued) return
            saveWatchProgress()
            // Advances only for series with autoplay on and a next entry; otherwise a live item
            // keeps the screen open and any other kind closes it.
            if (autoplayNext && contentType == "series" && playlistIndex + 1 in playlistIds.indices) playNextInPlaylist()
            else if (contentType != "live") finish()
        }

        override fun onError(message: String) {
            // The engine's message is shown inside the player_error_playback string, together with
            // the retry button.
            showError(getString(R.string.player_error_playback, message))
        }
    }
}

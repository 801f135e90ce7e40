/*
 * Shows a searchable list of live radio streams, plays the chosen one through an ExoPlayer rebuilt
 * on each selection, and animates the screen while audio plays. RadioState reaches applyUiState,
 * which keeps the full stream list, and filterStreams narrows it by searchQuery into the adapter.
 * A click sets selectedStream, shows its name and logo, and starts playback. Playing changes come
 * back through onPlayingChanged into updatePlaybackUi, which owns notesJob and pulseAnimator. A
 * configuration change re-inflates the binding in place, so views and listeners are rebuilt before
 * state is applied again.
 */
package com.synolix.nnland.ui.radio

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.LinearLayoutManager
import app.browse.SearchTextWatcher
import app.catalog.AppUtils
import app.catchup.CompatUtils
import coil.load
import coil.transform.CircleCropTransformation
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.LiveStream
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loader.LoaderSlot
import okhttp3.OkHttpClient
import app.pairing.GeneratedHiltActivity
import settings.SettingsStore
import app.radio.tasks.FloatingTextAnimator
import app.radio.tasks.PlayerEventListener
import app.radio.tasks.RadioLifecycleLauncher
import app.radio.tasks.RadioState
import app.radio.tasks.RadioViewModel
import app.radio.tasks.StreamListAdapter
import app.radio.tasks.recordHistory
import app.data.dao.LiveStreamDao
import app.data.dao.UserHistoryDao

@AndroidEntryPoint
class RadioActivity : GeneratedHiltActivity(4) {

    companion object {
        val initialFlag = 0
    }

    @Inject
    lateinit var settingsStore: SettingsStore
    lateinit var spareViewModel: ViewModelLazy<*>
    lateinit var binding: LoaderSlot
    lateinit var listAdapter: StreamListAdapter

    private var player: ExoPlayer? = null
    @JvmField var selectedStream: LiveStream? = null
    private var notesJob: Job? = null
    private var pulseAnimator: ObjectAnimator? = null
    /** True while the player is held paused by onPause and not yet played again by onResume. */
    private var lifecyclePaused = false

    private val viewModel: RadioViewModel by viewModels()

    private var allStreams: List<LiveStream> = emptyList()
    @JvmField var searchQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 28 and above the attributes are adjusted by CompatUtils and assigned back, so the
        // window applies them before super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) window.attributes = window.attributes.also {
            CompatUtils.adjustWindowAttributes(it)
        }

        super.onCreate(savedInstanceState)
        binding = LoaderSlot.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { RadioLifecycleLauncher(this@RadioActivity).collectStates() }
    }

    /**
     * The activity and its player stay alive here; only the views are replaced, so playback
     * continues across the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Stop the floating notes and the pulse before inflating new views
        notesJob?.cancel()
        // Nulling the references lets updatePlaybackUi start a new job and animator bound to the
        // new views; a stale non-null value would block that.
        notesJob = null
        stopPulseAnimation()
        binding = LoaderSlot.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
        // The new adapter starts empty, so the latest view model state is applied again to fill
        // the list and indicators.
        applyUiState(viewModel.state.value)
        // Restore stream info in the new views
        selectedStream?.let { stream ->
            showStreamInfo(stream)
            // Read from the surviving player; with no player yet this counts as not playing.
            val isPlaying = player?.isPlaying == true
            listAdapter.updateSelection(stream.streamId, isPlaying)
            // bindViews just hid the play button, so it is shown again outside portrait when a
            // station is selected.
            if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
                binding.playButton.isVisible = true
            }
            updatePlaybackUi(isPlaying)
        }
    }

    private fun bindViews() {
        binding.backButton.setOnClickListener { finish() }
        binding.playButton.setOnClickListener { togglePlayback() }
        binding.refreshButton.setOnClickListener { viewModel.refresh() }
        binding.stationLogo.setOnClickListener { togglePlayback() }

        // Playback and history run in separate coroutines, so the history is recorded even when
        // startPlayback returns early for missing session settings.
        listAdapter = StreamListAdapter { stream ->
            selectedStream = stream
            showStreamInfo(stream)
            lifecycleScope.launch { startPlayback(stream) }
            lifecycleScope.launch { recordHistory(stream) }
            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                binding.playButton.isVisible = true
            }
        }
        binding.streamList.layoutManager = LinearLayoutManager(this)
        binding.streamList.adapter = listAdapter
        binding.streamList.setHasFixedSize(true)

        // Seeds the rebuilt search box from searchQuery; the watcher is added afterwards, so this
        // setText does not fire it.
        binding.searchInput.setText(searchQuery)
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, 1))

        binding.spinLoader.isSpinning = false
        // Shown again in landscape once a stream is selected
        binding.playButton.isVisible = false
    }

    fun showStreamInfo(stream: LiveStream) {
        binding.titleText.text = stream.name
        val titleView = binding.titleText
        // Posting the selection until after layout lets a marquee title scroll long station names.
        titleView.post { titleView.isSelected = true }
        // A null or blank icon uses the bundled station drawable, which is also the placeholder
        // and error image for loaded logos.
        if (!stream.streamIcon.isNullOrBlank()) {
            binding.stationLogo.load(stream.streamIcon) {
                crossfade(true)
                transformations(CircleCropTransformation())
                placeholder(R.drawable.player_station)
                error(R.drawable.player_station)
            }
        } else {
            binding.stationLogo.setImageResource(R.drawable.player_station)
        }
    }

    private suspend fun startPlayback(stream: LiveStream) {
        val username = prefs.getSetting("session.username").orEmpty()
        val password = prefs.getSetting("session.password").orEmpty()
        val portalHost = prefs.getSetting("session.portal_host").orEmpty()
        // A blank scheme falls back to "http".
        val uriScheme = prefs.getSetting("session.portal_scheme").orEmpty().ifBlank { "http" }
        // Without a username or host nothing is built and any current player keeps running.
        if (username.isBlank() || portalHost.isBlank()) return
        // The old player is released before a new one is built, so at most one player holds a
        // stream.
        player?.release()
        val url = AppUtils.buildLiveUrl(uriScheme, portalHost, username, password, stream.streamId, false)
        // A new client with an 8 s connect and 20 s read timeout is built on each playback.
        val httpClient = OkHttpClient.Builder().connectTimeout(8, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build()
        val dataSourceFactory = OkHttpDataSource.Factory(httpClient).setUserAgent("Tunebox_app_v.2.2.4_(2048)")
        // setMediaSource uses this progressive source directly, bypassing the
        // DefaultMediaSourceFactory given to the builder.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory)).build()
            .apply {
                addListener(PlayerEventListener(this@RadioActivity))
                // playWhenReady starts audio as soon as preparation completes.
                setMediaSource(mediaSource); prepare(); playWhenReady = true
            }
    }

    private fun togglePlayback() {
        // Does nothing until a station has been selected and a player built.
        val p = player ?: return
        if (p.isPlaying) {
            p.pause()
        } else {
            p.play()
        }
    }

    private fun updatePlaybackUi(isPlaying: Boolean) {
        binding.spinLoader.isSpinning = isPlaying
        val iconRes = if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        binding.playButton.icon = ContextCompat.getDrawable(this, iconRes)
        listAdapter.updateSelection(selectedStream?.streamId, isPlaying)
        if (isPlaying) {
            // The null checks keep repeated true calls from starting a second notes job or a
            // second pulse.
            if (notesJob == null) {
                val notes = listOf("♪", "♫", "♬", "♩", "🎵", "🎶")
                val colors = intArrayOf(
                    0xFFFF5252.toInt(), 0xFFFFAB40.toInt(), 0xFFFFD740.toInt(), 0xFF69F0AE.toInt(),
                    0xFF40C4FF.toInt(), 0xFFE040FB.toInt()
                )
                notesJob = lifecycleScope.launch { FloatingTextAnimator(this@RadioActivity, notes, colors).spawnLoop() }
            }
            if (pulseAnimator == null) {
                // Keyframes give a double beat, 1 → 1.12 → 1 → 1.09 → 1, within the first half;
                // with 1300 ms per cycle that is about 650 ms of beats and 650 ms of rest.
                fun buildPulseKeyframes(property: android.util.Property<View, Float>): android.animation.PropertyValuesHolder {
                    return android.animation.PropertyValuesHolder.ofKeyframe(
                        property,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(0.12f, 1.12f),
                        Keyframe.ofFloat(0.24f, 1f),
                        Keyframe.ofFloat(0.36f, 1.09f),
                        Keyframe.ofFloat(0.50f, 1f),
                        Keyframe.ofFloat(1f, 1f)
                    )
                }
                pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    binding.stationLogo,
                    buildPulseKeyframes(View.SCALE_X),
                    buildPulseKeyframes(View.SCALE_Y)
                ).apply {
                    duration = 1300L
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = android.view.animation.AccelerateDecelerateInterpolator()
                    start()
                }
            }
        } else {
            notesJob?.cancel()
            notesJob = null
            stopPulseAnimation()
        }
    }

    private fun stopPulseAnimation() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        // Cancelling leaves the logo at whatever mid-beat scale it had, so both scales are reset
        // to 1.
        binding.stationLogo.scaleX = 1f
        binding.stationLogo.scaleY = 1f
    }

    fun filterStreams() {
        // A trimmed, case-insensitive substring match on the name: "  jazz " matches "Smooth Jazz
        // FM"; an empty query shows every stream.
        val q = searchQuery.trim()
        val filtered: List<LiveStream> = if (q.isEmpty()) allStreams
        else allStreams.filter { it.name.contains(q, ignoreCase = true) }
        // The list is replaced whole, so every row is redrawn.
        listAdapter.items.clear()
        listAdapter.items.addAll(filtered)
        listAdapter.notifyDataSetChanged()
    }

    fun applyUiState(state: RadioState) {
        binding.loadingIndicator.isVisible = state.isLoading
        allStreams = state.streams
        filterStreams()
        // Uses the unfiltered list, so the empty text shows only when loading finished with no
        // streams, not when a search matches nothing.
        binding.emptyText.isVisible = !state.isLoading && allStreams.isEmpty()
    }

    /**
     * Records whether playback was wanted before pausing, so onResume can tell a lifecycle pause
     * from the user's own.
     */
    override fun onPause() { super.onPause(); lifecyclePaused = player?.playWhenReady == true; player?.pause() }
    // Plays again only what onPause paused; a pause the user chose stays.
    override fun onResume() { super.onResume(); if (lifecyclePaused) { lifecyclePaused = false; player?.play() } }
    /**
     * Animations are cancelled and the player released; nulling it makes togglePlayback and the
     * lifecycle callbacks do nothing afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        notesJob?.cancel(); notesJob = null
        stopPulseAnimation()
        player?.release(); player = null
    }

    // ── Members the injector and the radio tasks use ──

    val prefs: SettingsStore get() = settingsStore
    /** Set by ActivityInjector (case 16): station plays are recorded in the watch history. */
    lateinit var historyDao: UserHistoryDao
    lateinit var liveRepository: LiveStreamDao

    /** Plays [stream] (the station list's click through ActionDispatcher). */
    suspend fun playStation(stream: LiveStream) = startPlayback(stream)

    /** The player's playing state changed (PlayerEventListener). */
    fun onPlayingChanged(isPlaying: Boolean) = updatePlaybackUi(isPlaying)
}

/*
 * Shows one movie's details. onCreate sets the title from the "name" extra, wires back and play,
 * gives the cast list a horizontal layout and installs window-inset handling. It then starts the
 * fast-path body on lifecycleScope with the poster, name and rating extras. Each load method calls
 * tmdbApi inside runCatching, so a failed request only hides its view and does not crash the
 * screen. play starts PlayerActivity from this activity's intent extras and the view model's
 * loaded info.
 */
package com.synolix.nnland.ui.voddetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.TmdbApi
import app.catchup.ActivityInjector
import app.catchup.ClickHandler
import app.databinding.VodDetailBinding
import app.rating.CertificationResolver
import app.catchup.ActionDispatcher
import app.ui.callbacks.RunnableAction
import app.ui.common.ThemedActivity
import app.voddetail.CastAdapter
import com.synolix.nnland.ui.player.PlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.Locale
import kotlinx.coroutines.launch
import settings.SettingsStore
import syvaria.VodDetailViewModel
import syvaria.launchVodDetailFastPathBody
import syvaria.loadMetadataBody
import com.synolix.nnland.data.remote.dto.VodInfoDto

/**
 * Movie detail: the panel's get_vod_info (VodDetailCollector kind 1 renders it), the TMDB logo,
 * cast and certification, the trailer, and play / resume into the player.
 */
@AndroidEntryPoint
class VodDetailActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    // Injected by ActivityInjector case 27.
    lateinit var tmdbApi: TmdbApi
    /**
     * Both lateinit fields are filled by the context-available listener added in init, which fires
     * during super.onCreate. Reading them or prefs earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsStore: SettingsStore
    /** The metadata loader's name for the settings. */
    val prefs: SettingsStore get() = settingsStore

    lateinit var binding: VodDetailBinding
    val viewModel: VodDetailViewModel by viewModels()

    /** The resume button got its first focus. */
    @JvmField var posted = false
    /** Bottom spacer height before insets (CallbackDispatcher). */
    @JvmField var baseStatusSpacerHeight = 0
    /**
     * The adapter is built at construction time, before any view exists; each tapped cast item is
     * passed to ActionDispatcher with kind 10 and this activity.
     */
    private val castAdapter = CastAdapter { ActionDispatcher(10, this).invoke(it) }

    @JvmField var injected = false
    private val componentLock = Any()
    /**
     * The field is volatile and checked twice around the lock in componentManager, so concurrent
     * first calls still create only one ActivityComponentManager.
     */
    @Volatile private var activityComponentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 27))
    }

    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) activityComponentManager = ActivityComponentManager(this)
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * The superclass factory is wrapped with Hilt's activity factory, so that viewModels() can
     * build the injected VodDetailViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VodDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the "name" extra is missing, the title shows an empty string.
        binding.title.text = intent.getStringExtra("name").orEmpty()
        binding.backButton.setOnClickListener { finish() }
        binding.playButton.setOnClickListener { play() }
        binding.castList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.castList.adapter = castAdapter
        // post runs the action after the backdrop has been attached and laid out, on the main
        // thread.
        binding.backdrop.post(RunnableAction(17, this))
        // Top bar below the status bar, footer above the navigation bar.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.root, app.ui.callbacks.CallbackDispatcher(0, this))
        val poster = intent.getStringExtra("poster")
        val name = intent.getStringExtra("name")
        val rating = intent.getStringExtra("rating")
        // Extras are read once here, and any missing one is passed to the fast path as an empty
        // string.
        lifecycleScope.launch { launchVodDetailFastPathBody(poster.orEmpty(), name.orEmpty(), rating.orEmpty()) }
    }

    /** Plays the movie; the player resumes from the saved position. */
    fun play() {
        // stream_id falls back to 0 when absent. The stream name is the loaded info's name if
        // there is one, otherwise the "name" extra, otherwise empty. container_ext is passed on as
        // is and may be null.
        startActivity(Intent(this, PlayerActivity::class.java)
            .putExtra("kind", "vod")
            .putExtra("stream_id", intent.getIntExtra("stream_id", 0))
            .putExtra("stream_name", viewModel.state.value.info?.name ?: intent.getStringExtra("name").orEmpty())
            .putExtra("container_ext", intent.getStringExtra("container_ext")))
    }

    /** TMDB logo, cast, certification and recommendations of the movie the panel described. */
    suspend fun sendMovieDetailsData(info: VodInfoDto) = loadMetadataBody(info)

    fun openTrailer(youtubeId: String) {
        // The trailer button is passed as the clicked view to a ClickHandler of kind 21 that holds
        // the YouTube id.
        ClickHandler(youtubeId, this, 21).onClick(binding.trailerButton)
    }

    suspend fun loadCast(tmdbId: Int, isMovie: Boolean, apiKey: String) {
        // Any exception from the credits request counts as no cast. At most 20 entries go to the
        // adapter: 35 credits show 20, and 0 credits hide the list.
        val cast = runCatching { tmdbApi.credits(if (isMovie) "movie" else "tv", tmdbId, apiKey).cast }.getOrDefault(emptyList())
        castAdapter.items = cast.take(20)
        binding.castList.visibility = if (cast.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The age rating for the device's country (then the usual fallback countries). */
    suspend fun loadCertification(tmdbId: Int, isMovie: Boolean, apiKey: String) {
        // The country comes from the device's default locale, for example "DE" for de_DE. Movies
        // use release-date certifications and other titles use content ratings.
        val country = Locale.getDefault().country
        val cert = runCatching {
            if (isMovie) CertificationResolver.fetchReleaseDateCertification(tmdbApi, tmdbId, apiKey, country)
            else CertificationResolver.fetchContentRatingCertification(tmdbApi, tmdbId, apiKey, country)
        }.getOrNull()
        // A null result, whether from a failed call or no certification, clears the label and
        // hides it.
        binding.certification.text = cert?.label.orEmpty()
        binding.certification.visibility = if (cert == null) View.GONE else View.VISIBLE
    }

    /** TMDB recommendations, as one line of titles. */
    suspend fun loadRecommendations(tmdbId: Int, isMovie: Boolean, apiKey: String) {
        // Each result's title is used, or its name when the title is null. Blank values are
        // dropped and at most 8 are kept: 10 results with 2 blank titles give 8 names joined by "
        // · ".
        val titles = runCatching { tmdbApi.recommendations(if (isMovie) "movie" else "tv", tmdbId, apiKey).results }
            .getOrDefault(emptyList()).mapNotNull { (it.title ?: it.name)?.takeIf { t -> t.isNotBlank() } }.take(8)
        binding.recommendations.text = getString(com.synolix.nnland.R.string.vod_recommendations, titles.joinToString(" · "))
        // The text is set even when the list is empty, but the view is then hidden.
        binding.recommendations.visibility = if (titles.isEmpty()) View.GONE else View.VISIBLE
    }
}

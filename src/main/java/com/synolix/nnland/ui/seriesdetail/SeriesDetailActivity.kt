/*
 * Shows one series' details: the title and plot come from the intent extras, episodes go in a
 * vertical list and the TMDB cast goes in a horizontal one. While the screen is started, the view
 * model's state flow is collected, and each state is rendered by CatchUpEventHandler kind 9. The
 * companion's suspend functions read the TMDB key and language from settingsStore, query tmdbApi
 * and write into binding views. They therefore need injection and onCreate to have run first.
 * Picking an episode calls openPlayer, which starts PlayerActivity with this series as the parent.
 */
package com.synolix.nnland.ui.seriesdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.G_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import api.TmdbApi
import app.catchup.ActivityInjector
import app.catchup.CatchUpEventHandler
import app.databinding.CategoriesBinding
import app.rating.MediaKind
import app.rating.TitleMatcher
import app.seriesdetail.EpisodeAdapter
import app.seriesdetail.SeriesDetailClickCallback
import app.seriesdetail.SeriesDetailViewModel
import app.seriesdetail.UpdateRunnable
import app.ui.common.ThemedActivity
import app.voddetail.CastAdapter
import com.synolix.nnland.ui.player.PlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import settings.SettingsStore

/**
 * Series detail: info from get_series_info, season chips, the episodes of a season with their
 * watch state, a resume button and the TMDB cast. Rendering is CatchUpEventHandler kind 9.
 */
@AndroidEntryPoint
class SeriesDetailActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    // Injected by ActivityInjector case 19.
    lateinit var tmdbApi: TmdbApi
    /**
     * Supplies the TMDB key and UI language that the companion lookups read on each call.
     */
    lateinit var settingsStore: SettingsStore

    /**
     * Assigned in onCreate; every setter and companion loader touches it, so none may run before
     * then.
     */
    lateinit var binding: CategoriesBinding
    lateinit var adapter: EpisodeAdapter
    /** The same episode adapter under the name UpdateRunnable reads. */
    @JvmField var playlistAdapter: EpisodeAdapter? = null
    /**
     * Cast clicks go through SeriesDetailClickCallback with 0, and episode clicks use 1; loadCast
     * replaces its items.
     */
    private val castAdapter = CastAdapter { SeriesDetailClickCallback(this, 0).invoke(it) }

    /** Java reads viewModel.getValue(). */
    @JvmField val viewModel: Lazy<SeriesDetailViewModel> = lazy {
        // Created on first read of value; ViewModelProvider(this) uses the
        // defaultViewModelProviderFactory override below.
        ViewModelProvider(this)[SeriesDetailViewModel::class.java]
    }

    /**
     * Each getter re-reads the intent, so a missing extra yields 0 or null; start() puts only
     * series_id among these three.
     */
    val seriesId: Int get() = intent.getIntExtra("series_id", 0)
    val categoryId: String? get() = intent.getStringExtra("category_id")
    val streamId: Int get() = intent.getIntExtra("stream_id", 0)

    @JvmField var injected = false
    @JvmField var posterRequested = false
    private val componentLock = Any()
    /**
     * Volatile so a thread that skips the lock in componentManager still sees a fully built
     * manager.
     */
    @Volatile private var activityComponentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 19))
    }

    /**
     * Double-checked: the outer test skips the lock once the manager exists, and the inner test
     * stops two racing threads from each creating one.
     */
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
     * Wraps the default factory with Hilt's activity factory, which is the one the viewModel lazy
     * gets.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        @JvmStatic
        fun start(context: Context, seriesId: Int, name: String?, cover: String?, plot: String?, cast: String?,
                  director: String?, genre: String?, releaseDate: String?, rating: String?) {
            // onCreate reads name, plot and cover from these extras, and openPlayer passes cover
            // on again.
            context.startActivity(Intent(context, SeriesDetailActivity::class.java)
                .putExtra("series_id", seriesId).putExtra("name", name).putExtra("cover", cover)
                .putExtra("plot", plot).putExtra("cast", cast).putExtra("director", director)
                .putExtra("genre", genre).putExtra("releaseDate", releaseDate).putExtra("rating", rating))
        }

        /** Loads the TMDB cast of the series ([tmdbId], or found by title when 0). */
        @JvmStatic
        suspend fun loadCast(activity: SeriesDetailActivity, tmdbId: Int, title: String?) {
            // A missing or blank setting falls back to the fixed placeholder key, so the request
            // is still sent.
            val key = activity.settingsStore.getSetting("integrations.tmdb_api_key").orEmpty().ifBlank { "YOUR_TMDB_API_KEY" }
            // A positive tmdbId is used as it is; with 0 the title is searched and the id is the
            // first value of the match pair.
            val id = if (tmdbId > 0) tmdbId else {
                val lang = TitleMatcher.resolveLanguage(activity.settingsStore.getSetting("settings.language"))
                TitleMatcher.findTmdbMatch(activity.tmdbApi, MediaKind.Tv, title.orEmpty(), null, lang, key).first
            }
            // No match leaves the cast list and its visibility as they were.
            if (id <= 0) return
            // A failed credits request counts as an empty cast, which hides the list. With 35
            // members, 20 are shown and the list is visible.
            val cast = runCatching { activity.tmdbApi.credits("tv", id, key).cast }.getOrDefault(emptyList())
            activity.castAdapter.items = cast.take(20)
            activity.binding.castList.visibility = if (cast.isEmpty()) View.GONE else View.VISIBLE
        }

        /** Shows the TMDB logo in place of the text title. */
        @JvmStatic
        suspend fun loadSeriesInfo(activity: SeriesDetailActivity, tmdbId: Int, title: String?) {
            val key = activity.settingsStore.getSetting("integrations.tmdb_api_key").orEmpty().ifBlank { "YOUR_TMDB_API_KEY" }
            val lang = TitleMatcher.resolveLanguage(activity.settingsStore.getSetting("settings.language"))
            // With a known id the logo is fetched directly; otherwise it is the second value of
            // the title match.
            val logo = if (tmdbId > 0) TitleMatcher.getLogoUrl(activity.tmdbApi, MediaKind.Tv, tmdbId, lang, key)
            else TitleMatcher.findTmdbMatch(activity.tmdbApi, MediaKind.Tv, title.orEmpty(), null, lang, key).second
            // Without a logo, logoImage stays as it was and the text title remains.
            if (logo.isNullOrBlank()) return
            activity.binding.logoImage.visibility = View.VISIBLE
            activity.binding.logoImage.load(logo) { listener(G_2(8, activity)) }
        }

        /** Similar titles are not listed on this screen; the TMDB lookup is kept for the cast. */
        @JvmStatic
        suspend fun loadSimilar(activity: SeriesDetailActivity, tmdbId: Int, title: String?) {
            // Has the same effect as loadCast with the same arguments.
            loadCast(activity, tmdbId, title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Episode rows get the cover extra and report clicks through callback kind 1.
        adapter = EpisodeAdapter(SeriesDetailClickCallback(this, 1), intent.getStringExtra("cover"))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // Same instance as adapter, so updates that UpdateRunnable makes reach the visible list.
        playlistAdapter = adapter
        binding.castList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.castList.adapter = castAdapter
        binding.backButton.setOnClickListener { finish() }
        binding.titleText.text = intent.getStringExtra("name").orEmpty()
        setPlot(intent.getStringExtra("plot"))
        // Posting queues UpdateRunnable on the backdrop's message queue, so it runs after onCreate
        // returns rather than inside it.
        binding.backdropImage.post(UpdateRunnable(this, 0))
        // List padded above the navigation bar, top bar below the status bar.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.root, app.ui.callbacks.CallbackDispatcher(4, this))
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so no rendering happens
            // while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.value.stateFlow.collect(CatchUpEventHandler(this@SeriesDetailActivity, 9))
            }
        }
    }

    /** Plays one episode in the player, with this series as its parent. */
    fun openPlayer(episodeId: String, title: String, ext: String?) {
        // A non-numeric episode id returns without opening anything; "12" becomes stream_id 12.
        val id = episodeId.toIntOrNull() ?: return
        startActivity(Intent(this, PlayerActivity::class.java)
            .putExtra("kind", "series").putExtra("stream_id", id).putExtra("stream_name", title)
            .putExtra("container_ext", ext).putExtra("parent_id", seriesId)
            .putExtra("cover", intent.getStringExtra("cover")))
    }

    /**
     * Null text is set as "", and null or blank text hides the view so no empty row takes space.
     */
    private fun setLine(view: android.widget.TextView, text: String?) {
        view.text = text.orEmpty()
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * "8.1" shows as "★ 8.1"; blank or null becomes null and hides the rating.
     */
    fun setRating(rating: String?) = setLine(binding.ratingText, rating?.takeIf { it.isNotBlank() }?.let { "★ $it" })
    /**
     * "2019-04-05" shows as "2019"; strings shorter than four characters are kept whole.
     */
    fun setYear(date: String?) = setLine(binding.yearText, date?.take(4))
    fun setGenre(genre: String?) = setLine(binding.genreText, genre)
    fun setCast(cast: String?) = setLine(binding.castText, cast)
    fun setPlot(plot: String?) = setLine(binding.plotText, plot)
    fun setDirector(director: String?) = setLine(binding.directorText, director)
}

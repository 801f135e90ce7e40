package com.synolix.nnland.ui.tmdb

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catchup.CompatUtils
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.android.material.imageview.ShapeableImageView
import com.synolix.nnland.R
import app.browse.FavoriteItem
import app.browse.LiveItem
import app.browse.SeriesItemRow
import app.browse.VodItem
import com.synolix.nnland.ui.voddetail.VodDetailActivity
import app.ui.common.ThemedActivity
import app.databinding.PersonFilmographyBinding
import app.contentlist.SearchResultsAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.synolix.nnland.ui.player.PlayerActivity
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.rating.FilmographyLoader
import app.rating.LifecycleCollectionLauncher
import app.rating.PersonFilmographyState
import rating.PersonFilmographyViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.catchup.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Person filmography (TMDb): profile header with movie and series credits in two horizontal lists.
 */
@AndroidEntryPoint
class PersonFilmographyActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    val viewModel: PersonFilmographyViewModel by viewModels()
    lateinit var binding: PersonFilmographyBinding

    lateinit var movieAdapter: SearchResultsAdapter
    lateinit var seriesAdapter: SearchResultsAdapter

    @JvmField var injected = false
    private val componentLock = Any()
    @Volatile private var activityComponentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 26))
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

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Display cutout settings exist only from API 28, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The changed attributes are assigned back to the window so the change is applied.
            window.attributes = window.attributes.apply { CompatUtils.enableCutoutMode(this) }
        }
        val view = layoutInflater.inflate(2131558441, null, false)
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361908)
            ?: throw missingView(view, 2131361908)
        val profileImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362249)
            ?: throw missingView(view, 2131362249)
        val movieHeader = ViewBindings.findChildViewById<TextView>(view, 2131362285)
            ?: throw missingView(view, 2131362285)
        val seriesHeader = ViewBindings.findChildViewById<TextView>(view, 2131362286)
            ?: throw missingView(view, 2131362286)
        val movieList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362309)
            ?: throw missingView(view, 2131362309)
        val seriesList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362313)
            ?: throw missingView(view, 2131362313)
        val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362498)
            ?: throw missingView(view, 2131362498)
        // Checked only so a missing view fails fast; it is not kept.
        ViewBindings.findChildViewById<ScrollView>(view, 2131362555)
            ?: throw missingView(view, 2131362555)
        val statusText = ViewBindings.findChildViewById<TextView>(view, 2131362755)
            ?: throw missingView(view, 2131362755)
        val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131362769)
            ?: throw missingView(view, 2131362769)
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362782)
            ?: throw missingView(view, 2131362782)
        val root = view as ConstraintLayout
        binding = PersonFilmographyBinding(
            root, backButton, profileImage, movieHeader, seriesHeader, movieList, seriesList,
            contentLayout, statusText, subtitleText, titleText,
        )
        setContentView(root)

        // A missing extra yields 0, which the id check below treats as a missing person.
        val tmdbId = intent.getIntExtra("person_id", 0)
        // A missing name shows as empty text instead of null.
        val name = intent.getStringExtra("person_name").orEmpty()
        val profilePath = intent.getStringExtra("profile_path")

        (binding.nameText as TextView).text = name
        (binding.backButton as ImageButton).setOnClickListener { finish() }

        if (!profilePath.isNullOrBlank()) {
            val image = binding.profileImage as ShapeableImageView
            // The same icon is used while loading and on failure, so the header never stays empty.
            val request = ImageRequest.Builder(image.context)
                .data("https://image.tmdb.org/t/p/w185".plus(profilePath))
                .target(image)
                .crossfade(true)
                .transformations(CircleCropTransformation())
                .placeholder(R.drawable.ic_tv)
                .error(R.drawable.ic_tv)
                .build()
            image.context.imageLoader.enqueue(request)
        } else {
            (binding.profileImage as ShapeableImageView).setImageResource(R.drawable.ic_tv)
        }

        // Both lists open items through the same handler; editing does nothing on this screen.
        movieAdapter = SearchResultsAdapter({ }, { item: Any? -> open(item as FavoriteItem) })
        seriesAdapter = SearchResultsAdapter({ }, { item: Any? -> open(item as FavoriteItem) })

        (binding.movieList as RecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (binding.movieList as RecyclerView).adapter = movieAdapter
        (binding.seriesList as RecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (binding.seriesList as RecyclerView).adapter = seriesAdapter

        // Launched before the id check, so it runs even when no filmography is loaded.
        lifecycleScope.launch { LifecycleCollectionLauncher(this@PersonFilmographyActivity).collect() }

        val model = viewModel
        // An id of 0 or below, including a missing extra, marks the state as a missing person and
        // returns before any load starts.
        if (tmdbId <= 0) {
            model.state.update { PersonFilmographyState.forMissingPerson(it) }
            return
        }
        // Loading runs in the view model's scope, so it is tied to the view model rather than to
        // this activity instance.
        model.viewModelScope.launch { FilmographyLoader(model, tmdbId).load() }
    }

    /**
     * Routes by item type: live items start the stream, series open the series screen, and VOD
     * items open the detail screen with their fields as extras.
     */
    fun open(item: FavoriteItem) {
        when (item) {
            is LiveItem -> {
                val live = item.raw
                PlayerActivity.startLive(this, live.streamId, live.name)
            }
            is SeriesItemRow -> {
                val series = item.raw
                SeriesDetailActivity.start(
                    this, series.seriesId, series.name, series.cover, series.plot, series.cast,
                    series.director, series.genre, series.releaseDate, series.rating,
                )
            }
            is VodItem -> {
                val vod = item.raw
                val intent = Intent(this, VodDetailActivity::class.java)
                    .putExtra("stream_id", vod.streamId)
                    .putExtra("name", vod.name)
                    .putExtra("poster", vod.streamIcon)
                    .putExtra("rating", vod.rating)
                    .putExtra("container_ext", vod.containerExtension)
                startActivity(intent)
            }
        }
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}

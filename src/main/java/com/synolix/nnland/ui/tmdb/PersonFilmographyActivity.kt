/*
 * Shows one person's profile with their movie and series credits. onCreate inflates the layout,
 * checks eleven required views and keeps ten of them in binding. It reads person_id, person_name
 * and profile_path from the intent, shows the name and loads a circular profile picture through
 * Coil. Two horizontal lists are given adapters that route taps to open. Collection is then
 * launched on lifecycleScope. Finally, a non-positive ID marks the state as a missing person,
 * while a valid ID starts FilmographyLoader in the ViewModel's scope. The Hilt component manager
 * is created lazily under a lock and backs the ViewModel factory.
 */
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
import com.synolix.nnland.ui.channellist.ContentItem
import app.browse.LiveItem
import app.browse.SeriesItemRow
import app.browse.VodItem
import com.synolix.nnland.ui.voddetail.VodDetailActivity
import app.ui.common.ThemedActivity
import content.ContentUpdateBinding
import app.contentlist.SearchResultsAdapter
import dagger.hilt.android.AndroidEntryPoint
import helpers.NotificationHelper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.SeriesNavigator
import app.rating.FilmographyLoader
import app.rating.LifecycleCollectionLauncher
import app.rating.PersonFilmographyState
import rating.PersonFilmographyViewModel
import util.CursorUtils
import androidx.lifecycle.ViewModelProvider
import app.catchup.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Person filmography (TMDb): profile header with movie and series credits in two horizontal lists.
 */
@AndroidEntryPoint
class PersonFilmographyActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    // Hilt host part: ActivityInjector case 26 marks the activity injected (it has no fields).
    @JvmField var injected = false
    /**
     * Lock object used only while the component manager is first created.
     */
    private val componentLock = Any()
    /**
     * Volatile so a manager written inside the lock is visible to threads reading it outside the
     * lock.
     */
    @Volatile private var activityComponentManager: ActivityComponentManager? = null

    init {
        // The listener runs once the activity's context is available, during onCreate before the
        // views are built.
        addOnContextAvailableListener(ActivityInjector(this, 26))
    }

    /**
     * Double-checked creation. The outer check skips the lock once the manager exists. The inner
     * check stops two racing threads from each creating one.
     */
    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) activityComponentManager = ActivityComponentManager(this)
            }
        }
        return activityComponentManager!!
    }

    /**
     * Delegates to the lazily created manager, creating it on first call.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory with Hilt's activity factory, so viewModels() below can build the
     * injected ViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    val viewModel: PersonFilmographyViewModel by viewModels()
    lateinit var binding: ContentUpdateBinding

    /**
     * Both adapters send taps to open. Their edit callbacks do nothing.
     */
    lateinit var movieAdapter: SearchResultsAdapter
    lateinit var seriesAdapter: SearchResultsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cutout attributes exist from API 28. The params are assigned back so the window applies
        // the changed values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply { CompatUtils.enableCutoutMode(this) }
        }
        val view = layoutInflater.inflate(R.layout.activity_person_filmography, null, false)
        val backButton = CursorUtils.findChildViewById(R.id.back_button, view) as ImageButton?
            ?: throw missingView(view, R.id.back_button)
        val profileImage = CursorUtils.findChildViewById(R.id.profile_image, view) as ShapeableImageView?
            ?: throw missingView(view, R.id.profile_image)
        val movieHeader = CursorUtils.findChildViewById(R.id.movies_header, view) as TextView?
            ?: throw missingView(view, R.id.movies_header)
        val seriesHeader = CursorUtils.findChildViewById(R.id.series_header, view) as TextView?
            ?: throw missingView(view, R.id.series_header)
        val movieList = CursorUtils.findChildViewById(R.id.movies_list, view) as RecyclerView?
            ?: throw missingView(view, R.id.movies_list)
        val seriesList = CursorUtils.findChildViewById(R.id.series_list, view) as RecyclerView?
            ?: throw missingView(view, R.id.series_list)
        val contentLayout = CursorUtils.findChildViewById(R.id.content, view) as LinearLayout?
            ?: throw missingView(view, R.id.content)
        // The scroll view is required to exist but is not kept in binding.
        CursorUtils.findChildViewById(R.id.scroll, view) as ScrollView?
            ?: throw missingView(view, R.id.scroll)
        val statusText = CursorUtils.findChildViewById(R.id.status_text, view) as TextView?
            ?: throw missingView(view, R.id.status_text)
        val subtitleText = CursorUtils.findChildViewById(R.id.name, view) as TextView?
            ?: throw missingView(view, R.id.name)
        val titleText = CursorUtils.findChildViewById(R.id.person_title, view) as TextView?
            ?: throw missingView(view, R.id.person_title)
        val root = view as ConstraintLayout
        // The constructor is positional, so the view order here must match its parameter order.
        binding = ContentUpdateBinding(
            root, backButton, profileImage, movieHeader, seriesHeader, movieList, seriesList,
            contentLayout, statusText, subtitleText, titleText,
        )
        setContentView(root)

        // A missing ID defaults to 0, which leads to the missing-person branch below.
        val tmdbId = intent.getIntExtra("person_id", 0)
        // orEmpty makes an absent name show as blank text instead of null.
        val name = intent.getStringExtra("person_name").orEmpty()
        val profilePath = intent.getStringExtra("profile_path")

        (binding.nameText as TextView).text = name
        (binding.backButton as ImageButton).setOnClickListener { finish() }

        // Null, empty or whitespace-only paths skip the network and show the fallback icon. Any
        // other path is appended directly to the fixed w185 base with nothing inserted between
        // them.
        if (!profilePath.isNullOrBlank()) {
            val image = binding.profileImage as ShapeableImageView
            // ic_tv serves as the placeholder while loading and as the error image, matching the
            // else branch. The circle crop is applied before the image reaches the view.
            val request = ImageRequest.Builder(image.context)
                .data("https://image.tmdb.org/t/p/w185".plus(profilePath))
                .target(image)
                .crossfade(true)
                .transformations(CircleCropTransformation())
                .placeholder(R.drawable.ic_tv)
                .error(R.drawable.ic_tv)
                .build()
            // enqueue returns at once, and the image is set on the target view when loading
            // finishes.
            image.context.imageLoader.enqueue(request)
        } else {
            (binding.profileImage as ShapeableImageView).setImageResource(R.drawable.ic_tv)
        }

        // The two lists are kept apart by having separate adapter instances. Only the open handler
        // is shared.
        movieAdapter = SearchResultsAdapter(onOpen = ::open, onEdit = { })
        seriesAdapter = SearchResultsAdapter(onOpen = ::open, onEdit = { })

        (binding.movieList as RecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (binding.movieList as RecyclerView).adapter = movieAdapter
        (binding.seriesList as RecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (binding.seriesList as RecyclerView).adapter = seriesAdapter

        // Launched before any state update or load, and cancelled when the activity is destroyed.
        lifecycleScope.launch(block = LifecycleCollectionLauncher(this))

        val model = viewModel
        // For example, person_id absent gives 0, so the state is rewritten from its current value
        // via forMissingPerson. The early return then skips loading.
        if (tmdbId <= 0) {
            model.state.update { PersonFilmographyState.forMissingPerson(it) }
            return
        }
        // viewModelScope outlives configuration changes. onCreate runs again after each
        // recreation, so this launch repeats then.
        model.viewModelScope.launch(block = FilmographyLoader(model, tmdbId))
    }

    /**
     * Dispatches on the item's runtime type and passes the wrapped raw record's fields to the
     * matching screen.
     */
    fun open(item: ContentItem) {
        when (item) {
            is LiveItem -> {
                val live = item.raw
                // Live channels open by stream ID and name.
                NotificationHelper.openLiveStream(this, live.streamId, live.name)
            }
            is SeriesItemRow -> {
                val series = item.raw
                // The arguments are positional, so this order must match the navigator's
                // parameters.
                SeriesNavigator.openSeries(
                    this, series.seriesId, series.name, series.cover, series.plot, series.cast,
                    series.director, series.genre, series.releaseDate, series.rating,
                )
            }
            is VodItem -> {
                val vod = item.raw
                // Each value travels as an extra under these fixed keys. The receiving screen has
                // to read the same keys.
                val intent = Intent(this, VodDetailActivity::class.java)
                    .putExtra("stream_id", vod.streamId)
                    .putExtra("name", vod.name)
                    .putExtra("poster", vod.poster)
                    .putExtra("rating", vod.rating)
                    .putExtra("container_ext", vod.containerExtension)
                startActivity(intent)
            }
        }
    }

    /**
     * getResourceName gives the ID's readable name for the exception message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}

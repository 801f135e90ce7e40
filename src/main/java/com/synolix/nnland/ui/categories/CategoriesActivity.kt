/*
 * Builds the home screen: it inflates the layout, styles four large cards and six small tiles with
 * state-dependent translucent backgrounds and focus zoom, wires their clicks, publishes launcher
 * shortcuts, sizes the rows from the screen height, and starts background coroutines. Each resume
 * runs the session, announcement and in-app update checks, and once per process a clock-drift
 * warning. Helper coroutines reach the instance through the companion's static entry points, which
 * hand back to the instance methods. Backdrop lists are stored in settings as "id|name" lines:
 * loadIdNames parses them, saveIdNames writes them, and resolveNames merges them with each item's
 * own picture.
 */
package com.synolix.nnland.ui.categories

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import api.ApiService
import api.NotificationsApi
import app.ui.common.DialogHelper
import app.ui.common.ThemedActivity
import callbacks.ResultCallback
import app.backdrops.CategoriesClickListener
import categories.CategoriesStartTask
import categories.CategoriesUpdateTask
import categories.CategoryAction
import categories.CategorySource
import app.backdrops.FragmentBackCallback
import categories.LocalizedContentTask
import app.backdrops.PrimaryTile
import app.backdrops.RoundOutlineProvider
import app.backdrops.SecondaryTile
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.synolix.nnland.R
import com.synolix.nnland.domain.model.DayForecast
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity
import com.synolix.nnland.ui.splash.SplashActivity
import app.catchup.CompatUtils
import dao.AppMessageDao
import app.data.dao.SeriesItemDao
import app.data.dao.VodStreamDao
import dagger.hilt.android.AndroidEntryPoint
import databinding.CategoriesBinding
import app.browse.Category
import home.UpdateInfoHandler
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import listeners.ActivityCallbacks
import navigation.NotificationHelper
import settings.SettingsStore
import shortcuts.ShortcutSpec
import app.tasks.AnnouncementCheckAction
import app.tasks.AppUpdateLauncher
import startup.SessionCheckTask
import update.UpdateListenerHolder
import app.catalog.AppUtils
import app.sync.WeatherRepository
import widgets.TileCompat
import androidx.constraintlayout.widget.E
import androidx.constraintlayout.widget.F
import androidx.constraintlayout.widget.Q
import androidx.constraintlayout.widget.z
import app.backdrops.CategoriesLifecycleObserver
import app.backdrops.CategoriesLoader
import app.backdrops.RunnableTask
import app.ui.HiltScreenActivity

@AndroidEntryPoint
class CategoriesActivity : HiltScreenActivity(1) {

    /**
     * Set in onCreate right after super.onCreate; any member that reads binding before then
     * throws, because it is lateinit.
     */
    lateinit var binding: CategoriesBinding
    @Inject lateinit var settingsStore: SettingsStore
    @Inject lateinit var goplayApi: NotificationsApi
    @Inject lateinit var vodRepository: VodStreamDao
    @Inject lateinit var seriesRepository: SeriesItemDao
    @Inject lateinit var messageDao: AppMessageDao
    @Inject internal lateinit var weatherRepository: WeatherRepository
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var rowSource: CategorySource
    @Inject lateinit var tileSource: CategorySource
    var selectedIndex: Int = -1

    // The injected fields under the names the rest of the screen reads.
    val prefs: SettingsStore
        get() = settingsStore
    val notificationsApi: NotificationsApi
        get() = goplayApi
    val vodStreamDao: VodStreamDao
        get() = vodRepository
    val seriesItemDao: SeriesItemDao
        get() = seriesRepository
    /**
     * Returns the same injected instance as seriesItemDao.
     */
    val seriesDao: SeriesItemDao
        get() = seriesRepository
    val appMessageDao: AppMessageDao
        get() = messageDao
    internal val weatherRepo: WeatherRepository
        get() = weatherRepository
    val xtream: ApiService
        get() = apiService

    /**
     * Returns the same instance as the prefs property.
     */
    fun settingsStore(): SettingsStore = settingsStore

    /** The slideshows of the movies and series cards (CategoriesLoader sets them). */
    @JvmField var primaryObserver: CategoriesLifecycleObserver? = null
    @JvmField var secondaryObserver: CategoriesLifecycleObserver? = null
    /**
     * vodObserver and seriesObserver hold no storage of their own: setting either one writes
     * primaryObserver or secondaryObserver, so both names always refer to the same slot.
     */
    var vodObserver: CategoriesLifecycleObserver?
        get() = primaryObserver
        set(value) {
            primaryObserver = value
        }
    var seriesObserver: CategoriesLifecycleObserver?
        get() = secondaryObserver
        set(value) {
            secondaryObserver = value
        }

    /** The controls' bottom margin before the insets were added; -1 until first measured. */
    @JvmField var baseCategoryControlBottomMargin: Int = -1

    /** Pixels of [value] dp (the tiles' outline corners). */
    fun dpToPx(value: Float): Float = dp(value)

    companion object {
        // Static: the clock reminder is shown at most once per process.
        @Volatile
        var reminderShown: Boolean = false

        /** The "id|url" backdrops stored under [key], as a map that BackdropLoader may extend. */
        @JvmStatic
        suspend fun loadBackdrops(activity: CategoriesActivity, key: String): MutableMap<Int, String> =
            LinkedHashMap(activity.loadIdNames(key))

        // Copies the map into a LinkedHashMap because saveIdNames takes that type; the copy keeps
        // the input's iteration order, so lines are written in that order.
        @JvmStatic
        suspend fun saveBackdrops(activity: CategoriesActivity, key: String, backdrops: Map<Int, String>) {
            activity.saveIdNames(key, LinkedHashMap(backdrops))
        }

        /** The picture of each item: its stored backdrop, else its own picture (blank ones left out). */
        @JvmStatic
        fun mergeBackdrops(activity: CategoriesActivity, items: List<Pair<Int, String?>>, backdrops: Map<Int, String>): ArrayList<String> =
            ArrayList(activity.resolveNames(items, backdrops))

        /** The slides of a card: the pictures of its items, backdrops first where stored. */
        @JvmStatic
        fun buildSlides(activity: CategoriesActivity, items: List<Pair<Int, String?>>, backdrops: Map<Int, String>): ArrayList<String> =
            mergeBackdrops(activity, items, backdrops)

        // Delegates to bindForecastDay on the given activity.
        @JvmStatic
        fun bindDayForecast(activity: CategoriesActivity, dayView: TextView, iconView: ImageView, tempView: TextView, forecast: DayForecast) {
            activity.bindForecastDay(dayView, iconView, tempView, forecast)
        }

        /** Loads the home's content: the card slideshows and, after them, the missing backdrops. */
        @JvmStatic
        suspend fun loadContent(activity: CategoriesActivity, @Suppress("UNUSED_PARAMETER") argument: Any?): Any {
            // Only constructs the loader; the argument is ignored and the result is always Unit.
            CategoriesLoader(activity)
            return Unit
        }

        /** After the first layout: checks that the header still fits beside the top actions. */
        @JvmStatic
        fun afterLayout(activity: CategoriesActivity) {
            // Posting to the header's queue makes the check run after the pending layout pass,
            // when measured sizes are available.
            activity.binding.header.root.post(RunnableTask(activity, activity.binding.header, 0))
        }
    }

    /**
     * Order matters here: window attributes are changed before super.onCreate, and the binding
     * must exist before any tile, listener or layout parameter below is touched.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Display cutout mode is only available on API 28+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // CompatUtils.enableCutoutMode edits the attributes object, and reassigning
            // window.attributes pushes the change to the window.
            window.attributes = window.attributes.apply { CompatUtils.enableCutoutMode(this) }
        }
        super.onCreate(savedInstanceState)
        binding = CategoriesBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // ActivityCallbacks receives the window insets of the root view.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ActivityCallbacks(1, this))

        // Four primary cards
        val primary = listOf(
            PrimaryTile(binding.cardLiveTv, R.drawable.ic_tv_channels_24, R.string.live_tv, R.string.home_live_subtitle, R.color.home_card_live, CategoryAction(this, 6)),
            PrimaryTile(binding.cardMovies, R.drawable.ic_home_movies, R.string.home_movies_title, R.string.home_movies_subtitle, R.color.home_card_movies, CategoryAction(this, 7)),
            PrimaryTile(binding.cardSeries, R.drawable.ic_home_series, R.string.home_series_title, R.string.home_series_subtitle, R.color.home_card_series, CategoryAction(this, 8)),
            PrimaryTile(binding.cardRadio, R.drawable.ic_home_guide, R.string.home_guide_title, R.string.home_guide_subtitle, R.color.home_card_guide, CategoryAction(this, 9))
        )
        // Each card takes its accent colour from tile.colorRes; the same colour tints the accent
        // strip and all three background states.
        primary.forEach { tile ->
            val color = ContextCompat.getColor(this, tile.colorRes)
            val card = tile.card
            card.icon.setImageResource(tile.iconRes)
            card.title.setText(tile.titleRes)
            card.subtitle.setText(tile.subtitleRes)
            card.accent.setBackgroundColor(color)
            // A 20 dp corner radius for the large cards; the small tiles use 14 dp.
            val drawable = createRowDrawable(20f, color)
            val root = card.root
            root.background = drawable
            root.outlineProvider = RoundOutlineProvider(this, 0)
            root.clipToOutline = true
            // Clicks run the tile's CategoryAction.
            root.setOnClickListener { tile.action() }
            // Besides switching off clipping on the parent and grandparent, this installs the
            // focus zoom, here to 108%.
            setClipChildrenFalse(root, 1.08f)
        }
        // Both a posted call and doOnLayout are used, so the icons are fitted whichever comes
        // first; fitPrimaryIcons does nothing while the card height is still 0, so an early call
        // is harmless.
        binding.cardLiveTv.root.post { fitPrimaryIcons() }
        binding.primaryRow.doOnLayout { fitPrimaryIcons() }

        // Secondary row
        val secondary = listOf(
            SecondaryTile(binding.deckDarter, R.drawable.ic_favorites, R.string.home_favorites, 0xFFFF5252.toInt(), CategoryAction(this, 10)),
            SecondaryTile(binding.deckWhiteboard, R.drawable.ic_multiscreen, R.string.home_multiscreen, 0xFF26C6DA.toInt(), CategoryAction(this, 0)),
            SecondaryTile(binding.deckHabit, R.drawable.ic_catchup, R.string.home_catchup, 0xFFAB47BC.toInt(), CategoryAction(this, 1)),
            SecondaryTile(binding.deckSpin, R.drawable.ic_radio, R.string.home_radio, 0xFF66BB6A.toInt(), CategoryAction(this, 2)),
            SecondaryTile(binding.deckVodRecent, R.drawable.ic_account, R.string.home_account, 0xFF42A5F5.toInt(), CategoryAction(this, 3)),
            SecondaryTile(binding.deckSeriesLatest, R.drawable.ic_settings, R.string.home_settings, 0xFFFFA726.toInt(), CategoryAction(this, 4))
        )
        // The six small tiles get one fixed colour each instead of a colour resource, and a 110%
        // focus zoom.
        secondary.forEach { tile ->
            tile.deck.icon.setImageResource(tile.iconRes)
            val deck = tile.deck
            deck.label.setText(tile.labelRes)
            val root = deck.root
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // TileCompat.prepare runs only on API 23 and up.
                TileCompat.prepare(root)
            }
            root.background = createRowDrawable(14f, tile.color)
            root.outlineProvider = RoundOutlineProvider(this, 1)
            root.setOnClickListener { tile.action() }
            setClipChildrenFalse(root, 1.1f)
        }

        // Each top-bar button gets a CategoriesClickListener with its own index.
        binding.logoutButton.setOnClickListener(CategoriesClickListener(this, 0))
        binding.forYouButton.setOnClickListener(CategoriesClickListener(this, 1))
        binding.wallpaperButton.setOnClickListener(CategoriesClickListener(this, 2))
        binding.settingsButton.setOnClickListener(CategoriesClickListener(this, 3))
        binding.searchButton.setOnClickListener(CategoriesClickListener(this, 4))
        binding.menuButton.setOnClickListener(CategoriesClickListener(this, 5))

        // Dynamic launcher shortcuts (long-press app icon on the home launcher). Each shortcut
        // deep-links into SplashActivity.
        runCatching {
            // The list order sets each shortcut's rank: "live" is rank 0 and "series_latest" rank
            // 6.
            val shortcuts = listOf(
                ShortcutSpec("live", R.string.live_tv, R.drawable.ic_shortcut_live),
                ShortcutSpec("vod", R.string.home_movies_title, R.drawable.ic_shortcut_vod),
                ShortcutSpec("series", R.string.home_series_title, R.drawable.ic_shortcut_series),
                ShortcutSpec("favorites", R.string.home_favorites, R.drawable.ic_shortcut_favorites),
                ShortcutSpec("radio", R.string.home_radio, R.drawable.ic_shortcut_radio),
                ShortcutSpec("vod_recent", R.string.shortcut_vod_recent, R.drawable.ic_shortcut_vod),
                ShortcutSpec("series_latest", R.string.shortcut_series_latest, R.drawable.ic_shortcut_series)
            ).mapIndexed { index, spec ->
                val intent = Intent(this, SplashActivity::class.java)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("goplay.shortcut", spec.key)
                val label = getString(spec.labelRes)
                // The shortcut id is "sc_" followed by the key, for example "sc_vod_recent"; the
                // key itself travels as the "goplay.shortcut" extra to SplashActivity.
                ShortcutInfoCompat.Builder(this, "sc_" + spec.key)
                    .setShortLabel(label)
                    .setLongLabel(label)
                    .setIcon(IconCompat.createWithResource(this, spec.iconRes))
                    .setRank(index)
                    .setIntent(intent)
                    .build()
            }
            // setDynamicShortcuts replaces the whole dynamic set each time onCreate runs;
            // runCatching swallows any exception from building or publishing, so a failure leaves
            // the screen working without shortcuts.
            ShortcutManagerCompat.setDynamicShortcuts(this, shortcuts)
        }

        // The three coroutines run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = CategoriesStartTask(this, null))
        // The locale is read once here and passed to LocalizedContentTask; later configuration
        // changes only reach it through a new onCreate.
        val locale = AppUtils.getLocale(resources)
        lifecycleScope.launch(block = LocalizedContentTask(this, locale, null))
        lifecycleScope.launch(block = CategoriesUpdateTask(this, null))

        // Size the cards and tiles from the screen height: TV devices in both orientations,
        // small phones only in portrait.
        val configuration = resources.configuration
        val portrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (AppUtils.isTv(this)) {
            if (portrait) {
                // The 320 dp of fixed chrome is removed first and the rest is split into six
                // units: large cards get 1.5 units and small tiles 1 unit. Example at 1920 px tall
                // and density 2: unit = (1920 - 640) / 6 = 213.3, cards 320 px (inside 300..560),
                // tiles 213 px (inside 200..300).
                val unit = (resources.displayMetrics.heightPixels - dp(320f)) / 6f
                val primH = (1.5f * unit).toInt().coerceIn(dp(150f).toInt(), dp(280f).toInt())
                val darH = unit.toInt().coerceIn(dp(100f).toInt(), dp(150f).toInt())
                listOf(binding.cardLiveTv, binding.cardMovies, binding.cardSeries, binding.cardRadio).forEach { c ->
                    val params = c.root.layoutParams
                    params.height = primH
                    c.root.layoutParams = params
                }
                listOf(binding.deckDarter, binding.deckWhiteboard, binding.deckHabit, binding.deckSpin, binding.deckVodRecent, binding.deckSeriesLatest).forEach { t ->
                    val root = t.root
                    val params = root.layoutParams
                    params.height = darH
                    root.layoutParams = params
                    root.gravity = Gravity.CENTER
                }
            } else {
                // TV landscape sizes rows from a share of the full height instead of from units;
                // the one-letter ConstraintLayout fields are set as they stand.
                val screenH = resources.displayMetrics.heightPixels.toFloat()
                val panelParams = binding.weatherPanel.root.layoutParams as ConstraintLayout.LayoutParams
                panelParams.E = 0.5f
                binding.weatherPanel.root.layoutParams = panelParams
                val rowParams = binding.primaryRow.layoutParams as ConstraintLayout.LayoutParams
                // Example at 1080 px tall and density 1.5: 0.36 * 1080 = 388 px, inside the
                // 300..450 px range from 200..300 dp.
                rowParams.Q = (0.36f * screenH).toInt().coerceIn(dp(200f).toInt(), dp(300f).toInt())
                rowParams.F = 0.62f
                binding.primaryRow.layoutParams = rowParams
                // The same value is used as the bottom margin of the tile row; at 1080 px it is 48
                // px, inside 36..84 px at density 1.5.
                val margin = (0.045f * screenH).toInt().coerceIn(dp(24f).toInt(), dp(56f).toInt())
                val tilesParams = binding.secondaryRow.layoutParams as ConstraintLayout.LayoutParams
                tilesParams.z = margin
                tilesParams.bottomMargin = margin
                binding.secondaryRow.layoutParams = tilesParams
                // At 1080 px and density 1.5, tiles get 140 px, inside the 132..195 px clamp.
                val darH = (screenH * 0.13f).toInt().coerceIn(dp(88f).toInt(), dp(130f).toInt())
                listOf(binding.deckDarter, binding.deckWhiteboard, binding.deckHabit, binding.deckSpin, binding.deckVodRecent, binding.deckSeriesLatest).forEach { t ->
                    val root = t.root
                    val params = root.layoutParams
                    params.height = darH
                    root.layoutParams = params
                    root.gravity = Gravity.CENTER
                }
            }
        } else if (configuration.screenWidthDp < 600 && portrait) {
            // Phones under 600 dp wide in portrait use 280 dp of chrome and 5.8 units: cards 1.4
            // units, tiles 1 unit. Example at 1600 px and density 2: unit = 1040 / 5.8 = 179.3,
            // cards 251 px (inside 220..340), tiles 179 px (inside 144..220). Wider screens and
            // landscape phones keep the sizes from the layout file.
            val unit = (resources.displayMetrics.heightPixels - dp(280f)) / 5.8f
            val primH = (1.4f * unit).toInt().coerceIn(dp(110f).toInt(), dp(170f).toInt())
            val darH = unit.toInt().coerceIn(dp(72f).toInt(), dp(110f).toInt())
            listOf(binding.cardLiveTv, binding.cardMovies, binding.cardSeries, binding.cardRadio).forEach { c ->
                val params = c.root.layoutParams
                params.height = primH
                c.root.layoutParams = params
            }
            listOf(binding.deckDarter, binding.deckWhiteboard, binding.deckHabit, binding.deckSpin, binding.deckVodRecent, binding.deckSeriesLatest).forEach { t ->
                val params = t.root.layoutParams
                params.height = darH
                t.root.layoutParams = params
            }
        }
        // Registered with the activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, FragmentBackCallback(this))
    }

    override fun onDestroy() {
        // Unregister the in-app update install-state listener and drop the stored reference.
        val listener = UpdateListenerHolder.listener
        // A failure to unregister is swallowed, and the stored reference is cleared in either
        // case, so the holder never keeps this listener past destroy.
        if (listener != null) {
            runCatching {
                AppUpdateManagerFactory.create(applicationContext).unregisterListener(listener)
            }
        }
        UpdateListenerHolder.listener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The session, announcement and update checks are launched again on every resume;
        // isFinishing stops them once the activity is closing.
        val settings = prefs
        val scope = lifecycleScope
        if (!isFinishing) {
            scope.launch(block = SessionCheckTask(settings, this, null))
        }
        val messageSettings = prefs
        val messageScope = lifecycleScope
        val api = notificationsApi
        val messages = appMessageDao
        if (!isFinishing) {
            messageScope.launch(block = AnnouncementCheckAction(messageSettings, api, messages, this, messageScope, null))
        }
        val updateScope = lifecycleScope
        if (!isFinishing) {
            val updateManager = AppUpdateManagerFactory.create(applicationContext)
            // A result launcher is registered under the key "goplay-app-update" and handed to
            // AppUpdateLauncher along with the update manager.
            val updateLauncher = activityResultRegistry.register("goplay-app-update", f.a_2(3), ResultCallback(6))
            updateScope.launch(block = AppUpdateLauncher(updateManager, updateLauncher, this, null))
        }
        // A separate update manager fetches the update info, and UpdateInfoHandler handles it only
        // when the request succeeds; a failure is ignored.
        val manager = AppUpdateManagerFactory.create(applicationContext)
        val updateHandler = UpdateInfoHandler(this, manager, 1)
        manager.appUpdateInfo.addOnSuccessListener { updateHandler(it) }

        // Once per process: warn when the device clock is a day or more off the synced time.
        if (!reminderShown) {
            // Drift stays null when no server time has been synced, in which case no warning is
            // shown and reminderShown stays false, so a later resume checks again.
            var clockDrift: Long? = null
            if (AppUtils.syncedTimeMs > 0L) {
                val syncedTime = AppUtils.syncedTimeMs
                // Synced time plus the elapsed time since syncing estimates the true time now; the
                // gap to the device clock is the drift. Example: synced 1_000_000 at elapsed
                // 5_000, now elapsed 65_000 gives 1_060_000; a device clock 90_000_000 ahead gives
                // drift 90_000_000.
                clockDrift = abs(SystemClock.elapsedRealtime() - AppUtils.syncedElapsedMs + syncedTime - System.currentTimeMillis())
            }
            // 86_400_000 ms is 24 hours, so only a drift of a full day or more triggers the
            // dialog.
            if (clockDrift != null && clockDrift >= 86_400_000L) {
                // The flag is set before the dialog opens, so later resumes in this process skip
                // the check even if the dialog is dismissed.
                reminderShown = true
                showMessageDialog(
                    context = this,
                    title = getString(R.string.clock_drift_title),
                    message = getString(R.string.clock_drift_message),
                    positiveText = getString(R.string.clock_drift_open_settings),
                    negativeText = getString(R.string.clock_drift_later),
                    onConfirm = null, onCancel = CategoryAction(this, 5),
                )
            }
        }
    }

    /**
     * When nothing is stored, the result is an empty map. If an id appears twice, toMap keeps the
     * last one, and lines keep their stored order.
     */
    suspend fun loadIdNames(key: String): Map<Int, String> {
        val raw = prefs.getString(key) ?: ""
        return raw.lines().mapNotNull { line ->
            val id = line.substringBefore('|').toIntOrNull() ?: return@mapNotNull null
            // Only the first '|' splits, so a name that contains '|' stays whole; a line with no
            // '|' gets a blank name and is dropped, as is "7|".
            val name = line.substringAfter('|', "")
            if (name.isBlank()) null else id to name
        }.toMap()
    }

    /**
     * Sets the day label, maps the weather code to an icon through AppUtils.weatherIcon, and
     * formats tempC with the temp_celsius string.
     */
    fun bindForecastDay(dayView: TextView, iconView: ImageView, tempView: TextView, forecast: DayForecast) {
        dayView.text = forecast.dayLabel
        iconView.setImageResource(AppUtils.weatherIcon(forecast.weatherCode))
        // The temperature goes into the string resource as a format argument.
        tempView.text = getString(R.string.temp_celsius, forecast.tempC)
    }

    // Shrinks the primary card icons to the card height and hides subtitles on short cards.
    fun fitPrimaryIcons() {
        // The Live TV card's height is taken as the height of all four cards.
        val height = binding.cardLiveTv.root.height
        if (height > 0) {
            // Cards shorter than 132 dp count as compact: the icon reserves 46 dp of margin
            // instead of 70 dp, and the subtitle is hidden.
            val compact = height < dp(132f)
            // The icon size is clamped to 24..64 dp. Example at density 2: a 200 px card is
            // compact, so 200 - 92 = 108 px, inside 48..128 px; a 300 px card gives 300 - 140 =
            // 160 px, clamped to 128 px.
            val size = (height - dp(if (compact) 46f else 70f)).toInt()
                .coerceIn(dp(24f).toInt(), dp(64f).toInt())
            listOf(binding.cardLiveTv, binding.cardMovies, binding.cardSeries, binding.cardRadio).forEach { card ->
                val icon = card.icon
                val params = icon.layoutParams
                params.width = size
                params.height = size
                icon.layoutParams = params
                card.subtitle.visibility = if (compact) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Writes each entry as "id|name", one per line, in map order, which is the format loadIdNames
     * parses.
     */
    suspend fun saveIdNames(key: String, names: LinkedHashMap<Int, String>) {
        prefs.putString(key, names.entries.joinToString("\n") { "${it.key}|${it.value}" })
    }

    /**
     * The result keeps the order of entries. For each id, the stored name wins, else a non-blank
     * fallback, else the item is dropped. Example: [(1,"p.jpg"), (2,null), (3," ")] with
     * {3:"b.jpg"} gives ["p.jpg", "b.jpg"].
     */
    fun resolveNames(entries: List<Pair<Int, String?>>, names: Map<Int, String>): List<String> =
        entries.mapNotNull { (id, fallback) -> names[id] ?: fallback?.takeUnless { it.isBlank() } }

    /**
     * Returns a three-state background in the given colour; each call builds new drawables, so no
     * two tiles share a drawable.
     */
    private fun createRowDrawable(cornerDp: Float, colorHex: Int): StateListDrawable {
        fun Float.dp(): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics
        )
        // Replaces the top byte with the given alpha. Example: 0xFFFF5252 with 0x5A becomes
        // 0x5AFF5252.
        fun Int.withAlpha(a: Int): Int = (a shl 24) or (this and 0x00FFFFFF)

        val corner = cornerDp.dp()
        // These local conversions give the same pixels as the class's dp(), because a DIP value is
        // multiplied by the display density.
        val strokeWidth = 1f.dp().toInt()
        val focusStrokeWidth = 2f.dp().toInt()

        // Glass-style with liquid transparency and reflective highlights
        // Focused glass: subtle transparency with low alpha for glass effect
        val baseGlass = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                0x33FFFFFF.toInt(), // White with 20% alpha at top (reflective)
                colorHex.withAlpha(0x5A), // Primary color with ~35% alpha
                colorHex.withAlpha(0x1A)  // Primary color with ~10% alpha
            )
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = corner
            setStroke(focusStrokeWidth, colorHex.withAlpha(0xCC)) // 80% stroke
        }

        // Pressed glass: more vibrant with white highlight
        val focusedGlass = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                0x26FFFFFF.toInt(), // White with 15% alpha at top (strong reflection)
                colorHex.withAlpha(0x82), // Primary color with ~51% alpha
                colorHex.withAlpha(0x33)  // Primary color with ~20% alpha
            )
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = corner
            setStroke(focusStrokeWidth, colorHex.withAlpha(0xFF)) // Full stroke
        }

        // Default glass: very subtle with white tint
        val defaultGlass = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                0x22FFFFFF.toInt(), // White with 13% alpha (top-left reflection)
                0x10FFFFFF.toInt(), // White with 6% alpha (center)
                0x03000000          // Black with ~1% alpha (bottom-right)
            )
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = corner
            setStroke(strokeWidth, 0x22FFFFFF.toInt()) // Subtle white stroke
        }

        // StateListDrawable picks the first state that matches.
        return StateListDrawable().apply {
            // baseGlass is the drawable shown when focused, and it is checked before pressed, so a
            // view that is both focused and pressed shows baseGlass; the pressed state uses
            // focusedGlass.
            addState(intArrayOf(android.R.attr.state_focused), baseGlass)
            addState(intArrayOf(android.R.attr.state_pressed), focusedGlass)
            // The empty state set matches every state, so it has to stay last or it would hide the
            // focused and pressed drawables.
            addState(intArrayOf(), defaultGlass)
        }
    }

    /**
     * Only LIVE depends on orientation; every other category goes straight to
     * NotificationHelper.open.
     */
    fun openCategory(category: Category) {
        if (category == Category.LIVE) {
            val orientation = resources.configuration.orientation
            // Only landscape takes the direct route; portrait and any other orientation open the
            // guide screen with stream_id 0 and a null category_id.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape: open the category screen directly
                NotificationHelper.open(this, category)
            } else {
                // Vertical: Open PlayStream screen with EPG Programme Guide overview
                val intent = Intent(this@CategoriesActivity, PlayStreamEpgActivity::class.java)
                    .putExtra("stream_id", 0)
                    .putExtra("category_id", null as String?)
                // The guide screen is launched as a new activity on top of this one.
                startActivity(intent)
            }
        } else {
            // Other modes: Open normally
            NotificationHelper.open(this, category)
        }
    }

    /**
     * Converts dp to pixels by the display density; for example, 132 dp at density 2 gives 264 px.
     */
    private fun dp(value: Float): Float {
        return value * resources.displayMetrics.density
    }

    /**
     * Besides switching off clipping, this replaces any focus listener the view already had with
     * the zoom animation.
     */
    private fun setClipChildrenFalse(view: View, scale: Float) {
        // Ensure parent containers don't clip the scaled view
        (view.parent as? ViewGroup)?.let { parent ->
            parent.clipChildren = false
            (parent.parent as? ViewGroup)?.let { grandparent ->
                grandparent.clipChildren = false
            }
        }

        // Add subtle focus zoom effect (Android TV style)
        view.onFocusChangeListener = android.view.View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Scaling happens around the view's pivot, which is its centre by default; the
                // zoom draws past the view's bounds, which is why the parent and grandparent stop
                // clipping.
                v.animate().scaleX(scale).scaleY(scale).setDuration(120).start()
            } else {
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(120).start()
            }
        }
    }
}

/*
 * Shows the settings home screen as a grid of tiles and sends each tile to an activity, a dialog
 * or a coroutine task. onCreate builds the tile list, adds two tiles only on non-TV devices, and
 * filters out two ids. It sizes the cards so the rows fill the screen height and gives ItemAdapter
 * a reference to onTileClick. onTileClick dispatches on the tile id: some ids start other
 * activities, and others launch suspending helpers in lifecycleScope or open dialogs built here.
 * The companion holds the language tables that this screen and PlayerSettingsActivity read, along
 * with static wrappers for Java callers.
 */
package com.synolix.nnland.ui.settings

import P4.g0_2
import android.app.AlertDialog
import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import callbacks.DialogButtonListener
import com.google.android.material.button.MaterialButton
import com.synolix.nnland.R
import dagger.hilt.android.AndroidEntryPoint
import injection.InjectedActivity
import javax.inject.Inject
import layouts.SettingsBinding
import settings.SettingsStore
import views.FavoriteController
import views.PlayerSettingsRowBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.settings.accountInfoDialogTask
import app.settings.epgOffsetPicker
import app.settings.languagePicker
import app.settings.openSavedSession
import app.settings.restartApp
import app.settings.showSupportDialog
import app.settings.trackLanguageDialog

@AndroidEntryPoint
class SettingsActivity : InjectedActivity(5) {

    @Inject lateinit var prefs: SettingsStore
    lateinit var headerBinding: PlayerSettingsRowBinding
    lateinit var helper: FavoriteController
    lateinit var binding: SettingsBinding

    companion object {
        /**
         * The 16 app-language choices in picker order; "system" comes first, has no entry in
         * languageNames, and is turned into a string resource by languageDisplayName.
         */
        @JvmField
        val languageCodes = arrayOf(
            "system", "tr", "en", "de", "fr", "it", "es", "ru", "uk", "zh", "hi", "el", "bg", "pl", "sv", "nl",
        )

        /**
         * Display names keyed by the same 15 codes that languageCodes lists after "system".
         */
        @JvmField
        val languageNames: Map<String, String> = mapOf(
            "tr" to "T\u00fcrk\u00e7e", "en" to "English", "de" to "Deutsch", "fr" to "Fran\u00e7ais",
            "it" to "Italiano", "es" to "Espa\u00f1ol", "ru" to "\u0420\u0443\u0441\u0441\u043a\u0438\u0439",
            "uk" to "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", "zh" to "\u4e2d\u6587",
            "hi" to "\u0939\u093f\u0928\u094d\u0926\u0940",
            "el" to "\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac",
            "bg" to "\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438", "pl" to "Polski",
            "sv" to "Svenska", "nl" to "Nederlands",
        )

        /**
         * An insertion-ordered table of 47 codes; PlayerSettingsActivity.prepareOptionChoices
         * reads only its keys, in this order, as the options that follow auto and off.
         */
        @JvmField
        val languageMap: LinkedHashMap<String, String> = linkedMapOf(
            "tr" to "T\u00fcrk\u00e7e", "en" to "English", "es" to "Espa\u00f1ol", "fr" to "Fran\u00e7ais",
            "de" to "Deutsch", "it" to "Italiano", "pt" to "Portugu\u00eas", "nl" to "Nederlands",
            "pl" to "Polski", "ru" to "\u0420\u0443\u0441\u0441\u043a\u0438\u0439",
            "uk" to "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430",
            "ar" to "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "he" to "\u05e2\u05d1\u05e8\u05d9\u05ea",
            "fa" to "\u0641\u0627\u0631\u0633\u06cc", "hi" to "\u0939\u093f\u0928\u094d\u0926\u0940",
            "bn" to "\u09ac\u09be\u0982\u09b2\u09be", "ur" to "\u0627\u0631\u062f\u0648",
            "ta" to "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", "te" to "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41",
            "ja" to "\u65e5\u672c\u8a9e", "ko" to "\ud55c\uad6d\uc5b4", "zh" to "\u4e2d\u6587",
            "th" to "\u0e44\u0e17\u0e22", "vi" to "Ti\u1ebfng Vi\u1ec7t", "id" to "Bahasa Indonesia",
            "ms" to "Bahasa Melayu", "tl" to "Tagalog",
            "el" to "\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "ro" to "Rom\u00e2n\u0103",
            "bg" to "\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438", "hu" to "Magyar",
            "cs" to "\u010ce\u0161tina", "sk" to "Sloven\u010dina", "hr" to "Hrvatski", "sr" to "Srpski",
            "sl" to "Sloven\u0161\u010dina", "lt" to "Lietuvi\u0173", "lv" to "Latvie\u0161u",
            "et" to "Eesti", "fi" to "Suomi", "sv" to "Svenska", "no" to "Norsk", "da" to "Dansk",
            "is" to "\u00cdslenska", "ca" to "Catal\u00e0", "af" to "Afrikaans", "sw" to "Kiswahili",
        )

        /** A language's own name for a code ("system" is the device's language). */
        @JvmStatic
        fun languageDisplayName(context: android.content.Context, code: String): String =
            if (code == "system") context.getString(com.synolix.nnland.R.string.settings_language_system)
            else app.lang.LanguageNames.displayName(context, code)

        /**
         * showConfirmDialog in the static form Java callers use (ExoOptionClickListener); the
         * defaults mask they pass (64) leaves hideNoOnTv at its default.
         */
        @JvmStatic
        fun showConfirmDialog(
            activity: SettingsActivity, title: String, message: String, okButtonText: String,
            onOk: (() -> Unit)?, noButtonText: String?, onNo: (() -> Unit)?, defaultsMask: Int,
        ) = activity.showConfirmDialog(title, message, okButtonText, onOk, noButtonText, onNo)
    }

    /**
     * Builds a custom-view AlertDialog. A blank title hides both the title and its divider, the OK
     * button is always shown and gets focus after show, and onOk and onNo may each be null.
     */
    fun showConfirmDialog(
        title: String, message: String, okButtonText: String, onOk: (() -> Unit)? = null,
        noButtonText: String? = null, onNo: (() -> Unit)? = null, hideNoOnTv: Boolean = true,
    ) {
        val view = layoutInflater.inflate(R.layout.dialog_app_message, null)
        // Each !! throws NullPointerException if dialog_app_message lacks the id being looked up.
        val titleView = view.findViewById<TextView>(R.id.tvMessageTitle)!!
        if (title.isBlank()) {
            titleView.visibility = View.GONE
            view.findViewById<View>(R.id.vMessageTitleDivider)!!.visibility = View.GONE
        } else {
            titleView.text = title
        }
        view.findViewById<TextView>(R.id.tvMessage)!!.text = message
        val dialog = AlertDialog.Builder(this).setView(view).create()
        // Color 0 is fully transparent, so only the inflated layout's own background shows instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        val okButton = view.findViewById<MaterialButton>(R.id.btnMessageOk)!!
        okButton.text = okButtonText
        okButton.setOnClickListener(DialogButtonListener(onOk, dialog, 20))
        // The second button only appears when it has a label.
        val noButton = view.findViewById<MaterialButton>(R.id.btnMessageCancel)!!
        if (noButtonText != null) {
            noButton.visibility = View.VISIBLE
            noButton.text = noButtonText
            // NoButtonListener receives onNo, the hideNoOnTv flag and the dialog; nothing else in
            // this method reads hideNoOnTv.
            noButton.setOnClickListener(NoButtonListener(onNo, hideNoOnTv, dialog))
        }
        dialog.show()
        // Requested after show, once the dialog's window exists, so D-pad focus starts on OK.
        okButton.requestFocus()
    }

    fun normalizeUrl(input: String): String {
        val trimmed = input.trim()
        return if (!trimmed.startsWith("http://", false) && !trimmed.startsWith("https://", false)) {
            "https://$trimmed"
        } else {
            trimmed
        }
    }

    fun stripUrlScheme(url: String): String =
        url.trim().removePrefix("https://").removePrefix("http://").removePrefix("www.").trimEnd('/')

    fun showMessageDialog(title: String, message: String, okButtonText: String, onOk: (() -> Unit)?) {
        // Always adds a Cancel button with no action of its own, so only onOk does anything.
        showConfirmDialog(title, message, okButtonText, onOk, getString(R.string.cancel), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }

        // Built in three parts: two tiles always, two more only off TV, then 18 fixed tiles. That
        // gives 22 tiles off TV and 20 on TV before filtering.
        val tiles = buildList {
            add(SettingsTile("app", R.drawable.ic_set_app, R.string.settings_tile_app))
            add(SettingsTile("account", R.drawable.ic_account, R.string.settings_tile_account))
            // TV login and device pairing are only offered on devices that are not TVs.
            val uiModeManager = getSystemService(UI_MODE_SERVICE) as? UiModeManager
            // A missing UiModeManager counts as not a TV, and the leanback feature check can still
            // hide the two tiles on its own.
            if ((uiModeManager == null || uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) &&
                !packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            ) {
                add(SettingsTile("tv_login", R.drawable.ic_set_tv_login, R.string.tv_login_title))
                add(SettingsTile("paired_devices", R.drawable.ic_set_paired_devices, R.string.settings_tile_paired_devices))
            }
        } + listOf(
            SettingsTile("player", R.drawable.ic_set_player, R.string.settings_tile_player),
            SettingsTile("player_settings", R.drawable.ic_set_player_settings, R.string.settings_tile_player_settings),
            SettingsTile("sleep_timer", R.drawable.ic_set_sleep_timer, R.string.settings_tile_sleep_timer),
            SettingsTile("stream_type", R.drawable.ic_set_stream_type, R.string.settings_tile_stream_type),
            SettingsTile("epg_offset", R.drawable.ic_home_guide, R.string.settings_tile_epg_offset),
            SettingsTile("update_content", R.drawable.ic_set_update_content, R.string.settings_tile_update_content),
            SettingsTile("parental", R.drawable.ic_set_parental, R.string.settings_tile_parental),
            SettingsTile("hide_categories", R.drawable.ic_set_hide_categories, R.string.settings_tile_hide_categories),
            SettingsTile("speed_test", R.drawable.ic_set_speed_test, R.string.settings_tile_speed_test),
            SettingsTile("backup", R.drawable.ic_set_backup, R.string.settings_tile_backup),
            SettingsTile("language", R.drawable.ic_set_language, R.string.settings_tile_language),
            SettingsTile("theme", R.drawable.ic_set_theme, R.string.settings_tile_theme),
            SettingsTile("playback_lang", R.drawable.ic_set_playback_lang, R.string.settings_tile_playback_lang),
            SettingsTile("support", R.drawable.ic_set_support, R.string.settings_tile_support),
            SettingsTile("clear_cache", R.drawable.ic_set_clear_cache, R.string.settings_tile_clear_cache),
            SettingsTile("clear_history", R.drawable.ic_set_clear_history, R.string.settings_tile_clear_history),
            SettingsTile("clear_favs", R.drawable.ic_set_clear_favs, R.string.settings_tile_clear_favs),
            SettingsTile("logout", R.drawable.ic_set_logout, R.string.settings_tile_logout),
        )
        // Removing these two ids leaves 20 visible tiles off TV and 18 on TV.
        val visibleTiles = tiles.filter { !"backup".equals(it.id) && !"hide_categories".equals(it.id) }

        val displayMetrics = resources.displayMetrics
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val screenWidthDp = resources.configuration.screenWidthDp
        // Column count: 6 at a width of 900dp or more, otherwise 4 in landscape and 3 in portrait.
        val spanCount = if (screenWidthDp >= 900) 6 else if (isLandscape) 4 else 3
        val itemCount = visibleTiles.size
        // Ceiling division: 20 tiles in 6 columns give (20 + 5) / 6 = 4 rows, and 18 tiles in 3
        // columns give 6 rows.
        val totalRows = (itemCount + spanCount - 1) / spanCount
        // The screen height, minus 72dp and one 12dp gap above, between and below the rows, is
        // shared evenly among the rows, with a floor of 62dp. At density 2, a height of 1080px and
        // 4 rows: (1080 - 144 - 5 * 24) / 4 = 204px.
        val cardHeightPx = ((displayMetrics.heightPixels - dpToPx(72) - (totalRows + 1) * dpToPx(12)) / totalRows)
            .coerceAtLeast(dpToPx(62))
        val grid = binding.settingsGrid
        grid.layoutManager = GridLayoutManager(this, spanCount)
        // The click target is a reference object built from onTileClick's name and JVM signature,
        // so any change to that method's name or parameter must keep these strings matching.
        grid.adapter = ItemAdapter(
            visibleTiles,
            g0_2(
                1, this, SettingsActivity::class.java, "onTileClick",
                "onTileClick(Lcom/synolix/nnland/ui/settings/SettingsTile;)V", 0, 7
            ),
            cardHeightPx
        )
        // Both spacing values are 14dp, separate from the 12dp gaps assumed when computing
        // cardHeightPx.
        grid.addItemDecoration(GridSpacingDecoration(spanCount, dpToPx(14), dpToPx(14)))
        // The adapter receives a fixed list here, so item changes never alter the grid's size.
        grid.setHasFixedSize(true)

        // The listener gets the grid, this activity and the row count, and it runs on every global
        // layout pass, not just the first one.
        grid.viewTreeObserver.addOnGlobalLayoutListener(
            GridHeightListener(grid, this, totalRows)
        )
    }

    /**
     * Truncates toward zero: 14dp at density 1.5 gives 21px, and 62dp at density 1.75 gives 108px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    // Opens the store app first and falls back to the web listing.
    fun openStore() {
        // A trailing .debug is dropped, so pkg.name.debug opens the listing for pkg.name.
        val appId = packageName.removeSuffix(".debug")
        // startActivity throws when no installed app handles market: links; runCatching turns that
        // into a failure, which triggers the web fallback.
        val result = runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")))
        }
        if (result.exceptionOrNull() != null) {
            // A failure of the web intent is swallowed too, so in that case the tap has no visible
            // effect.
            runCatching {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId"))
                )
            }
        }
    }

    /** The clear-favourites and clear-history tiles' tables (user database). */
    @Inject lateinit var favoriteDao: app.data.dao.FavoriteDao
    /** The live-stream DAO ActivityInjector (case 22) hands this screen. */
    @JvmField var liveRepository: app.data.dao.LiveStreamDao? = null
    @Inject lateinit var historyDao: app.data.dao.UserHistoryDao

    /** Runs the job of a grid tile (the grid's click target, named by the tile adapter's reference). */
    fun onTileClick(tile: SettingsTile) {
        // Unlisted ids do nothing. Suspending helpers run in lifecycleScope and are cancelled with
        // the activity, and clear_history and clear_favs ask for confirmation first through
        // confirmClear.
        when (tile.id) {
            "app" -> openStore()
            "account" -> lifecycleScope.launch { accountInfoDialogTask() }
            "tv_login" -> startActivity(Intent(this, com.synolix.nnland.ui.pairing.PhonePairingActivity::class.java))
            "paired_devices" -> startActivity(Intent(this, com.synolix.nnland.ui.pairing.PairedDevicesActivity::class.java))
            "player" -> lifecycleScope.launch { app.settings.ShowPlayerDialog(this@SettingsActivity, playerRows()).invoke() }
            "player_settings" -> startActivity(Intent(this, PlayerSettingsActivity::class.java))
            "sleep_timer" -> showSleepTimerPicker()
            "stream_type" -> lifecycleScope.launch { app.settings.ShowStreamTypeDialog(this@SettingsActivity).invoke() }
            "epg_offset" -> lifecycleScope.launch { epgOffsetPicker() }
            "update_content" -> lifecycleScope.launch { openSavedSession() }
            "parental" -> startActivity(Intent(this, com.synolix.nnland.ui.parental.ParentalControlActivity::class.java))
            "hide_categories" -> startActivity(Intent(this, com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity::class.java))
            "speed_test" -> startActivity(Intent(this, SpeedTestActivity::class.java))
            "backup" -> startActivity(Intent(this, BackupActivity::class.java))
            "language" -> lifecycleScope.launch {
                // The labels are built in languageCodes order, so label i names languageCodes[i],
                // and "system" gets its string resource.
                languagePicker(languageCodes, Array(languageCodes.size) { languageDisplayName(this@SettingsActivity, languageCodes[it]) })
            }
            "theme" -> showAccentPicker()
            "playback_lang" -> lifecycleScope.launch { trackLanguageDialog() }
            "support" -> lifecycleScope.launch { showSupportDialog(lifecycleScope) }
            "clear_cache" -> lifecycleScope.launch { app.settings.ResultToaster(this@SettingsActivity).show() }
            "clear_history" -> confirmClear(com.synolix.nnland.R.string.settings_clear_history_confirm) { historyDao.deleteAll() }
            "clear_favs" -> confirmClear(com.synolix.nnland.R.string.settings_clear_favs_confirm) { favoriteDao.deleteAll() }
            "logout" -> lifecycleScope.launch { restartApp() }
        }
    }

    /** The player dialog's rows: one engine choice per content kind, with the server's default key beside it. */
    fun playerRows(): List<app.settings.SettingsRow> = listOf(
        app.settings.SettingsRow("player.live", "srv.player.live", getString(com.synolix.nnland.R.string.live_streams)),
        app.settings.SettingsRow("player.vod", "srv.player.vod", getString(com.synolix.nnland.R.string.movies)),
        app.settings.SettingsRow("player.series", "srv.player.series", getString(com.synolix.nnland.R.string.tv_series)),
    )

    /** The failure path of a storage task that found no device. */
    fun showNoStorageDevices() {
        // An empty title hides the title row, and neither the OK button nor the added Cancel
        // button has an action.
        showMessageDialog("", getString(com.synolix.nnland.R.string.settings_no_storage), getString(com.synolix.nnland.R.string.settings_action_ok), null)
    }

    /** Asks first, then empties one user table off the main thread and says so. */
    fun confirmClear(messageRes: Int, clear: suspend () -> Unit) {
        // The clear runs only from OK; the Cancel button's action is null.
        showConfirmDialog(
            "", getString(messageRes), getString(com.synolix.nnland.R.string.settings_action_ok), {
                lifecycleScope.launch {
                    // The table is emptied on Dispatchers.IO, and the toast follows only after
                    // clear returns, back on the lifecycleScope dispatcher. If clear throws, the
                    // toast is never reached.
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { clear() }
                    android.widget.Toast.makeText(this@SettingsActivity, com.synolix.nnland.R.string.settings_cleared, android.widget.Toast.LENGTH_SHORT).show()
                }
            }, getString(R.string.cancel), null,
        )
    }

    /** The accent choices; a pick goes to ActionClickListener (kind 2), which saves it and recreates. */
    fun showAccentPicker() {
        val list = android.widget.LinearLayout(this).apply { orientation = android.widget.LinearLayout.VERTICAL }
        val pad = dpToPx(16)
        list.setPadding(pad, pad, pad, pad)
        // The dialog is created before the rows, so each row's ActionClickListener can be handed
        // it.
        val dialog = AlertDialog.Builder(this).setTitle(com.synolix.nnland.R.string.settings_tile_theme).setView(list).create()
        val current = app.catalog.AccentPrefs.getAccent(this)
        for (code in app.catalog.AccentPrefs.ACCENTS) {
            val accent = code as String
            list.addView(TextView(this).apply {
                // Shows the code with its first character upper-cased, and isSelected marks the
                // row whose code equals the stored accent.
                text = accent.replaceFirstChar { it.uppercase() }
                isSelected = accent == current
                // Focusable so a D-pad can move between the rows.
                isFocusable = true
                setPadding(pad, dpToPx(12), pad, dpToPx(12))
                setOnClickListener(app.ui.common.ActionClickListener(dialog, this@SettingsActivity, accent, 2))
            })
        }
        dialog.show()
    }

    /** Sleep timer: off or a number of minutes after which the app's screens close (SleepTimer). */
    fun showSleepTimerPicker() {
        val minutes = app.settings.SleepTimer.CHOICES
        // A value of 0 maps to the off label, and any other value fills the minutes format string,
        // so labels[i] always matches minutes[i].
        val labels = minutes.map { if (it == 0) getString(com.synolix.nnland.R.string.sleep_timer_off) else getString(com.synolix.nnland.R.string.sleep_timer_minutes, it) }
        // indexOf returns -1 when the current timer value is not one of CHOICES, and the clamp
        // then preselects the first choice.
        val current = minutes.indexOf(app.settings.SleepTimer.minutes).coerceAtLeast(0)
        app.ui.common.DialogHelper.showChoiceDialog(this, getString(com.synolix.nnland.R.string.settings_tile_sleep_timer), labels, current,
            object : y3.b_2 {
                // p1 is used as an index into minutes, and the matching value goes to
                // SleepTimer.start; a non-Int argument would throw ClassCastException.
                override fun invoke(p1: Any?): Any {
                    app.settings.SleepTimer.start(application, minutes[p1 as Int])
                    return Unit
                }
            })
    }
}

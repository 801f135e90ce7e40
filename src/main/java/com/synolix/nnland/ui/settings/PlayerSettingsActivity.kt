/*
 * Builds the player settings screen and hands its slow work to coroutines. onCreate first calls
 * initHiltState, then inflates the layout, starts PlayerSettingsLoader through refreshState, and
 * binds seven tiles, each to its own PlayerSettingsAction. The loader and other helpers reach back
 * into this activity through the companion's static row helpers and the public row methods. Each
 * of those methods rebinds a row view through PlayerSettingsRowBinding. persistSetting and
 * saveListSetting only launch PlayerSettingWriter or PlayerSettingsDialogCoroutine in
 * lifecycleScope and return at once, so that work is cancelled when the activity is destroyed.
 */
package com.synolix.nnland.ui.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.common.ThemedActivity
import binding.PlayerSettingsBinding
import callbacks.ActivityCallback
import com.synolix.nnland.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import focus.FocusAnimator
import javax.inject.Inject
import kotlinx.coroutines.launch
import lang.LanguageNames
import settings.SettingsStore
import views.PlayerSettingsRowBinding

@AndroidEntryPoint
class PlayerSettingsActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    var savedStateHandleHolder: SavedStateHandleHolder? = null
    @Volatile var activityComponentManager: ActivityComponentManager? = null
    @Inject lateinit var prefs: SettingsStore
    lateinit var binding: PlayerSettingsBinding
    val lock = Object()
    @JvmField var injected = false

    companion object {
        const val defaultValue: Int = 0

        // PlayerSettingsLoader names the row helpers as statics of this class.
        @JvmStatic
        fun bindValueTile(activity: PlayerSettingsActivity, view: View, value: String) = activity.setRowValue(view, value)

        @JvmStatic
        fun bindSwitchTile(activity: PlayerSettingsActivity, view: View, checked: Boolean) = activity.showRowSwitch(view, checked)

        @JvmStatic
        fun getOptionLabel(activity: PlayerSettingsActivity, code: String): String = activity.languageLabel(code)
    }

    init {
        // Registered in init, so the callback is in place before the activity's context becomes
        // available during creation.
        addOnContextAvailableListener(ActivityCallback(this, 21))
    }

    /**
     * The codes auto and off map to string resources, and every other code is named by
     * LanguageNames; prepareOptionChoices applies the same split when it builds its labels.
     */
    fun languageLabel(code: String): String =
        when (code) {
            "auto" -> getString(R.string.player_row_value_auto)
            "off" -> getString(R.string.player_row_value_off)
            else -> LanguageNames.displayName(this, code)
        }

    // Replaces the row's value text with a switch in the given state.
    fun showRowSwitch(view: View, checked: Boolean) {
        val row = PlayerSettingsRowBinding.bind(view)
        row.valueText.visibility = View.GONE
        val switchView = row.switchView
        switchView.visibility = View.VISIBLE
        // The row keeps its value text hidden until setRowValue is called with a non-blank value.
        switchView.isChecked = checked
    }

    fun setRowValue(view: View, value: String) {
        val valueText = PlayerSettingsRowBinding.bind(view).valueText
        valueText.text = value
        // A blank value such as "  " hides the text view; any other value makes it visible again
        // and undoes an earlier hide.
        valueText.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
    }

    fun bindTile(view: View, iconRes: Int, labelRes: Int, action: () -> Unit) {
        val row = PlayerSettingsRowBinding.bind(view)
        row.icon.setImageResource(iconRes)
        row.buttonText.setText(labelRes)
        view.setOnClickListener { action() }
        FocusAnimator.applyFocusScale(view, 1.03f, 4.0f)
    }

    /** A row whose action is a PlayerSettingsAction (a Java Function0). */
    fun bindTile(view: View, iconRes: Int, labelRes: Int, action: PlayerSettingsAction) =
        bindTile(view, iconRes, labelRes) { action.invoke() }

    fun persistSetting(listName: String, recreate: Boolean) {
        // Returns at once; the writer runs in lifecycleScope and receives this activity, the
        // setting name and the recreate flag.
        lifecycleScope.launch(block = PlayerSettingWriter(this, listName, recreate, null))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // initHiltState runs super.onCreate, so it has to come before setContentView and the
        // launches below.
        initHiltState(savedInstanceState)
        binding = PlayerSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        // The loader's row updates touch the value text and the switch, while the tile bindings
        // below set the icon, label and click, so the two do not overwrite each other.
        this.refreshState()
        // Each tile gets a distinct PlayerSettingsAction index, 0 through 6 in screen order, and
        // is bound through the overload that wraps the action in a lambda.
        bindTile(binding.connectionsRow.root, R.drawable.ic_set_player_settings, R.string.player_row_hw_accel, PlayerSettingsAction(this, 0))
        bindTile(binding.qualityRow.root, R.drawable.ic_row_buffer, R.string.player_row_buffer, PlayerSettingsAction(this, 1))
        bindTile(binding.zoomRow.root, R.drawable.ic_row_language, R.string.player_row_audio_lang, PlayerSettingsAction(this, 2))
        bindTile(binding.subRow.root, R.drawable.ic_row_subtitles, R.string.player_row_sub_lang, PlayerSettingsAction(this, 3))
        bindTile(binding.engineRow.root, R.drawable.ic_row_autoplay, R.string.player_row_autoplay, PlayerSettingsAction(this, 4))
        bindTile(binding.audioLanguageRow.root, R.drawable.ic_row_pip, R.string.player_row_pip, PlayerSettingsAction(this, 5))
        bindTile(binding.subtitleLanguageRow.root, R.drawable.ic_row_language, R.string.player_row_background, PlayerSettingsAction(this, 6))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is null when the application was not a GeneratedComponentManager and initHiltState
        // stored nothing.
        savedStateHandleHolder?.clear()
    }

    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here: either the field was already set, or the synchronized block has just
        // created it.
        return activityComponentManager!!
    }

    fun getStringsForIds(vararg ids: Int): Array<String> =
        Array(ids.size) { i -> getString(ids[i]) }

    fun initHiltState(savedInstanceState: Bundle?) {
        // super.onCreate is called here instead of in onCreate, so this method must run exactly
        // once, at the very start of onCreate.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // Only an invalid holder receives the default view-model creation extras; a valid
            // holder keeps its current extras.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    fun saveListSetting(
        titleRes: Int, listName: String, values: Array<String>, labels: Array<String>, defaultValue: String,
    ) {
        // labels and values arrive built index by index in prepareOptionChoices, so labels[i]
        // names values[i]; the default comes from the same values array.
        lifecycleScope.launch(
            block = PlayerSettingsDialogCoroutine(this, listName, defaultValue, titleRes, labels, values, null)
        )
    }

    // Offers "auto", optionally "off", then every known language code.
    fun prepareOptionChoices(titleRes: Int, listName: String, includeOff: Boolean) {
        val values = arrayListOf("auto")
        if (includeOff) {
            // Inserting at index 0 puts off ahead of auto. With includeOff the list starts [off,
            // auto, ...] and off becomes the default passed below; without it, auto comes first
            // and is the default.
            values.add(0, "off")
        }
        // languageMap keeps insertion order, so its 47 codes follow in their declared order: 49
        // values with off, 48 without.
        values.addAll(SettingsActivity.languageMap.keys)
        val labels = values.map { code ->
            if (code == "auto") {
                getString(R.string.player_row_value_auto)
            } else if (code == "off") {
                getString(R.string.player_row_value_off)
            } else {
                LanguageNames.displayName(this, code)
            }
        }.toTypedArray()
        saveListSetting(titleRes, listName, values.toTypedArray(), labels, values[0])
    }

    fun refreshState() {
        // onCreate calls this once, before the tiles are bound.
        lifecycleScope.launch(block = PlayerSettingsLoader(this, null))
    }
}

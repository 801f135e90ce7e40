/*
 * Builds and shows a dialog for picking the preferred audio and subtitle languages. It reads the
 * current choices from prefs and fills two radio groups with buttons whose tag holds a language
 * code, checking the saved one. Save reads the checked buttons' tags, launches languageSaveTask in
 * lifecycleScope and dismisses; Cancel only dismisses.
 */
package app.settings

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.app.f_2
import androidx.lifecycle.lifecycleScope
import app.lang.LanguageNames
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.launch

suspend fun SettingsActivity.trackLanguageDialog() {
    val prefs = getPrefs()
    // These defaults match the fallbacks used when saving, so an unset preference round-trips
    // unchanged.
    val curAudio = prefs.getSetting("player.audio_lang") ?: "auto"
    val curSub   = prefs.getSetting("player.sub_lang")   ?: "off"

    val dialogView = layoutInflater.inflate(com.synolix.nnland.R.layout.dialog_track_language, null)
    val rgAudio = dialogView.findViewById<RadioGroup>(com.synolix.nnland.R.id.rg_audio)!!
    val rgSub   = dialogView.findViewById<RadioGroup>(com.synolix.nnland.R.id.rg_subtitle)!!

    // Each button is checked only when its code equals the saved value.
    fun addBtn(rg: RadioGroup, code: String, label: String, checked: Boolean) {
        rg.addView(RadioButton(this).apply {
            // A generated id lets the RadioGroup report the checked button through
            // checkedRadioButtonId, which the save handler relies on.
            id = View.generateViewId(); text = label; tag = code; isChecked = checked
            setPadding(16, 14, 8, 14)
            setTextColor(f_2.b(context, com.synolix.nnland.R.color.text_primary))
            textSize = 13f
            setBackgroundResource(com.synolix.nnland.R.drawable.dialog_button_bg)
            isFocusable = true
        })
    }

    // Audio: auto + all languages
    listOf("auto").plus(SettingsActivity.languageMap.keys).forEach { code ->
        val name = when (code) {
            "auto" -> getString(com.synolix.nnland.R.string.player_lang_auto)
            else   -> LanguageNames.displayName(this, code)
        }
        // If the saved code is missing from the list, no audio button starts checked.
        addBtn(rgAudio, code, name, code == curAudio)
    }
    // Subtitle: off + auto + all languages
    listOf("off", "auto").plus(SettingsActivity.languageMap.keys).forEach { code ->
        val name = when (code) {
            "off"  -> getString(com.synolix.nnland.R.string.player_lang_off)
            "auto" -> getString(com.synolix.nnland.R.string.player_lang_auto)
            else   -> LanguageNames.displayName(this, code)
        }
        addBtn(rgSub, code, name, code == curSub)
    }

    val dialog = AlertDialog.Builder(this).setView(dialogView).create()
    // The transparent window background lets the inflated layout's own background show.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialogView.findViewById<View>(com.synolix.nnland.R.id.btn_cancel)!!.setOnClickListener { dialog.dismiss() }
    dialogView.findViewById<View>(com.synolix.nnland.R.id.btn_save)!!.setOnClickListener {
        // With nothing checked, the id is -1, the lookup returns null and the default applies.
        val audio = rgAudio.findViewById<RadioButton>(rgAudio.checkedRadioButtonId)?.tag as? String ?: "auto"
        val sub   = rgSub.findViewById<RadioButton>(rgSub.checkedRadioButtonId)?.tag   as? String ?: "off"
        // The save runs in a coroutine tied to the activity's lifecycle, so the dialog closes
        // without waiting for it.
        lifecycleScope.launch { languageSaveTask(audio, sub) }
        dialog.dismiss()
    }
    dialog.show()
}

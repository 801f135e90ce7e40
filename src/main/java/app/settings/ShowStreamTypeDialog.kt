/*
 * Loads the current stream type on Dispatchers.IO into a Ref.ObjectRef holder. The three option
 * buttons and the save button all share that one holder, so whatever the option listeners leave in
 * it is what the save listener receives. Options use kinds 0, 1 and 2, and the save button uses
 * kind 3. After the dialog is shown, focus moves to the button for the loaded value.
 */
package app.settings

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowStreamTypeDialog(private val activity: SettingsActivity) {
    suspend operator fun invoke() {
        // A mutable box lets the listeners and the save action read and replace one common value
        // after this method has returned.
        val streamType = Ref.ObjectRef<String>()
        streamType.element = withContext(Dispatchers.IO) {
            LoadStreamType(activity).invoke()
        }
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_stream_type_picker, null)
        val autoButton = dialogView.findViewById<TextView>(R.id.btn_type_auto)!!
        val hlsButton = dialogView.findViewById<TextView>(R.id.btn_type_hls)!!
        val tsButton = dialogView.findViewById<TextView>(R.id.btn_type_ts)!!
        highlightStreamType(autoButton, streamType, hlsButton, tsButton)
        autoButton.setOnClickListener(StreamTypeClickListener(streamType, autoButton, hlsButton, tsButton, 0))
        hlsButton.setOnClickListener(StreamTypeClickListener(streamType, autoButton, hlsButton, tsButton, 1))
        tsButton.setOnClickListener(StreamTypeClickListener(streamType, autoButton, hlsButton, tsButton, 2))
        val dialog = android.app.AlertDialog.Builder(activity).setView(dialogView).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialogView.findViewById<View>(R.id.btn_stream_type_save)!!.setOnClickListener(ActionClickListener(activity, dialog, streamType, 3))
        dialog.show()
        // Any value other than "hls" or "ts" focuses the auto button. For a stored "mp4", auto
        // gets focus, yet highlightStreamType leaves all three buttons unselected.
        val focusBtn = when (streamType.element) {
            "hls" -> hlsButton
            "ts" -> tsButton
            else -> autoButton
        }
        focusBtn.requestFocus()
    }

    companion object {
        /**
         * Exactly one button is selected when the holder contains "auto", "hls" or "ts"; any other
         * value selects none.
         */
        @JvmStatic fun highlightStreamType(autoBtn: TextView, streamType: Ref.ObjectRef<String>, hlsBtn: TextView, tsBtn: TextView) {
            autoBtn.isSelected = streamType.element == "auto"
            hlsBtn.isSelected = streamType.element == "hls"
            tsBtn.isSelected = streamType.element == "ts"
        }
    }
}

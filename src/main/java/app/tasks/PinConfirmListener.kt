package app.tasks

import android.content.DialogInterface
import android.widget.EditText

/** The PIN dialog's OK button: hands the typed PIN to [onPin]. */
class PinConfirmListener(private val onPin: (String) -> Unit, private val editText: EditText, @Suppress("UNUSED_PARAMETER") kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onPin(editText.text.toString())
    }
}

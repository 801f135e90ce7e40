package app.settings

import android.app.AlertDialog
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveStreamTypeAndDismiss(private val dialog: AlertDialog, private val activity: SettingsActivity, private val streamType: Ref.ObjectRef<String>) {
    suspend operator fun invoke() {
        // The write runs on IO. Dismiss comes only after it finishes, so a throwing save leaves
        // the dialog open.
        withContext(Dispatchers.IO) {
            SaveStreamType(activity, streamType).invoke()
        }
        dialog.dismiss()
    }
}

/*
 * Saves the holder's stream type on Dispatchers.IO and then dismisses the dialog. Because the
 * class implements the suspend CoroutineScope block type, an instance can be passed straight to a
 * coroutine builder.
 */
package app.settings

import android.app.AlertDialog
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveStreamTypeAndDismiss(private val dialog: AlertDialog, private val activity: SettingsActivity, private val streamType: Ref.ObjectRef<String>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form ActionClickListener (kind 3, the Save button) launches as a coroutine block; the holder is the dialog's Ref.ObjectRef. */
    @Suppress("UNCHECKED_CAST")
    constructor(dialog: AlertDialog, activity: SettingsActivity, streamType: Any, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(dialog, activity, streamType as Ref.ObjectRef<String>)

    /**
     * The scope is ignored, so launching the instance does the same thing as calling invoke()
     * directly.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            SaveStreamType(activity, streamType).invoke()
        }
        // This runs only after the save finishes, so the dialog stays open if the save throws.
        dialog.dismiss()
    }
}

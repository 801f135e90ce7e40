/*
 * Stores whatever string the shared holder contains at the moment of the call as the stream type.
 * The value is read at save time, not captured at construction.
 */
package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity
import kotlin.jvm.internal.Ref

class SaveStreamType(private val activity: SettingsActivity, private val streamType: Ref.ObjectRef<String>) {
    suspend operator fun invoke() {
        activity.prefs.putSetting("settings.stream_type", streamType.element as String)
    }
}

package app.tasks

import settings.SettingsStore

/**
 * Persists [text] as the acknowledged announcement text, which
 * [AnnouncementCheckAction] compares against the pending one.
 */
class WriteAckedTextAction(
    private val preferences: SettingsStore,
    private val text: String,
) {
    suspend operator fun invoke() {
        // The key must match the one AnnouncementCheckAction reads, or the dialog shows on every
        // check.
        preferences.putSetting("announcement.acked_text", text)
    }
}

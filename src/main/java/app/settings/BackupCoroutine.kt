/*
 * Suspend entry point that hands the activity to BackupActivity.shareBackup.
 */
package app.settings

import com.synolix.nnland.ui.settings.BackupActivity

internal suspend fun backupCoroutine(activity: BackupActivity) {
    BackupActivity.shareBackup(activity)
}

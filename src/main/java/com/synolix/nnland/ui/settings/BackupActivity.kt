/*
 * Exports a backup as soon as the screen is created and offers to share it. onCreate launches
 * exportAndShare, which runs the exporter on the IO dispatcher. A null result shows a failure
 * dialog. Otherwise the file is turned into a shareable URI, wrapped in an ACTION_SEND intent and
 * offered in a confirm dialog whose share action carries that intent.
 */
package com.synolix.nnland.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.settings.BackupExporter
import app.settings.BackupFinishAction
import app.browse.ActionCallback
import app.ui.common.DialogHelper
import app.ui.common.ThemedActivity
import app.ui.HiltScreenActivity
import com.synolix.nnland.R
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.FavoriteDao
import app.data.dao.HistoryBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.SettingsStore

@AndroidEntryPoint
class BackupActivity : HiltScreenActivity(20) {

    @Inject lateinit var prefs: SettingsStore
    @Inject lateinit var favoriteDao: FavoriteDao
    /** The live-stream DAO ActivityInjector (case 20) hands this screen. */
    @JvmField var liveRepository: app.data.dao.LiveStreamDao? = null
    @Inject lateinit var viewModel: HistoryBinding
    /** The watch-history DAO BackupExporter reads (the user database's UserHistoryDao). */
    @Inject lateinit var historyDao: app.data.dao.UserHistoryDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated activity exports again.
        lifecycleScope.launch {
            exportAndShare()
        }
    }

    // Writes the backup off the main thread, then offers to share the file.
    private suspend fun exportAndShare() {
        val file = withContext(Dispatchers.IO) { BackupExporter(this@BackupActivity)() }
        // Null is the exporter's signal that no file was written; closing the dialog goes through
        // the finish action.
        if (file == null) {
            DialogHelper.showMessageDialog(this, null, getString(R.string.backup_failed), getString(R.string.close), BackupFinishAction(this, 0))
            return
        }
        // getUriForFile throws if no provider has this authority or the file lies outside its
        // configured paths; runCatching turns that into null, and a plain file URI is used
        // instead.
        val uri = runCatching {
            FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.provider",
                file
            )
        }.getOrNull() ?: Uri.fromFile(file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/json"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, file.name)
            // Lets the receiving app read a content URI it would otherwise be denied.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The close button runs the same finish action as the failure path, and the share button
        // gets the intent.
        DialogHelper.showConfirmDialog(
            this,
            null,
            getString(R.string.backup_done_message, file.name),
            getString(R.string.backup_share),
            getString(R.string.close),
            BackupFinishAction(this, 0),
            ActionCallback(this, intent, 4)
        )
    }

    companion object {
        /** The export-and-share job under the name BackupCoroutine and BackupContinuation use. */
        @JvmStatic
        suspend fun shareBackup(activity: BackupActivity) = activity.exportAndShare()
    }
}

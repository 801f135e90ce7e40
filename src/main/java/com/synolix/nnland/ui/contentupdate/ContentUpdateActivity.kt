package com.synolix.nnland.ui.contentupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.catchup.CatchUpEventHandler
import app.content.ContentUpdateItem
import app.content.ContentUpdateStatus
import app.content.ContentUpdateViewModel
import app.contentupdate.ContentUpdateState
import app.databinding.SharedScreenBinding
import app.ui.HiltScreenActivity
import app.viewbinding.StatusRowBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.synolix.nnland.R
import com.synolix.nnland.databinding.ActivityContentUpdateBinding
import com.synolix.nnland.ui.categories.CategoriesActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * First catalog download after login or pairing (and on demand from the home screen): a row per
 * section, a percent ring and an error panel, rendered by CatchUpEventHandler kind 2; once
 * finished, the home screen opens (RunnableAction kind 6, 700 ms later).
 */
@AndroidEntryPoint
class ContentUpdateActivity : HiltScreenActivity(4) {

    /** The render's names for this screen's views (shared with the filmography screen's binding). */
    lateinit var binding: SharedScreenBinding
    val viewModel: ContentUpdateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = ActivityContentUpdateBinding.inflate(layoutInflater)
        binding = SharedScreenBinding(
            views.root, views.liveRow, views.vodRow, views.epgRow, views.progress, views.percent,
            views.errorPanel, views.error, null,
        )
        setContentView(views.root)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state flow gives its last state to each new collection (the screen back at
                // STARTED), so finished is handed on once: one sync opens one home screen.
                viewModel.state.map { ContentUpdateState.of(if (viewModel.finishHandedOn) it.copy(finished = false) else it.also { viewModel.finishHandedOn = it.finished }) }
                    .collect(CatchUpEventHandler(this@ContentUpdateActivity, 2))
            }
        }
    }

    /** Opens the home screen; this screen leaves the back stack. */
    fun openHome() {
        startActivity(Intent(this, CategoriesActivity::class.java))
        finish()
    }

    fun bindStatusRow(row: StatusRowBinding, item: ContentUpdateItem, label: String, iconRes: Int) {
        row.icon.setImageResource(iconRes)
        row.label.text = label
        row.status.text = when (item.status) {
            ContentUpdateStatus.WAITING -> getString(R.string.content_update_waiting)
            ContentUpdateStatus.LOADING -> "${item.percent}%"
            ContentUpdateStatus.DONE -> getString(R.string.content_update_count, item.count)
            ContentUpdateStatus.ERROR -> getString(R.string.content_update_failed)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, username: String, password: String, portalUrl: String) {
            context.startActivity(
                Intent(context, ContentUpdateActivity::class.java)
                    .putExtra("username", username)
                    .putExtra("password", password)
                    .putExtra("portal_url", portalUrl),
            )
        }

        @JvmStatic
        fun setProgress(progress: Int, indicator: CircularProgressIndicator) {
            indicator.setProgressCompat(progress, true)
        }
    }
}

/*
 * Shows app messages in a vertical list. onCreate builds the binding and an ItemAdapter whose
 * clicks go to ActionDispatcher, then launches CollectMessagesTask in lifecycleScope. showMessages
 * is where a new message list reaches the adapter.
 */
package com.synolix.nnland.ui.messaging

import app.ui.adapters.ItemAdapter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ClickHandler
import app.catchup.ActionDispatcher
import app.catchup.CompatUtils
import com.synolix.nnland.databinding.ActivityMessagesBinding
import app.ui.common.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.ClipSource
import kotlinx.coroutines.launch
import app.tasks.CollectMessagesTask
import app.data.dao.AppMessageDao
import app.data.dao.AppMessageDao_Impl
import app.ui.HiltScreenActivity
import com.synolix.nnland.data.local.db.entities.AppMessage

@AndroidEntryPoint
class MessagesActivity : HiltScreenActivity(8) {

    lateinit var clipSource: ClipSource
    lateinit var binding: ActivityMessagesBinding
    lateinit var adapter: ItemAdapter

    /** The message DAO; ActivityInjector (case 8) sets it. */
    lateinit var messageDao: AppMessageDao

    /** The DAO's Room implementation, whose database the message tasks query. */
    val dao: AppMessageDao_Impl
        get() = messageDao as AppMessageDao_Impl

    /** Shows the newest messages (LoadMessagesTask hands each new list here). */
    fun showMessages(messages: List<AppMessage>) {
        // Relies on adapter having been created in onCreate; calling this earlier throws for an
        // uninitialized lateinit.
        adapter.setItems(messages)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Let the content extend into the display cutout area
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val window = getWindow(); val attrs = window.attributes
            CompatUtils.enableCutoutMode(attrs); window.attributes = attrs
        }
        super.onCreate(savedInstanceState)
        binding = ActivityMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(ClickHandler(12, this))

        // The adapter is created before the task is launched, so lists handed to showMessages find
        // it ready.
        adapter = ItemAdapter(ActionDispatcher(3, this))

        binding.messageList.run {
            layoutManager = LinearLayoutManager(this@MessagesActivity, RecyclerView.VERTICAL, false)
            // The qualifier is needed because inside run a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@MessagesActivity.adapter
        }

        lifecycleScope.launch(block = CollectMessagesTask(this@MessagesActivity, null))
    }
}

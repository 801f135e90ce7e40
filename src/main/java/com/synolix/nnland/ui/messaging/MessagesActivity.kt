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

@AndroidEntryPoint
class MessagesActivity : ThemedActivity() {

    lateinit var clipSource: ClipSource
    lateinit var binding: ActivityMessagesBinding
    lateinit var adapter: ItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Let the content extend into the display cutout area
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // The attributes are modified and then written back, because that reassignment makes
            // the window apply the cutout mode.
            val window = getWindow(); val attrs = window.attributes
            CompatUtils.enableCutoutMode(attrs); window.attributes = attrs
        }
        super.onCreate(savedInstanceState)
        binding = ActivityMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(ClickHandler(12, this))

        adapter = ItemAdapter(ActionDispatcher(3, this))

        binding.messageList.run {
            layoutManager = LinearLayoutManager(this@MessagesActivity, RecyclerView.VERTICAL, false)
            // The qualifier is required here. Inside run, a bare `adapter` means the
            // RecyclerView's own property and would assign it to itself.
            adapter = this@MessagesActivity.adapter
        }

        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch(block = CollectMessagesTask(this@MessagesActivity, null))
    }
}

package com.synolix.nnland.ui.reminder

import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.HistoryBinding
import app.reminder.ReminderActions
import com.google.android.material.tabs.TabLayout
import com.synolix.nnland.data.local.db.entities.Reminder

// The reminders screen's binding is the merged HistoryBinding (root FrameLayout, back, content_state,
// recycler, tabs, title in its five slots); the screen names the slots by their views.
val HistoryBinding.back: ImageButton get() = primary as ImageButton
val HistoryBinding.contentState: TextView get() = secondary as TextView
val HistoryBinding.recycler: RecyclerView get() = tertiary as RecyclerView
val HistoryBinding.tabs: TabLayout get() = quaternary as TabLayout
val HistoryBinding.title: TextView get() = extra as TextView

/** The reminder list: a row plays its channel, its clear button deletes it. */
@Suppress("FunctionName")
fun ContentAdapter(onPlay: (Reminder) -> Unit, onClear: (Reminder) -> Unit): app.catchup.ContentAdapter =
    app.catchup.ContentAdapter(ReminderActions(onPlay), ReminderActions(onClear))

/** Java's String.concat, which the screen's missing-view message uses. */
fun String.concat(other: String): String = this + other

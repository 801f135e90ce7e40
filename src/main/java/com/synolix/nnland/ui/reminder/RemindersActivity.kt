/*
 * Shows the stored reminders on two tabs, upcoming and past, and keeps them in step with the
 * database. The layout is inflated by hand and its views are checked one by one into a
 * HistoryBinding. A coroutine collects the reminder DAO's flow and caches each emission in
 * reminders. updateReminders then filters and sorts that cache against the current time and
 * showPast. A tab switch only flips showPast and re-runs the filter on the cached list. Tapping a
 * past reminder hands it to ReminderNotifier, tapping an upcoming one opens the live player, and
 * clearing one starts CancelReminderAlarm.
 */
package com.synolix.nnland.ui.reminder

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ThemedActivity
import app.ui.HiltScreenActivity
import com.google.android.material.tabs.TabLayout
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.Reminder
import com.synolix.nnland.ui.player.PlayerActivity
import app.catchup.CompatUtils
import app.catchup.ContentAdapter
import app.data.dao.HistoryBinding
import core.ReminderDao
import core.ReminderScheduler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import settings.SettingsStore
import views.CursorUtils

@AndroidEntryPoint
class RemindersActivity : HiltScreenActivity(17) {

    @Inject lateinit var reminderDao: ReminderDao
    /** The watch-history DAO ActivityInjector (case 17) hands this screen. */
    @JvmField var reminderRepository: app.data.dao.UserHistoryDao? = null
    @Inject lateinit var reminderScheduler: ReminderScheduler
    @Inject lateinit var prefs: SettingsStore
    /** The channels, for ReminderNotifier's archive check (media database). */
    @Inject lateinit var liveStreamDao: app.data.dao.LiveStreamDao

    private lateinit var binding: HistoryBinding
    private lateinit var adapter: ContentAdapter
    /**
     * Comes from the show_past extra and then from tab selection. It decides both the filter and
     * what a tap on a row does.
     */
    @JvmField var showPast = false
    /**
     * The latest list from the DAO flow, kept so a tab switch can re-filter without querying
     * again.
     */
    @JvmField var reminders: List<Reminder> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are copied, changed and assigned back, because a window only picks up
            // changes to its attributes on reassignment. This runs before super.onCreate.
            val attributes = window.attributes
            CompatUtils.applyDisplayCutoutMode(attributes)
            window.attributes = attributes
        }
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_reminders, null, false)
        // Names the missing view's resource in the exception, so a layout without any required
        // view fails at startup.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(id)))
        val back = CursorUtils.findChildView(R.id.back, view) as ImageButton?
            ?: throw missingView(R.id.back)
        val contentState = CursorUtils.findChildView(R.id.content_state, view) as TextView?
            ?: throw missingView(R.id.content_state)
        val recycler = CursorUtils.findChildView(R.id.recycler, view) as RecyclerView?
            ?: throw missingView(R.id.recycler)
        val tabs = CursorUtils.findChildView(R.id.tabs, view) as TabLayout?
            ?: throw missingView(R.id.tabs)
        val titleView = CursorUtils.findChildView(R.id.title, view) as TextView?
            ?: throw missingView(R.id.title)
        // The layout root has to be a FrameLayout, otherwise this cast throws.
        val root = view as FrameLayout
        binding = HistoryBinding(root, back, contentState, recycler, tabs, titleView)
        setContentView(root)

        // The show_past extra picks the starting title and tab. The title is set here and again on
        // tab changes.
        showPast = intent.getBooleanExtra("show_past", false)
        binding.title.setText(if (showPast) R.string.past_reminders else R.string.upcoming_reminders)

        binding.back.setOnClickListener { finish() }

        // The callbacks read showPast when a row is tapped, so the current tab decides the action,
        // not the tab at creation time.
        adapter = ContentAdapter(
            onPlay = { reminder ->
                // A passed programme replays from the channel's archive, or opens live where it has none.
                if (showPast) {
                    // The notifier runs in lifecycleScope and is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch { app.reminder.work.ReminderNotifier(this@RemindersActivity, reminder).notify() }
                    return@ContentAdapter
                }
                startActivity(Intent(this, PlayerActivity::class.java).apply {
                    putExtra("kind", "live")
                    putExtra("stream_id", reminder.streamId)
                    putExtra("stream_name", reminder.channelName)
                })
            },
            onClear = { reminder ->
                lifecycleScope.launch { app.reminder.work.CancelReminderAlarm(this@RemindersActivity, reminder).cancel() }
            }
        )
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // The tab tag marks whether the tab lists past reminders.
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.reminders_tab_upcoming).setTag(false))
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.reminders_tab_past).setTag(true))
        // The past tab is selected before the listener is added, so onTabSelected does not fire
        // here; showPast is already set.
        if (showPast) binding.tabs.getTabAt(1)?.select()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Past mode is decided by position 1, the second tab added, and not by the tab's
                // tag.
                showPast = tab?.position == 1
                binding.title.setText(if (showPast) R.string.past_reminders else R.string.upcoming_reminders)
                updateReminders(reminders)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        lifecycleScope.launch {
            // Each emission replaces the cache and redraws at once, whichever tab is showing.
            reminderDao.observeAll().collectLatest {
                reminders = it
                updateReminders(it)
            }
        }
    }

    fun updateReminders(list: List<Reminder>) {
        // The time is read on each call. A reminder whose start passes stays under upcoming until
        // the next tab change or database emission. A startMs equal to now counts as upcoming.
        val now = System.currentTimeMillis()
        val filtered = if (showPast) list.filter { it.startMs < now } else list.filter { it.startMs >= now }
        // Past reminders are listed newest first and upcoming ones soonest first. For example,
        // starts 10, 30 and 20 show as 30, 20, 10 under past.
        val sorted = if (showPast) {
            filtered.sortedWith(compareByDescending { it.startMs })
        } else {
            filtered.sortedWith(compareBy { it.startMs })
        }
        // The adapter's items are replaced wholesale, so the full redraw from notifyDataSetChanged
        // is needed.
        adapter.items.clear()
        adapter.items.addAll(sorted)
        adapter.notifyDataSetChanged()
        // The empty message shows only when the filter leaves nothing, and its text matches the
        // current tab.
        binding.contentState.isVisible = filtered.isEmpty()
        binding.contentState.setText(if (showPast) R.string.reminders_empty_past else R.string.reminders_empty_upcoming)
    }

    companion object {
        /** The list refresh under the static form TabSelectionListener calls. */
        @JvmStatic
        fun updateReminders(activity: RemindersActivity, list: List<Reminder>) = activity.updateReminders(list)
    }
}

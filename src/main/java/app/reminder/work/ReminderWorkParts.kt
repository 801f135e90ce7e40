package app.reminder.work

import androidx.room.RoomDatabase
import app.data.dao.ReminderDao
import app.data.dao.ReminderDao_Impl
import com.synolix.nnland.data.local.db.entities.Reminder
import com.synolix.nnland.ui.reminder.RemindersActivity
import settings.SettingsStore

/** The database a reminder DAO runs on (the user database's ReminderDao_Impl). */
val ReminderDao.db: RoomDatabase get() = (this as ReminderDao_Impl).db

/** The delete of one reminder row, run by CancelReminderAlarm in a Room transaction. */
@Suppress("FunctionName")
fun UserDataDeleteTask(dao: ReminderDao, id: Long) = app.data.dao.UserDataDeleteTask(dao as ReminderDao_Impl, id)

/** The reminders screen's settings store. */
fun RemindersActivity.getPrefs(): SettingsStore = prefs

/** Hands each collected list of reminders to the screen's list. */
class RemindersListUpdater(private val activity: RemindersActivity) {
    @Suppress("UNCHECKED_CAST")
    fun emit(list: Any?) = activity.updateReminders(list as List<Reminder>)
}

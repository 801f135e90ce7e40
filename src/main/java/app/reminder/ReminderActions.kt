package app.reminder

import com.synolix.nnland.data.local.db.entities.Reminder

/** One action of a reminder row (play it, or clear it), handed to ContentAdapter. */
class ReminderActions(private val action: (Reminder) -> Unit) : (Reminder) -> Unit {
    override fun invoke(reminder: Reminder) = action(reminder)
}

package app.reminder;

import com.synolix.nnland.data.local.db.entities.Reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A reminder-row action of the reminders list (play it, or clear it), given by RemindersActivity. */
public interface ReminderActions extends Function1<Reminder, Unit> {
}

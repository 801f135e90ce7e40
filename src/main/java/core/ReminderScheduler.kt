package core

/**
 * Type of RemindersActivity's `reminderScheduler` field, which nothing reads (scheduling lives in
 * app.livetv's ReminderScheduler functions, cancelling in app.reminder.work.CancelReminderAlarm); any
 * object fits.
 */
typealias ReminderScheduler = Any

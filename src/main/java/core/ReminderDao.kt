package core

/** The reminders screen's DAO (user database, table reminder). */
typealias ReminderDao = app.data.dao.ReminderDao

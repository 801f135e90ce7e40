package app.data.dao

/**
 * The message DAO as UserDataDatabase hands it out (UserDataDatabase.messageDao()) and as the
 * activities' injector (app.catchup.ActivityInjector, cases 1 and 8) names it; its queries are
 * those of [AppMessageDao], which the screens' fields are typed as.
 */
interface MessageDao : AppMessageDao

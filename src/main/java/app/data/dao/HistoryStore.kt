package app.data.dao

/** The watch-history DAO under the name the live TV screen declares its injected field with. */
typealias HistoryStore = UserHistoryDao

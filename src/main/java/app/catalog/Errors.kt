package app.catalog

/** The backend could not be reached (no connection, timeout). */
object NetworkError : AppUtils()

/** The backend answered that it is in maintenance. */
object MaintenanceError : AppUtils()

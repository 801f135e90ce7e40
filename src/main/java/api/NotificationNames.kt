package api

/** The backend API (pending notifications, acknowledgements) under the home screen's name. */
typealias NotificationsApi = BackendApi

/** The backend API under the notification tasks' name. */
typealias NotificationApi = BackendApi

/*
 * Three watch states: not watched, partly watched and fully watched.
 */
package app.seriesdetail;

public enum WatchStatus {
    Unwatched,
    InProgress,
    Watched
}

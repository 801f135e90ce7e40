/*
 * Six content stages, with categories before entries for live, then VOD, then series, and DONE
 * last.
 */
package app.sync;

public enum SyncStage {
    LIVE_CATEGORIES,
    LIVE_STREAMS,
    VOD_CATEGORIES,
    VOD_STREAMS,
    SERIES_CATEGORIES,
    SERIES,
    DONE;

    SyncStage() {
    }
}

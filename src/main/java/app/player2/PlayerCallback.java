/*
 * Receives player state changes: errors, tracks, buffering, end and readiness.
 */
package app.player2;

public interface PlayerCallback {
    void onError(String message);

    void onTracksChanged();

    void onBufferingChanged(boolean z);

    void onEnded();

    void onReady();
}

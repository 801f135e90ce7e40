package app.contentupdate;

import app.content.ContentUpdateItem;

/**
 * The content-update screen's state as its render reads it (CatchUpEventHandler kind 2): the
 * live, VOD and third (series/EPG) rows, the overall percent, an error and the finished flag. It is
 * made from the view model's app.content.ContentUpdateState.
 */
public final class ContentUpdateState {
    public final ContentUpdateItem liveStatus;
    public final ContentUpdateItem vodStatus;
    public final ContentUpdateItem epgStatus;
    public final int progress;
    public final String error;
    public final boolean finished;

    public ContentUpdateState(ContentUpdateItem liveStatus, ContentUpdateItem vodStatus, ContentUpdateItem epgStatus,
            int progress, String error, boolean finished) {
        this.liveStatus = liveStatus;
        this.vodStatus = vodStatus;
        this.epgStatus = epgStatus;
        this.progress = progress;
        this.error = error;
        this.finished = finished;
    }

    public static ContentUpdateState of(app.content.ContentUpdateState state) {
        return new ContentUpdateState(state.getLive(), state.getVod(), state.getSeries(), state.getOverall(),
                state.getError(), state.getFinished());
    }
}

package app.content;

import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** Renders the content-update state (CatchUpEventHandler kind 2): rows, ring, error; then the home screen. */
public final class ContentUpdateRenderer implements FlowCollector<ContentUpdateState> {
    public final ContentUpdateActivity activity;

    public ContentUpdateRenderer(ContentUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object emit(ContentUpdateState state, Continuation<? super Unit> continuation) {
        activity.bindStatusRow(activity.binding.liveRow, state.getLive(), activity.getString(2131886676), 2131231089);
        activity.bindStatusRow(activity.binding.vodRow, state.getVod(), activity.getString(2131886685), 2131231091);
        activity.bindStatusRow(activity.binding.epgRow, state.getSeries(), activity.getString(2131886679), 2131231090);
        int progress = state.getOverall();
        ContentUpdateActivity.setProgress(progress, activity.binding.progress);
        // For example, a progress of 42 becomes "42%".
        activity.binding.percent.setText(progress + "%");
        String errorMessage = state.getError();
        // The error panel is shown when an error is present. A null error leaves the panel's
        // visibility as it was.
        if (errorMessage != null) {
            activity.binding.errorPanel.setVisibility(0);
            activity.binding.error.setText(errorMessage);
        }
        // Every emitted state with finished set posts one more delayed action on the root, 700 ms
        // later.
        if (state.getFinished()) {
            activity.binding.root.postDelayed(activity::openHome, 700L);
        }
        return Unit.INSTANCE;
    }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The live TV screen's view binding under the name PlayStreamEpgActivity and some of its helpers
 * import; the views are those of app.databinding.PlayStreamEpgBinding (layout
 * activity_play_stream_epg), which the other helpers import.
 */
public final class PlayStreamEpgBinding extends app.databinding.PlayStreamEpgBinding {

    private PlayStreamEpgBinding(app.databinding.PlayStreamEpgBinding views) {
        super(views);
    }

    public static PlayStreamEpgBinding inflate(LayoutInflater inflater) {
        return new PlayStreamEpgBinding(app.databinding.PlayStreamEpgBinding.inflate(inflater));
    }

    public static PlayStreamEpgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PlayStreamEpgBinding(app.databinding.PlayStreamEpgBinding.inflate(inflater, parent, attachToParent));
    }

    public static PlayStreamEpgBinding bind(View rootView) {
        return new PlayStreamEpgBinding(app.databinding.PlayStreamEpgBinding.bind(rootView));
    }
}

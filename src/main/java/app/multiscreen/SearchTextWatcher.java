package app.multiscreen;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

/**
 * Re-runs the stream query after each edit. Only afterTextChanged acts.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final StreamAdapter adapter;
    public final LiveChannelsFragment fragment;

    public SearchTextWatcher(LiveChannelsFragment liveChannelsFragment, StreamAdapter streamAdapter) {
        this.fragment = liveChannelsFragment;
        this.adapter = streamAdapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable is treated as empty text.
        String obj = editable != null ? editable.toString() : null;
        if (obj == null) {
            obj = "";
        }
        LiveChannelsFragment liveChannelsFragment = this.fragment;
        StreamAdapter streamAdapter = this.adapter;
        // In this case the selected category is reloaded, or nothing happens when none is
        // selected.
        if (StringsKt.isBlank(obj)) {
            String str = liveChannelsFragment.selectedCategoryId;
            if (str != null) {
                liveChannelsFragment.searchStreams(str, streamAdapter);
                return;
            }
            return;
        }
        Job job = liveChannelsFragment.enterJob;
        if (job != null) {
            // The previous enterJob is passed to c(null) before being overwritten, so only the
            // newest job is tracked.
            job.cancel(null);
        }
        final String query = obj;
        liveChannelsFragment.enterJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(liveChannelsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StreamSearchLoaderKt.searchStreams(liveChannelsFragment, streamAdapter, query, continuation));
    }
}

/*
 * Handles each finished edit of the search field. Text that O4.i.z0 accepts reloads the streams of
 * the fragment's selected category. Any other text first passes the fragment's previous enterJob
 * through l0_2.of and calls its c with null. It then starts a new StreamSearchLoader through
 * B_2.n, tied to the view lifecycle owner, and stores the result in enterJob.
 */
package app.multiscreen;

import P4.B_2;
import P4.l0_2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.V_2;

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
        // A null Editable is treated as empty text.
        String obj = editable != null ? editable.toString() : null;
        if (obj == null) {
            obj = "";
        }
        LiveChannelsFragment liveChannelsFragment = this.fragment;
        StreamAdapter streamAdapter = this.adapter;
        if (O4.i.z0(obj)) {
            String str = liveChannelsFragment.selectedCategoryId;
            // With no category selected yet, accepted text changes nothing.
            if (str != null) {
                liveChannelsFragment.searchStreams(str, streamAdapter);
                return;
            }
            return;
        }
        l0_2 job = l0_2.of(liveChannelsFragment.enterJob);
        if (job != null) {
            job.c(null);
        }
        // The new job replaces enterJob, so the next edit finds it in the same field.
        liveChannelsFragment.enterJob = B_2.n(V_2.e(liveChannelsFragment.getViewLifecycleOwner()), null, new StreamSearchLoader(streamAdapter, liveChannelsFragment, obj, null), 3);
    }
}

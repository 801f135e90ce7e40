/*
 * Watches a search text field and, after each edit, pushes the text to whichever screen the mode
 * picks. Only afterTextChanged acts; the other two callbacks return without doing anything in
 * every mode. A null editable is treated as an empty query. The channel list screen just receives
 * the query. The radio screen stores it and re-filters its streams. The search screen updates its
 * shared state, cancels the running lookups and may start new ones.
 */
package app.browse;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import app.catalog.TurkishText;
import app.contentlist.ContentListViewModel;
import app.contentlist.RefreshAfterDelay;
import app.contentlist.SearchDebounce;
import app.contentlist.SearchState;
import app.coroutines.CoroutineHelpers;
import app.coroutines.LaunchedJob;
import app.flow.AtomicState;
import kotlin.collections.CollectionsKt;
import app.regex.StringUtils;
import app.ui.common.ThemedActivity;

import com.synolix.nnland.ui.channellist.ChannelListActivity;
import com.synolix.nnland.ui.radio.RadioActivity;
import com.synolix.nnland.ui.search.SearchActivity;

// mode selects the screen: 0 channel list, 1 radio, otherwise search
public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final ThemedActivity activity;

    public SearchTextWatcher(ThemedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void beforeChannelListTextChanged(int start, int count, int after, CharSequence sequence) {}

    private final void beforeRadioTextChanged(int start, int count, int after, CharSequence sequence) {}

    private final void beforeSearchTextChanged(int start, int count, int after, CharSequence sequence) {}

    private final void onChannelListTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onRadioTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onSearchTextChanged(int start, int before, int count, CharSequence sequence) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                // The activity is cast to match the mode, so pairing a mode with the wrong
                // activity type throws ClassCastException here.
                BrowseViewModel channelListViewModel = ((ChannelListActivity) this.activity).getViewModel();
                String text = editable != null ? editable.toString() : null;
                channelListViewModel.setSearchQuery(text != null ? text : "");
                return;
            }
            case 1: {
                String text = editable != null ? editable.toString() : null;
                RadioActivity radioActivity = (RadioActivity) this.activity;
                // The query is stored before filterStreams runs so the filter reads the new text.
                radioActivity.searchQuery = text != null ? text : "";
                radioActivity.filterStreams();
                return;
            }
            default: {
                ContentListViewModel viewModel = ((SearchActivity) this.activity).viewModelLazy.getValue();
                String text = editable != null ? editable.toString() : null;
                String query = text != null ? text : "";
                AtomicState stateFlow = viewModel.stateFlow;
                Object value;
                // Compare-and-set retry loop: it reads the current state, builds a copy and swaps
                // it in only if nothing changed in between, otherwise it rereads, so a concurrent
                // writer's update is not overwritten.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, SearchState.copy$default((SearchState) value, query, null, null, null, false, 62)));
                // Both earlier jobs are cancelled before anything new starts, so results for an
                // older query cannot arrive after this one.
                LaunchedJob job = viewModel.vodPagingSource;
                if (job != null) {
                    job.cancel(null);
                }
                LaunchedJob job2 = viewModel.seriesPagingSource;
                if (job2 != null) {
                    job2.cancel(null);
                }
                Object value2;
                while (!stateFlow.compareAndSet(value2 = stateFlow.getValue(), SearchState.copy$default((SearchState) value2, null, null, null, null, false, 31))) {
                }
                // A blank query launches nothing and instead falls to the final update, which puts
                // empty lists into the state.
                if (!StringUtils.isBlank(query)) {
                    String foldToAscii = TurkishText.foldToAscii(query);
                    // The query is folded to ASCII first; if folding leaves only blank text, no
                    // job is started even though the raw query was not blank.
                    if (!StringUtils.isBlank(foldToAscii)) {
                        // The job is kept in the view model so that the next edit can cancel it.
                        viewModel.vodPagingSource = CoroutineHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, new RefreshAfterDelay(viewModel, foldToAscii, null), 3);
                        // The second job needs the trimmed raw query to be at least 4 characters
                        // long and to contain a space: "ab cd" (5 characters) qualifies, while
                        // "star" (no space) and "a b" (3 characters) do not.
                        if (StringUtils.trim(query).toString().length() >= 4 && StringUtils.contains(StringUtils.trim(query).toString(), ' ')) {
                            viewModel.seriesPagingSource = CoroutineHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, new SearchDebounce(viewModel, query, null), 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Object value4;
                do {
                    value4 = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value4, SearchState.copy$default((SearchState) value4, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), false, 49)));
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}

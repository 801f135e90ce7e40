package app.browse;

import android.view.View;

import app.contentlist.SearchResultsAdapter;
import app.livetv.EpgAdapter;

/**
 * Long click on a row, by kind: 1 an EPG row of the live TV screen (the adapter's listener, which
 * offers a reminder), 2 a search result (the adapter's item action). The click is consumed.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final Object item;
    public final int kind;

    public ItemLongClickListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        if (kind == 1) {
            ((EpgAdapter) adapter).listener.invoke(item);
        } else {
            ((SearchResultsAdapter) adapter).onItemAction.invoke(item);
        }
        return true;
    }
}

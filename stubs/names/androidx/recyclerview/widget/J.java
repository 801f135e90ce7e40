// Names androidx.recyclerview.widget.ListAdapter (b = submitList; a = its AsyncListDiffer, whose f is the current list).
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public abstract class J<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    /** The list differ's state as the code reads it: f = the list shown. */
    public static final class Differ<T> {
        public List<T> f = Collections.emptyList();
    }

    public final Differ<T> a = new Differ<>();

    protected J(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public void b(List<T> list) {
        submitList(list);
    }

    @Override
    public void onCurrentListChanged(List<T> previousList, List<T> currentList) {
        a.f = currentList;
    }
}

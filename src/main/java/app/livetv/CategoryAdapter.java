/*
 * Shows live TV categories as a RecyclerView list whose rows are single TextViews, highlighting
 * the row whose id equals selectedCategoryId. setSelectedCategory swaps that id and asks only the
 * rows of the old and new selection to rebind. onBindViewHolder then reads the field to set the
 * view's selected state and attaches a ClickHandler carrying this adapter and the category. Rows
 * are compared by the shared CATEGORY_DIFF callback when a new list is submitted.
 */
package app.livetv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.ItemDiffCallback;
import app.catchup.ClickHandler;

import com.synolix.nnland.R;
import com.synolix.nnland.data.local.db.entities.LiveCategory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import layouts.CategoryItemBinding;

public final class CategoryAdapter extends ListAdapter {
    public static final ItemDiffCallback CATEGORY_DIFF = new ItemDiffCallback(4);
    public String selectedCategoryId;
    public final PlayStreamEpgActions listener;

    public CategoryAdapter(PlayStreamEpgActions listener) {
        super(CATEGORY_DIFF);
        this.listener = listener;
    }

    /**
     * The old id is kept before overwriting so the previously highlighted row rebinds too and
     * loses its highlight. For example, going from "5" to "7" rebinds only the rows with ids 5 and
     * 7, and every other row is left alone.
     */
    public final void setSelectedCategory(String categoryId) {
        String previousId = this.selectedCategoryId;
        this.selectedCategoryId = categoryId;
        Iterable currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        int index = 0;
        for (Object item : currentList) {
            int nextIndex = index + 1;
            // The index can only go negative after an int overflow past Integer.MAX_VALUE items,
            // and then the loop throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LiveCategory category = (LiveCategory) item;
            if (Intrinsics.areEqual(category.id, previousId) || Intrinsics.areEqual(category.id, categoryId)) {
                notifyItemChanged(index);
            }
            index = nextIndex;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LiveCategory category = (LiveCategory) getItem(position);
        CategoryItemBinding binding = holder.binding;
        binding.name.setText(category.name);
        String selectedId = this.selectedCategoryId;
        // Null-safe comparison: a null selectedCategoryId matches only a category whose id is also
        // null.
        boolean selected = Intrinsics.areEqual(category.id, selectedId);
        TextView nameView = binding.name;
        nameView.setSelected(selected);
        nameView.setOnClickListener(new ClickHandler(this, category, 15));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_category, parent, false);
        // The inflated root is cast to TextView below, so the layout's root view has to be the
        // TextView itself.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        // The same TextView is passed twice because it is both the row's root and its name view.
        CategoryItemBinding binding = new CategoryItemBinding(textView, textView, 25);
        return new CategoryViewHolder(binding);
    }
}

/*
 * Immutable snapshot of the channel list screen: a loading flag, the categories, the selected
 * category id, the shown items, the favorite ids and the search query. Callers build a changed
 * state from an existing one through copy$default, which takes each field either from the old
 * state or from the new argument according to a bit mask. Value-based equals and hashCode let two
 * snapshots with the same contents count as equal. The three collections must not be null, while
 * the selected category id and the search query may be null.
 */
package app.browse;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;



public final class ChannelListState {
    public final List<CategoryUi> categories;
    public final Set<Integer> favoriteIds;
    public final boolean isLoading;
    public final List<FavoriteItem> items;
    public final String searchQuery;
    public final String selectedCategoryId;

    /**
     * Throws at once if categories, items or favoriteIds is null; selectedCategoryId and
     * searchQuery are stored as given, null included.
     */
    public ChannelListState(boolean isLoading, List<CategoryUi> categories, String selectedCategoryId, List<FavoriteItem> items, Set<Integer> favoriteIds, String searchQuery) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
        this.isLoading = isLoading;
        this.categories = categories;
        this.selectedCategoryId = selectedCategoryId;
        this.items = items;
        this.favoriteIds = favoriteIds;
        this.searchQuery = searchQuery;
    }

    // Each set bit in mask keeps the corresponding value of the given state
    public static ChannelListState copy$default(ChannelListState channelListState, boolean isLoading, List categories, String selectedCategoryId, List items, Set favoriteIds, String searchQuery, int mask) {
        // Bit values run 1 isLoading, 2 categories, 4 selectedCategoryId, 8 items, 16 favoriteIds,
        // 32 searchQuery; for example mask 62 (2+4+8+16+32) copies every field from the old state
        // except isLoading, which takes the new argument.
        boolean newIsLoading = (mask & 1) != 0 ? channelListState.isLoading : isLoading;
        List newCategories = (mask & 2) != 0 ? channelListState.categories : categories;
        String newSelectedCategoryId = (mask & 4) != 0 ? channelListState.selectedCategoryId : selectedCategoryId;
        List newItems = (mask & 8) != 0 ? channelListState.items : items;
        Set newFavoriteIds = (mask & 16) != 0 ? channelListState.favoriteIds : favoriteIds;
        String newSearchQuery = (mask & 32) != 0 ? channelListState.searchQuery : searchQuery;
        return new ChannelListState(newIsLoading, newCategories, newSelectedCategoryId, newItems, newFavoriteIds, newSearchQuery);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelListState)) {
            return false;
        }
        ChannelListState channelListState = (ChannelListState) obj;
        // All six fields take part, and Intrinsics.areEqual treats two null strings as equal, so
        // states with null query or selection still compare correctly.
        if (this.isLoading != channelListState.isLoading || !Intrinsics.areEqual(this.categories, channelListState.categories) || !Intrinsics.areEqual(this.selectedCategoryId, channelListState.selectedCategoryId) || !Intrinsics.areEqual(this.items, channelListState.items) || !Intrinsics.areEqual(this.favoriteIds, channelListState.favoriteIds) || !Intrinsics.areEqual(this.searchQuery, channelListState.searchQuery)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash values Boolean uses for true and false; each further field is
        // folded in with a factor of 31, and a null string adds 0.
        int i = this.isLoading ? 1231 : 1237;
        int hashCode = ((i * 31) + this.categories.hashCode()) * 31;
        String str = this.selectedCategoryId;
        return (this.searchQuery == null ? 0 : this.searchQuery.hashCode()) + ((this.favoriteIds.hashCode() + (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.items.hashCode()) * 31) * 31);
    }

    @Override
    public final String toString() {
        boolean z = this.isLoading;
        List list = this.categories;
        String str = this.selectedCategoryId;
        List list2 = this.items;
        Set set = this.favoriteIds;
        String str2 = this.searchQuery;
        // The text starts with "State(" rather than the class name, so log output shows that
        // prefix.
        StringBuilder sb = new StringBuilder("State(isLoading=");
        sb.append(z);
        sb.append(", categories=");
        sb.append(list);
        sb.append(", selectedCategoryId=");
        sb.append(str);
        sb.append(", items=");
        sb.append(list2);
        sb.append(", favoriteIds=");
        sb.append(set);
        sb.append(", searchQuery=");
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }
}

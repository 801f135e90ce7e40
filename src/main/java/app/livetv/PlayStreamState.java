/*
 * Immutable snapshot of the live TV screen: the categories, the current category, its channels,
 * the current channel, the EPG listings with a loading flag, and per-category channel counts.
 * channelCounts, listings and selectedCategoryId are assigned from categoryCounts, epg and
 * currentCategoryId in the constructor, so they always hold the same references. copy builds a
 * changed state field by field, using a bit mask to choose what to keep. equals, hashCode and
 * toString cover only the seven constructor values.
 */
package app.livetv;

import com.synolix.nnland.data.local.db.entities.LiveStream;

import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.data.remote.dto.EpgListingDto;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PlayStreamState {
    public final List<LiveCategory> categories;
    public final String currentCategoryId;
    public final List<LiveStream> channels;
    public final LiveStream currentChannel;
    public final List<EpgListingDto> epg;
    public final boolean epgLoading;
    /** Channel count per category id, for the category picker. */
    public final Map<String, Integer> categoryCounts;
    /** The same counts and EPG listings under the names the picker and the renderer read. */
    public final Map<String, Integer> channelCounts;
    public final List<EpgListingDto> listings;
    public final String selectedCategoryId;

    /** The state before anything has loaded: nothing selected, all lists empty. */
    public PlayStreamState() {
        this(Collections.emptyList(), null, Collections.emptyList(), null, Collections.emptyList(), false, Collections.emptyMap());
    }

    public PlayStreamState(List<LiveCategory> categories, String currentCategoryId, List<LiveStream> channels, LiveStream currentChannel, List<EpgListingDto> epg, boolean epgLoading, Map<String, Integer> categoryCounts) {
        // Only the collections are required to be non-null. currentCategoryId and currentChannel
        // may be null, meaning nothing is selected.
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(channels, "channels");
        Intrinsics.checkNotNullParameter(epg, "epg");
        Intrinsics.checkNotNullParameter(categoryCounts, "categoryCounts");
        this.categories = categories;
        this.currentCategoryId = currentCategoryId;
        this.channels = channels;
        this.currentChannel = currentChannel;
        this.epg = epg;
        this.epgLoading = epgLoading;
        this.categoryCounts = categoryCounts;
        this.channelCounts = categoryCounts;
        this.listings = epg;
        this.selectedCategoryId = currentCategoryId;
    }

    /**
     * A set mask bit keeps the state's own value and ignores the matching argument. The bits are 1
     * categories, 2 currentCategoryId, 4 channels, 8 currentChannel, 0x10 epg, 0x20 epgLoading and
     * 0x40 categoryCounts. For example, mask 0x4F changes only epg and epgLoading, and the ignored
     * arguments may then be null.
     */
    public static PlayStreamState copy(PlayStreamState state, List categories, String currentCategoryId, List channels, LiveStream currentChannel, List epg, boolean epgLoading, Map categoryCounts, int mask) {
        List newCategories = (mask & 1) != 0 ? state.categories : categories;
        String newCurrentCategoryId = (mask & 2) != 0 ? state.currentCategoryId : currentCategoryId;
        List newChannels = (mask & 4) != 0 ? state.channels : channels;
        LiveStream newCurrentChannel = (mask & 8) != 0 ? state.currentChannel : currentChannel;
        List newEpg = (mask & 0x10) != 0 ? state.epg : epg;
        boolean newEpgLoading = (mask & 0x20) != 0 ? state.epgLoading : epgLoading;
        Map newCategoryCounts = (mask & 0x40) != 0 ? state.categoryCounts : categoryCounts;
        // With a mask of 0, state is never read above, so this call is what makes a null state
        // fail with a NullPointerException.
        state.getClass();
        Intrinsics.checkNotNullParameter(newCategories, "categories");
        Intrinsics.checkNotNullParameter(newChannels, "channels");
        Intrinsics.checkNotNullParameter(newEpg, "epg");
        Intrinsics.checkNotNullParameter(newCategoryCounts, "categoryCounts");
        return new PlayStreamState(newCategories, newCurrentCategoryId, newChannels, newCurrentChannel, newEpg, newEpgLoading, newCategoryCounts);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayStreamState)) {
            return false;
        }
        PlayStreamState other = (PlayStreamState) o;
        List otherCategories = other.categories;
        // The alias fields are not compared, because they always match categoryCounts, epg and
        // currentCategoryId.
        if (!Intrinsics.areEqual(this.categories, otherCategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentCategoryId, other.currentCategoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(channels, other.channels)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentChannel, other.currentChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(epg, other.epg)) {
            return false;
        }
        if (epgLoading != other.epgLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryCounts, other.categoryCounts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = categories.hashCode() * 31;
        String currentCategoryId = this.currentCategoryId;
        int withCategory = (result + (currentCategoryId == null ? 0 : currentCategoryId.hashCode())) * 31;
        int withChannels = (withCategory + channels.hashCode()) * 31;
        LiveStream currentChannel = this.currentChannel;
        int withCurrent = (withChannels + (currentChannel != null ? currentChannel.hashCode() : 0)) * 31;
        // 1231 and 1237 are the standard Boolean hash values. For example, two states that differ
        // only in epgLoading differ in hash by (1237 - 1231) * 31 = 186.
        int withEpg = ((withCurrent + epg.hashCode()) * 31 + (epgLoading ? 1231 : 1237)) * 31;
        return categoryCounts.hashCode() + withEpg;
    }

    @Override
    public final String toString() {
        // The text starts with "State(" and lists only the constructor values, leaving out the
        // alias fields.
        return "State(categories=" + categories + ", currentCategoryId=" + currentCategoryId + ", channels=" + channels + ", currentChannel=" + currentChannel + ", epg=" + epg + ", epgLoading=" + epgLoading + ", categoryCounts=" + categoryCounts + ")";
    }
}

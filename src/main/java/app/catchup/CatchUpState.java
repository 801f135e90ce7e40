/*
 * Holds one immutable snapshot of the catch-up screen: the channel list, category names, selected
 * channel, its programmes and whether they are loading. A snapshot is never changed. copyState
 * builds a new one from an old one plus a bit mask, and writers publish the result through a
 * MutableStateFlow, which compares values with equals.
 */
package app.catchup;

import com.synolix.nnland.data.local.db.entities.LiveStream;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class CatchUpState {
   public final List channels;
   public final Map categoryNames;
   /**
    * Null when no channel is selected, as in the initial state; it is the only field the
    * constructor does not null-check.
    */
   public final LiveStream selected;
   public final List programs;
   public final boolean isLoadingPrograms;
   /** The same map as categoryNames, under the name the catch-up render reads. */
   public final Map categories;

   public CatchUpState(List channels, Map categoryNames, LiveStream selected, List programs, boolean isLoadingPrograms) {
      Intrinsics.checkNotNullParameter(channels, "channels");
      Intrinsics.checkNotNullParameter(categoryNames, "categoryNames");
      Intrinsics.checkNotNullParameter(programs, "programs");
      this.channels = channels;
      this.categoryNames = categoryNames;
      this.selected = selected;
      this.programs = programs;
      this.isLoadingPrograms = isLoadingPrograms;
      this.categories = categoryNames;
   }

   // Each bit set in mask keeps the current value of the matching field instead of the given one.
   public static CatchUpState copyState(
      CatchUpState state, List channels, LinkedHashMap categoryNames, LiveStream selected, List programs, boolean isLoadingPrograms, int mask
   ) {
      // Example: mask 3 sets bits 1 and 2, so channels and categoryNames come from state while
      // selected, programs and isLoadingPrograms take the arguments; any null channels or names
      // passed with that mask are ignored.
      List newChannels = channels;
      if ((mask & 1) != 0) {
         newChannels = state.channels;
      }

      Map newCategoryNames = categoryNames;
      if ((mask & 2) != 0) {
         newCategoryNames = state.categoryNames;
      }

      LiveStream newSelected = selected;
      if ((mask & 4) != 0) {
         newSelected = state.selected;
      }

      List newPrograms = programs;
      if ((mask & 8) != 0) {
         newPrograms = state.programs;
      }

      boolean newLoading = isLoadingPrograms;
      if ((mask & 0x10) != 0) {
         newLoading = state.isLoadingPrograms;
      }

      // The checks run on the chosen values, so passing null for a list or map whose bit is clear
      // fails here, while null for selected is allowed.
      Intrinsics.checkNotNullParameter(newChannels, "channels");
      Intrinsics.checkNotNullParameter(newCategoryNames, "categoryNames");
      Intrinsics.checkNotNullParameter(newPrograms, "programs");
      return new CatchUpState(newChannels, newCategoryNames, newSelected, newPrograms, newLoading);
   }

   @Override
   public final boolean equals(Object other) {
      // Compares the five constructor fields; categories needs no separate comparison because the
      // constructor always sets it to the same map as categoryNames.
      if (this == other) {
         return true;
      } else if (!(other instanceof CatchUpState)) {
         return false;
      } else {
         CatchUpState state = (CatchUpState)other;
         if (!Intrinsics.areEqual(this.channels, state.channels)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categoryNames, state.categoryNames)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selected, state.selected)) {
            return false;
         } else if (!Intrinsics.areEqual(this.programs, state.programs)) {
            return false;
         } else {
            return this.isLoadingPrograms == state.isLoadingPrograms;
         }
      }
   }

   @Override
   public final int hashCode() {
      int channelsHash = this.channels.hashCode();
      int namesHash = this.categoryNames.hashCode();
      LiveStream current = this.selected;
      int selectedHash;
      if (current == null) {
         selectedHash = 0;
      } else {
         selectedHash = current.hashCode();
      }

      // 1231 and 1237 are the hash codes java.lang.Boolean uses for true and false, so the loading
      // flag adds one of two fixed amounts.
      return HashCodes.combine(this.programs, (namesHash + channelsHash * 31) * 31 + selectedHash * 31, 31) + (this.isLoadingPrograms ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      List channelList = this.channels;
      Map names = this.categoryNames;
      LiveStream current = this.selected;
      List programList = this.programs;
      boolean loading = this.isLoadingPrograms;
      StringBuilder builder = new StringBuilder("State(channels=");
      builder.append(channelList);
      builder.append(", categoryNames=");
      builder.append(names);
      builder.append(", selected=");
      builder.append(current);
      builder.append(", programs=");
      builder.append(programList);
      builder.append(", isLoadingPrograms=");
      builder.append(loading);
      builder.append(")");
      return builder.toString();
   }
}

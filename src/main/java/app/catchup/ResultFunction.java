/*
 * Routes two-argument callbacks through a single Function2; kind picks the branch and payload
 * holds what that branch needs. The branches handle catch-up programme clicks, category visibility
 * and parental lock toggles, two delimiter searches used when splitting text, and the context
 * check a flow collector runs on an emission. The click and the toggles launch a coroutine on the
 * payload activity's lifecycle scope and return Unit. The delimiter branches return a Pair of
 * index and length, or null, and the default branch returns an int count.
 */
package app.catchup;

import androidx.lifecycle.V_2;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.remote.dto.EpgListingDto;
import com.synolix.nnland.ui.catchup.CatchUpActivity;
import com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity;
import com.synolix.nnland.ui.parental.ParentalControlActivity;

import app.catalog.AppUtils;
import app.regex.StringPrefixKt;
import app.regex.StringUtils;
import app.parental.UpdateLockedIdJob;
import app.ui.adapters.CategoryVisibilityToggle;

import basics.Pair;
import basics.Unit;

import kotlin.collections.CollectionsKt;

import coroutinecontext.ContextElement;
import coroutinecontext.ContextKey;

import coroutines.BrowseState;
import coroutines.ChildHandle;
import coroutines.CoroutineHelpers;
import kotlinx.coroutines.Job;
import coroutines.JobSupport;

import coroutinesinternal.ScopeCoroutine;

import flowinternal.SafeCollector;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ranges.ClosedIntRange;
import ranges.IntRange;

import java.util.Iterator;
import java.util.List;

public final class ResultFunction implements Function2 {
   /**
    * Values 0 to 4 have their own case; any other value runs the flow-context check, whose payload
    * must be a SafeCollector.
    */
   public final int kind;
   public final Object payload;

   public ResultFunction(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /** Kind 0: a programme row was clicked while this channel is selected (ClickHandler kind 1). */
   public final void onProgramClick(EpgListingDto listing, LiveStream channel) {
      invoke(listing, channel);
   }

    /** invoke under the shrinker's name (the category switches' CheckedChangeListener). */
    public final Object d(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit discard = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                // When getStartMillis returns null the click does nothing. Otherwise the
                // programme's length in whole minutes, rounded up and at least 1, goes with the
                // start to PlayCatchUpTask.
                EpgListingDto epgListing = (EpgListingDto) first;
                LiveStream channel = (LiveStream) second;
                Intrinsics.checkNotNullParameter(epgListing, "listing");
                Intrinsics.checkNotNullParameter(channel, "channel");
                CatchUpActivity activity = (CatchUpActivity) this.payload;
                Long start = AppUtils.getStartMillis(epgListing);
                if (start != null) {
                    long startMillis = start;
                    Long end = AppUtils.getEndMillis(epgListing);
                    // Without an end time the programme is taken to last one hour
                    int durationMinutes = (int) Math.ceil(((end != null ? end.longValue() : 3600000L + startMillis) - startMillis)
                            / 60000.0);
                    // Example: a start of 10:00:00 and an end of 10:30:20 give 30.33 minutes,
                    // rounded up to 31; an end at or before the start gives 0 or less, which is
                    // raised to 1.
                    int minutes = durationMinutes < 1 ? 1 : durationMinutes;
                    CoroutineHelpers.launch(V_2.e(activity), null,
                            new PlayCatchUpTask(activity, channel, startMillis, minutes, epgListing, null), 3);
                }
                return discard;
            }

            case 1: {
                // Category visibility switch: the category id and the new checked state go to
                // CategoryVisibilityToggle.
                String catId = (String) first;
                boolean catEnable = (Boolean) second;
                HideCategoriesActivity activity = (HideCategoriesActivity) this.payload;
                Intrinsics.checkNotNullParameter(catId, "id");
                CoroutineHelpers.launch(V_2.e(activity), null, new CategoryVisibilityToggle(activity, catEnable, catId, null), 3);
                return discard;
            }

            case 2: {
                // Finds the next occurrence of any payload character at or after startIndex,
                // case-sensitively. It returns (index, 1), since each delimiter is one character
                // long, or null when none remains.
                CharSequence str2 = (CharSequence) first;
                int startIndex2 = (Integer) second;
                Intrinsics.checkNotNullParameter(str2, "$this$DelimitedRangesSequence");
                int index = StringUtils.indexOfAny(str2, (char[]) this.payload, startIndex2, false);
                if (index < 0) {
                    return null;
                } else {
                    Integer idx2 = index;
                    Integer len2 = 1;
                    return new Pair(idx2, len2);
                }
            }

            case 3: {
                // Finds the earliest position at or after startIndex where any payload string
                // occurs, and returns that index and the matched delimiter's length, or null when
                // none occurs.
                CharSequence str = (CharSequence) first;
                int startIndex = (Integer) second;
                Intrinsics.checkNotNullParameter(str, "$this$DelimitedRangesSequence");
                List delimiters = (List) this.payload;
                Pair pair = null;

                // One delimiter needs only a plain indexOf search; with several, each position is
                // tried in turn.
                if (delimiters.size() == 1) {
                    String spl = (String) CollectionsKt.single(delimiters);
                    int isPresent2 = StringUtils.indexOfDefault(str, spl, startIndex, false, 4);
                    if (isPresent2 >= 0) {
                        Integer position = isPresent2;
                        pair = new Pair(position, spl);
                    }
                } else {
                    // Negative start indexes are clamped to 0 here. Positions run up to and
                    // including str.length, so a delimiter is still tested at the very end.
                    int valStart = startIndex >= 0 ? startIndex : 0;
                    IntRange range = new ClosedIntRange(valStart, str.length(), 1);
                    int valIncrement = range.step;
                    int valEnd = range.last;

                    // String input uses a String region match and any other CharSequence the
                    // generic one; both paths search the same way.
                    if (str instanceof String) {
                        if ((valIncrement > 0 && valStart <= valEnd) || (valIncrement < 0 && valEnd <= valStart)) {
                            while (true) {
                                // At each position the delimiters are tried in list order and the
                                // first match wins, so "ab" listed after "a" is never reported.
                                // Example: delimiters "," and ";" in "x;y,z" from 0 match ";" at 1
                                // and give (1, 1).
                                Iterator iterator = delimiters.iterator();
                                Object candidate;

                                while (true) {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }

                                    candidate = iterator.next();
                                    String delimiter = (String) candidate;

                                    if (StringPrefixKt.regionMatches(0, valStart, delimiter.length(), delimiter, (String) str, false)) {
                                        break;
                                    }
                                }

                                String currentStr2 = (String) candidate;
                                if (currentStr2 != null) {
                                    Integer indexInt2 = valStart;
                                    pair = new Pair(indexInt2, currentStr2);
                                    break;
                                }

                                // Stops after testing the last position, valEnd, so the scan never
                                // steps past it.
                                if (valStart == valEnd) {
                                    break;
                                }

                                valStart += valIncrement;
                            }
                        }
                    } else {
                        if ((valIncrement > 0 && valStart <= valEnd) || (valIncrement < 0 && valEnd <= valStart)) {
                            while (true) {
                                Iterator iterator = delimiters.iterator();
                                Object candidate;

                                while (true) {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }

                                    candidate = iterator.next();
                                    String delimiter = (String) candidate;

                                    if (StringUtils.regionMatchesImpl(delimiter, 0, str, valStart, delimiter.length(), false)) {
                                        break;
                                    }
                                }

                                String currentStr3 = (String) candidate;
                                if (currentStr3 != null) {
                                    Integer indexInt3 = valStart;
                                    pair = new Pair(indexInt3, currentStr3);
                                    break;
                                }

                                if (valStart == valEnd) {
                                    break;
                                }

                                valStart += valIncrement;
                            }
                        }
                    }
                }

                if (pair != null) {
                    // During the search the match is carried as (index, delimiter); it becomes
                    // (index, length) only here, for both the single and the multi-delimiter path.
                    Integer len3 = ((String) pair.second).length();
                    pair = new Pair(pair.first, len3);
                }

                return pair;
            }

            case 4: {
                // Parental lock switch: same shape as kind 1, but the id and the checked state go
                // to UpdateLockedIdJob.
                String catId = (String) first;
                boolean catEnable = (Boolean) second;
                ParentalControlActivity activity = (ParentalControlActivity) this.payload;
                Intrinsics.checkNotNullParameter(catId, "id");
                CoroutineHelpers.launch(V_2.e(activity), null, new UpdateLockedIdJob(activity, catEnable, catId, null), 3);
                return discard;
            }

            default: {
                // One step of a fold over an emission's coroutine context. min counts the elements
                // that match the collector's collectContext, and a mismatch turns the count into
                // Integer.MIN_VALUE, so it stays negative.
                int min = (Integer) first;
                ContextElement element = (ContextElement) second;
                ContextKey key = element.getKey();
                ContextElement expectedChild = ((SafeCollector) this.payload).collectContext.get(key);

                // The Job element gets special handling because an emission from a scope coroutine
                // nested inside the expected job still counts as coming from that job.
                if (key == BrowseState.KEY) {
                    Job expectedJob = (Job) expectedChild;
                    Job current = (Job) element;

                    // Walk up through scope coroutines until the expected job or a foreign one is reached
                    while (true) {
                        if (current == null) {
                            break;
                        }

                        if (current == expectedJob) {
                            break;
                        }

                        if (!(current instanceof ScopeCoroutine)) {
                            break;
                        }

                        ScopeCoroutine scope = (ScopeCoroutine) current;
                        // Moves to this scope coroutine's parent through its parent handle; a
                        // missing handle ends the walk with null.
                        ChildHandle handle = (ChildHandle) JobSupport.PARENT_HANDLE.get(scope);
                        current = handle == null ? null : handle.getParent();
                    }

                    // Reaching the expected job, or reaching null when no job is expected, is
                    // accepted. Reaching any other job means the emission came from a different
                    // coroutine, and the check throws.
                    if (current == expectedJob) {
                        if (expectedJob != null) {
                            ++min;
                        }
                    } else {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                } else {
                    // For any other key the element must be the very same object, compared by
                    // reference and not by equals.
                    min = element != expectedChild ? Integer.MIN_VALUE : min + 1;
                }

                return min;
            }
        }
    }
}

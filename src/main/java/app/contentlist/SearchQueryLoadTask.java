/*
 * Builds the three capped search result lists for the current query from the view model's lists.
 * Each list is wrapped as a lazy sequence, filtered by a QueryMatchFilter, cut at 60 matches,
 * mapped by a SwitchFunction kind and collected, and the three results come back as one Triple. It
 * runs either as a coroutine body, where invoke creates a fresh copy bound to the continuation, or
 * directly through load(); the body never suspends, so both finish in one pass.
 */
package app.contentlist;

import app.functions.SwitchFunction;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class SearchQueryLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentListViewModel this$0;
    public final String $query;

    public SearchQueryLoadTask(ContentListViewModel contentListViewModel, String str, Continuation continuation) {
        // Arity 2: the coroutine scope and the continuation.
        super(2, continuation);
        this.this$0 = contentListViewModel;
        this.$query = str;
    }

    /** The direct form (RefreshAfterDelay): filters at once, without a coroutine of its own. */
    public SearchQueryLoadTask(ContentListViewModel contentListViewModel, String str) {
        this(contentListViewModel, str, null);
    }

    /** The three filtered lists: live items, movie items, series items. */
    @SuppressWarnings("unchecked")
    public final Triple<List<Object>, List<Object>, List<Object>> load() {
        return (Triple<List<Object>, List<Object>, List<Object>>) invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never reads it.
        return ((SearchQueryLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchQueryLoadTask(this.this$0, this.$query, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure; Unit passes through.
        ResultKt.throwOnFailure(obj);
        ContentListViewModel contentListViewModel = this.this$0;
        // Each category keeps at most 60 entries that contain the query.
        Sequence vodSequence = CollectionsKt.asSequence(contentListViewModel.vodItems);
        String str = this.$query;
        // The filter variant fixes the entry type each element is cast to; an element of another
        // type throws ClassCastException while the list is built.
        QueryMatchFilter vodFilter = new QueryMatchFilter(str, 0);
        // take ends the walk at the 60th match, so with 500 items of which 80 match, the last 20
        // matches are never tested or mapped; mapping runs only on the kept entries.
        List list = SequencesKt.toList(SequencesKt.map(SequencesKt.take(new FilteringSequence(vodSequence, true, vodFilter), 60), new SwitchFunction(21)));
        Sequence seriesSequence = CollectionsKt.asSequence(contentListViewModel.seriesItems);
        QueryMatchFilter seriesFilter = new QueryMatchFilter(str, 1);
        List list2 = SequencesKt.toList(SequencesKt.map(SequencesKt.take(new FilteringSequence(seriesSequence, true, seriesFilter), 60), new SwitchFunction(22)));
        Sequence favSequence = CollectionsKt.asSequence(contentListViewModel.favorites);
        QueryMatchFilter favFilter = new QueryMatchFilter(str, 2);
        List list3 = SequencesKt.toList(SequencesKt.map(SequencesKt.take(new FilteringSequence(favSequence, true, favFilter), 60), new SwitchFunction(23)));
        return new Triple(list, list2, list3);
    }
}

package app.text;

import app.locator.ServiceLocator;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class Splitter {

    public final ServiceLocator strategy;

    public final NoneCharMatcher trimmer;

    public final int limit;

    public Splitter(ServiceLocator strategy) {
        this.strategy = strategy;
        this.trimmer = NoneCharMatcher.INSTANCE;
        // No practical limit on the number of pieces, so every piece is returned.
        this.limit = Integer.MAX_VALUE;
    }

    /** Splits {@code sequence} into string components and returns them as an unmodifiable list.
     *
     * @param sequence the sequence of characters to split
     * @return the segments split from the parameter
     */
    public final List split(final CharSequence sequence) {
        // Throws NullPointerException on a null sequence before any iterator is built.
        sequence.getClass();

        ServiceLocator strategy = this.strategy;
        strategy.getClass();

        SplittingIterator it = new SplittingIterator(strategy, this, sequence);
        ArrayList list = new ArrayList();

        while (it.hasNext()) {
            list.add((String)it.next());
        }

        // The caller gets an unmodifiable list. Empty input still yields one empty string.
        return DesugarCollections.unmodifiableList(list);
    }
}

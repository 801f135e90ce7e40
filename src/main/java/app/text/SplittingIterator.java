/*
 * Lazily splits a character sequence wherever the strategy's SingleCharMatcher matches, producing
 * one string per piece. hasNext computes the next piece into nextValue; next hands it out and
 * resets the state so that the following hasNext computes again. The trimmer may drop one matching
 * character from each end of a piece. limit caps the number of pieces, and the last allowed piece
 * takes the rest of the input. Tracing "a,b" with a comma separator gives "a", then "b" with
 * offset -1, then false. Adjacent separators yield an empty piece, as does a trailing one.
 */
package app.text;

import app.locator.ServiceLocator;
import app.state.IterationState;
import app.util.IndexChecks;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplittingIterator implements Iterator {

    /**
     * The four state codes are kept in state; hasNext maps them through IterationState.ordinal
     * before switching.
     */
    public static final int DONE = 3;

    public static final int FAILED = 4;

    public static final int NOT_READY = 2;

    public static final int READY = 1;

    public final ServiceLocator strategy;

    /**
     * Starts NOT_READY so the first hasNext computes a piece.
     */
    public int state = NOT_READY;

    /**
     * Start of the next search; -1 means the input is used up.
     */
    public int offset = 0;

    public final NoneCharMatcher trimmer;

    /**
     * Counts down once per piece; the Splitter supplies Integer.MAX_VALUE.
     */
    public int limit;

    public final CharSequence toSplit;

    public SplittingIterator(ServiceLocator strategy, Splitter splitter, CharSequence charSequence) {
        this.strategy = strategy;
        this.trimmer = splitter.trimmer;
        this.limit = splitter.limit;
        this.toSplit = charSequence;
    }

    @Override
    public final boolean hasNext() {
        // A FAILED state here means an earlier computation threw, so the iterator refuses further
        // use.
        if (this.state == FAILED) {
            throw new IllegalStateException();
        }
        // Ordinal 0 answers true and ordinal 2 answers false without computing; any other ordinal
        // computes a new piece.
        switch (IterationState.ordinal(this.state)) {

            case 0:
                return true;

            case 2:
                return false;

            default:
                String found;

                // Set before the search so that an exception thrown inside it leaves the iterator
                // marked FAILED.
                this.state = FAILED;
                int start = this.offset;
                while (true) {
                    int p = this.offset;
                    // The only place DONE is set, once a previous piece ran to the end of the
                    // input.
                    if (p == -1) {
                        this.state = DONE;
                        found = null;
                        break;
                    }
                    CharSequence charSequence = this.toSplit;
                    // The cast requires the strategy's matcher to be a SingleCharMatcher; any
                    // other matcher throws ClassCastException.
                    SingleCharMatcher characterMatcher = (SingleCharMatcher) this.strategy.matcher;

                    int len = charSequence.length();
                    // The offset may equal the length, which happens after a trailing separator
                    // and produces a final empty piece.
                    IndexChecks.checkPositionIndex(p, len);

                    // find the next separator at or after the offset
                    while (true) {
                        if (p >= len) {
                            p = -1;
                            break;
                        }
                        if (characterMatcher.matches(charSequence.charAt(p))) {
                            break;
                        }
                        p++;
                    }

                    // With no separator left, the piece runs to the end and offset -1 ends the
                    // next call; otherwise the next search starts just past the separator.
                    if (p == -1) {
                        p = charSequence.length();
                        this.offset = -1;
                    } else {
                        this.offset = p + 1;
                    }

                    if (this.offset == start) {
                        // empty piece: step past the separator and search again
                        this.offset++;

                        if (this.offset > charSequence.length()) {
                            this.offset = -1;
                        }

                        continue;
                    }

                    // Each end loses at most one trimmer character, and only while the piece is
                    // non-empty.
                    if (start < p && this.trimmer.matches(charSequence.charAt(start))) {
                        start++;
                    }
                    if (p > start && this.trimmer.matches(charSequence.charAt(p - 1))) {
                        p--;
                    }

                    int l = this.limit;
                    // With limit 1 this piece ignores the separator found and extends to the end
                    // of the input, for example "a,b,c" at limit 2 gives "a" then "b,c".
                    if (l == 1) {
                        // last allowed piece takes the rest of the input
                        p = charSequence.length();
                        this.offset = -1;

                        if (p > start && this.trimmer.matches(charSequence.charAt(p - 1))) {
                            p--;
                        }
                    } else {
                        this.limit = l - 1;
                    }

                    found = charSequence.subSequence(start, p).toString();
                    break;
                }

                this.nextValue = found;

                // Computing a piece leaves the state FAILED, so any outcome other than DONE
                // becomes READY here.
                if (this.state != DONE) {
                    this.state = READY;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to NOT_READY makes the next hasNext compute a fresh piece instead of returning
        // this one again.
        this.state = NOT_READY;

        Object result = nextValue;
        // Clearing the slot drops the iterator's reference to the string just returned.
        this.nextValue = null;

        return result;
    }

    public String nextValue;

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

/*
 * Yields the text ranges between successive matches, as a split does, and computes each range
 * lazily on the first hasNext or next. computeNext asks input.finder for the next match from
 * searchPos. After the last match, or once the limit is reached, it yields the rest from lastEnd
 * and sets searchPos to -1, so the following call ends iteration.
 */
package app.regex

internal class RegexMatchIterator(private val input: RegexInput) : Iterator<IntRange> {

    // -1: next range not computed yet, 0: exhausted, 1: next range ready
    private var state = -1
    private var nextRange: IntRange? = null
    private var lastEnd = 0.coerceIn(0, input.text.length)
    private var searchPos = lastEnd
    private var matchCount = 0

    private fun computeNext() {
        val position = searchPos
        if (position < 0) {
            state = 0; nextRange = null; return
        }
        val effectiveLimit = input.limit
        // With limit 2, the second call yields the remainder, so at most limit ranges come out. A
        // limit of 0 or below never increments the count.
        val reachedLimit = effectiveLimit > 0 && ++matchCount >= effectiveLimit
        if (reachedLimit || position > input.text.length) {
            nextRange = lastEnd..input.text.lastIndex
            searchPos = -1
        } else {
            val match = input.finder(input.text, position)
            if (match == null) {
                nextRange = lastEnd..input.text.lastIndex
                searchPos = -1
            } else {
                val (index, length) = match
                // For "a,b" with a match at index 1 and length 1, this yields 0..0, and the
                // remainder then yields 2..2.
                nextRange = lastEnd until index
                lastEnd = index + length
                // After an empty match the search moves one position forward, so the same spot is
                // not matched again endlessly.
                searchPos = lastEnd + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null
        state = -1
        return result
    }
}

/*
 * Iterates in one of two modes. In generator mode the first value comes from `getInitialValue`,
 * each later value comes from `getNextValue` of the previous one, and a null value ends the
 * sequence. In slice mode the wrapped iterator is advanced to `startIndex`, and elements are
 * returned until `endIndex`. `hasNext` and `next` share the lazy skip or compute step through
 * `state`.
 */
package sequences

internal class SequenceIterator2 : Iterator<Any?> {

    /** 0 iterates a [GeneratorSource], any other value a [SliceSource]. */
    val mode: Int
    val source: SequenceSource

    /** Generator state (-2 before the first value, -1 after a value was taken) or the slice position. */
    var state: Int = 0

    /** The next generated value, or the underlying iterator of a slice. */
    var current: Any? = null

    constructor(source: SliceSource) {
        mode = 1
        this.source = source
        current = source.sequence.iterator()
    }

    constructor(source: GeneratorSource) {
        mode = 0
        this.source = source
        state = -2
    }

    /**
     * Sets `state` to 0 (finished) when the value is null, or to 1 (a value is ready).
     */
    fun computeNext() {
        val generator = source as GeneratorSource
        val value = if (state == -2) {
            generator.getInitialValue()
        } else {
            generator.getNextValue(current!!)
        }
        current = value
        state = if (value == null) 0 else 1
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                // A negative state means no value is ready yet. After a value is taken, -1 makes
                // the next call derive the following value from the one still held in `current`.
                if (state < 0) {
                    computeNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val answer = current!!
                state = -1
                return answer
            }

            else -> {
                val slice = source as SliceSource
                val iterator = current as Iterator<*>
                // Over a, b, c, d, e with start 2 and end 4, the loop skips a and b, then c and d
                // are returned, and the next call throws because `state` is 4.
                while (state < slice.startIndex && iterator.hasNext()) {
                    iterator.next()
                    state = state + 1
                }
                if (state >= slice.endIndex) {
                    throw NoSuchElementException()
                }
                state = state + 1
                return iterator.next()
            }
        }
    }

    override fun hasNext(): Boolean {
        when (mode) {
            0 -> {
                if (state < 0) {
                    computeNext()
                }
                return state == 1
            }

            else -> {
                val slice = source as SliceSource
                val iterator = current as Iterator<*>
                while (state < slice.startIndex && iterator.hasNext()) {
                    iterator.next()
                    state = state + 1
                }
                // True only while the position is below `endIndex` and the wrapped iterator still
                // has elements.
                return state < slice.endIndex && iterator.hasNext()
            }
        }
    }
}

package app.text

/**
 * Splits [input] into the ranges that lie between the delimiter matches reported by [nextMatch],
 * starting at [startIndex] and producing at most [limit] ranges when [limit] is positive.
 */
class MatchRangeSequence(
    val input: CharSequence, val startIndex: Int, val limit: Int, val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    /**
     * Each call builds a fresh iterator with its own position and counter, so the sequence can be
     * walked more than once.
     */
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null

        // Clamped so a negative or too large start cannot index outside input.
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var counter: Int = 0

        private fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // The counter rises before the check, so the limit-th range takes the whole rest
                // of the input: with limit 2, "a,b,c" gives 0..0 and 2..4. An empty match at the
                // very end pushes the search past the length, which also ends with the remainder.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = nextMatch(input, nextSearchIndex)

                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index,length) = match
                        // The range runs up to the match start, exclusive. Back-to-back delimiters
                        // give an empty range.
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // An empty match moves the search on by one so it cannot repeat forever
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0

                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1) {
                calculateNext()
            }

            if (nextState == 0) {
                throw NoSuchElementException()
            }
            // Only reached with state 1, where calculateNext has always stored a range.
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                calculateNext()
            }
            return nextState == 1
        }
    }
}

package ranges

/**
 * An iterator over a progression of values of type `ULong`.
 * @property step the number by which the value is incremented on each step.
 */
@SinceKotlin("1.3")
internal class ULongRangeIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val finalElement = last
    /**
     * An empty progression starts with hasNext false, so the first next() throws.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step = step.toULong()
    /**
     * When empty, next is set to last so that next() reaches the throwing branch at once.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        // Compares against last instead of using <=, so adding step never has to be checked for
        // wrapping past the end.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            // A negative step was turned into ULong above, so adding it wraps modulo 2^64 and
            // moves the value down.
            next += step
        }
        return value
    }
}

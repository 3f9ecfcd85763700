/*
 * Wraps an IntRange in one of twelve sealed subtypes. Code can tell ranges apart by type with an
 * exhaustive when and still read the bounds through the shared range property.
 */
package xyz.dramenia.ui

import kotlin.ranges.IntRange

internal sealed class RangeHolder(val range: IntRange) {

    /**
     * The subtypes add no members and differ only in their class.
     */
    class RangeVariantA(range: IntRange) : RangeHolder(range)
    class RangeVariantB(range: IntRange) : RangeHolder(range)
    class RangeVariantC(range: IntRange) : RangeHolder(range)
    class RangeVariantD(range: IntRange) : RangeHolder(range)
    class RangeVariantE(range: IntRange) : RangeHolder(range)
    class RangeVariantF(range: IntRange) : RangeHolder(range)
    class RangeVariantG(range: IntRange) : RangeHolder(range)
    class RangeVariantH(range: IntRange) : RangeHolder(range)
    class RangeVariantI(range: IntRange) : RangeHolder(range)
    class RangeVariantJ(range: IntRange) : RangeHolder(range)
    class RangeVariantK(range: IntRange) : RangeHolder(range)
    class RangeVariantL(range: IntRange) : RangeHolder(range)
}

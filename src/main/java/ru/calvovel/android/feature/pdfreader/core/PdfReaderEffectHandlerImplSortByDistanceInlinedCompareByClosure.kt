package ru.calvovel.android.feature.pdfreader.core

import java.util.Comparator
import kotlin.math.abs

// Orders values by their distance from the pivot.
class PdfReaderEffectHandlerImplSortByDistanceInlinedCompareByClosure(private val pivot: Int) : Comparator<Int> {

    public override fun compare(x: Int, y: Int): Int {
        // With pivot 5, values 3 and 8 have distances 2 and 3, so 3 sorts first.
        return compareValues(abs(x - pivot), abs(y - pivot))
    }
}

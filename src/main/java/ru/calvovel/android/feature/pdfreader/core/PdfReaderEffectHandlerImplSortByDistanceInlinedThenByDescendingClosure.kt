package ru.calvovel.android.feature.pdfreader.core

import java.util.Comparator

// Falls back to descending order of the values when the wrapped comparator sees a tie.
class PdfReaderEffectHandlerImplSortByDistanceInlinedThenByDescendingClosure(private val comparator: Comparator<Int>) : Comparator<Int> {

    public override fun compare(o1: Int, o2: Int): Int {
        val result = comparator.compare(o1, o2)
        if (result != 0) {
            return result
        }
        // Arguments are swapped so ties order high to low; with pivot 5, 7 sorts before 3.
        return compareValues(o2, o1)
    }
}

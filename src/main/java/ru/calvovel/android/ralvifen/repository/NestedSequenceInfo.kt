/*
 * Pairs a sequence's nested sequences with a map from sequence id to count, as one value published
 * through a state flow.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.core.models.Sequence

internal data class NestedSequenceInfo(
    val nestedSequences: List<Sequence>,
    val mySequenceToBookCount: Map<Long, Int>,
) {

    // compares both collections element by element in iteration order
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NestedSequenceInfo

        // Lists [a, b] and [a, b, c] are unequal: the loop passes, but the later hasNext check
        // finds c left over.
        val otherSequences = other.nestedSequences.iterator()
        for (sequence in nestedSequences) {
            if (!otherSequences.hasNext()) return false
            if (sequence != otherSequences.next()) return false
        }
        if (otherSequences.hasNext()) return false

        // Map entries are compared in iteration order, so two maps holding the same entries in a
        // different order are unequal here.
        val otherCounts = other.mySequenceToBookCount.entries.iterator()
        for (entry in mySequenceToBookCount.entries) {
            if (!otherCounts.hasNext()) return false
            if (entry != otherCounts.next()) return false
        }
        return !otherCounts.hasNext()
    }
}

/*
 * The successful AuthorSequencesData case: sequences to show plus a Long-to-Int map named
 * mySequences.
 */
package ru.calvovel.android.author.ui.series

import ru.calvovel.android.author.ui.SequenceUiWrapper

internal data class SequenceResult(
    val sequences: List<SequenceUiWrapper>,
    val mySequences: Map<Long, Int>,
) : AuthorSequencesData()

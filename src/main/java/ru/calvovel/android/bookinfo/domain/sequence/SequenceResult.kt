/*
 * Success outcome holding sequence wrappers plus a map from Long keys to Int values.
 */
package ru.calvovel.android.bookinfo.domain.sequence

data class SequenceResult(
    val sequences: List<SequenceUiWrapper>,
    val mySequences: Map<Long, Int>
): AuthorSequencesData()

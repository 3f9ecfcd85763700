/*
 * Successful author sequence outcome: UI wrappers plus a map from Long keys to Int values.
 */
package ru.calvovel.android.domain.sequence

import ru.calvovel.android.ui.fragments.authorseries.SequenceUiWrapper

data class SequenceResult(
    val sequences: List<SequenceUiWrapper>,
    val mySequences: Map<Long, Int>
): AuthorSequencesData()

package ru.calvovel.android.models.sequence

import ru.calvovel.android.core.models.Sequence

/**
 * The map is mutable, so any holder of this result can change it after construction.
 */
data class SequenceResult(val sequences : List<Sequence>, val mySequences : MutableMap<Long, Int>) : AuthorSequencesData()

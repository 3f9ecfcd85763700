/*
 * Outcome of author sequence lookups that carries a plain list of Sequence.
 */
package ru.calvovel.android.bookinfo.domain.sequence

import ru.calvovel.android.core.models.Sequence

data class Sequences(val sequences: List<Sequence>) : AuthorSequencesData()

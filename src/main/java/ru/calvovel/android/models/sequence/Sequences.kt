/*
 * Wraps a list of Sequence values as one kind of AuthorSequencesData.
 */
package ru.calvovel.android.models.sequence

import ru.calvovel.android.core.models.Sequence

data class Sequences(val sequences: List<Sequence>) : AuthorSequencesData()

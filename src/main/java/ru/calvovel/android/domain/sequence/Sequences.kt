/*
 * Author sequence outcome carrying plain Sequence models rather than UI wrappers.
 */
package ru.calvovel.android.domain.sequence

import ru.calvovel.android.core.models.Sequence

data class Sequences(
    val sequences: List<Sequence>
): AuthorSequencesData()

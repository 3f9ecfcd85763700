/*
 * Failure outcome of an author sequences load, wrapping the network failure.
 */
package ru.calvovel.android.domain.sequence

import ru.calvovel.android.network.foundation.utils.NetworkFailure

data class SequenceError(val networkFailure: NetworkFailure): AuthorSequencesData()

/*
 * Failure outcome of author sequence lookups, carrying the network failure that caused it.
 */
package ru.calvovel.android.bookinfo.domain.sequence

import ru.calvovel.android.network.foundation.utils.NetworkFailure

data class SequenceError(val networkFailure: NetworkFailure) : AuthorSequencesData()

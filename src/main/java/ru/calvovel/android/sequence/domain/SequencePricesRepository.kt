/*
 * Contract for loading a sequence's prices by id; the result is either a network failure or the
 * combined text and audio price.
 */
package ru.calvovel.android.sequence.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.sequence.domain.models.FullSequencePriceDomain

interface SequencePricesRepository {
    suspend fun getSequencePrice(sequenceId: Long): Either<NetworkFailure,FullSequencePriceDomain>
}

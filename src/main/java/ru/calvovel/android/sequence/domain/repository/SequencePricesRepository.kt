/*
 * Domain contract for loading a sequence's full price by its id; implementations may throw
 * IOException.
 */
package ru.calvovel.android.sequence.domain.repository

import java.io.IOException

import ru.calvovel.android.sequence.domain.models.FullSequencePriceDomain

interface SequencePricesRepository {
    @Throws(IOException::class)
    suspend fun getSequencePrice(sequenceId: Long): FullSequencePriceDomain?
}

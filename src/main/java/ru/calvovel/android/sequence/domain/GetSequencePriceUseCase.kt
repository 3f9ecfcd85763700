/*
 * Use case that passes a sequence id straight to the prices repository and returns its result.
 */
package ru.calvovel.android.sequence.domain

class GetSequencePriceUseCase(private val sequencePricseRepository: SequencePricesRepository) {

    suspend operator fun invoke(sequenceId: Long) = sequencePricseRepository.getSequencePrice(sequenceId)
}

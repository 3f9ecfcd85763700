/*
 * Publishes a quote by UUID and reduces the result to a Boolean, turning null into false.
 */
package ru.calvovel.android.quotes.domain

import ru.calvovel.android.core.utils.rightOrNull

class PublishQuoteUseCase(
    private val quotesRepository: QuotesRepository
) {
    suspend operator fun invoke(quoteUuid: String): Boolean =
        quotesRepository.publishQuote(quoteUuid).rightOrNull() ?: false
}

/*
 * Builds the year-in-review page address by fetching a one-time session id on the IO dispatcher
 * and appending it as the otsid query parameter.
 */
package ru.calvovel.android.year.review.domain

import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.rightOrNull

class GetYearReviewUrlScenario(
    private val getOneTimeSidUseCase: GetOneTimeSidUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke(): String? = withContext(coroutineDispatcherProvider.io()) {
        // If rightOrNull gives null, the let block is skipped and the call returns null instead of
        // a URL.
        getOneTimeSidUseCase().rightOrNull()
            ?.let {
                "https://www.bookshop.example/pages/2025-year-in-review/?otsid=$it"
            }
    }
}

/*
 * Runs aggregation of stored read reports for one art type through the repository.
 */
package ru.calvovel.android.readreport.usecase

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.readreport.repository.ReadReportRepository
import ru.calvovel.android.readreport.model.ReadReportArtType

class AggregateReadReportUseCase(
    private val readReportRepository: ReadReportRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider) {
    /**
     * The IO dispatcher plus NonCancellable lets aggregation, once started, finish even if the
     * caller is cancelled; the repository's Either is returned as is.
     */
    suspend operator fun invoke(artType: ReadReportArtType) =
        withContext(coroutineDispatcherProvider.io() + NonCancellable) {
            readReportRepository.aggregateReports(artType)
        }
}

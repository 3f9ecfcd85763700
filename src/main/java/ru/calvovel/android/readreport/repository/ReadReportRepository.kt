/*
 * Declares the contract for read reports: saving one or many reports, aggregating stored reports
 * per art type, sending those aggregates, and removing reports.
 */
package ru.calvovel.android.readreport.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.readreport.model.AggregateReadReportException
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportDbException
import ru.calvovel.android.readreport.model.ReadReportDomain

interface ReadReportRepository {
    suspend fun saveReport(readReportDomain: ReadReportDomain)
    suspend fun saveReports(reports: List<ReadReportDomain>)

    /**
     * Aggregation and sending return failures in the Either's exception type instead of throwing,
     * and Unit on success.
     */
    suspend fun aggregateReports(artType: ReadReportArtType): Either<ReadReportDbException, Unit>
    suspend fun sendAggregateReports(artType: ReadReportArtType): Either<AggregateReadReportException, Unit>
    suspend fun removeReports()
}

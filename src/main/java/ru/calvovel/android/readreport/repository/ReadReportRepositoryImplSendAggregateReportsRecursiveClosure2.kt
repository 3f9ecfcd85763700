/*
 * Adapts the remote data source's FB3-or-EPUB aggregate sending into a suspend function value, so
 * send logic can take the matching remote call as a parameter.
 */
package ru.calvovel.android.readreport.repository

import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.readreport.datasource.ReadReportRemoteDataSource
import ru.calvovel.android.readreport.model.ReadReportRemoteException

internal class ReadReportRepositoryImplSendAggregateReportsRecursiveClosure2(private val receiver: ReadReportRemoteDataSource) : suspend (List<ReadReportDbAggregateEntity>) -> Either<ReadReportRemoteException, Unit> {
    /**
     * Returns the data source's result unchanged, so a failed send surfaces as a
     * ReadReportRemoteException in the Either.
     */
    override suspend fun invoke(p1: List<ReadReportDbAggregateEntity>): Either<ReadReportRemoteException, Unit> {
        return receiver.sendFb3OrEpubAggregateReadReport(p1)
    }
}

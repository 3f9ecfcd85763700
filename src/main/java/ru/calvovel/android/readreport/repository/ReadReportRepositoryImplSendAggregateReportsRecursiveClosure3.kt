package ru.calvovel.android.readreport.repository

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.readreport.datasource.ReadReportRemoteDataSource

/**
 * Sender for audio listening aggregates, bound to a ReadReportRemoteDataSource receiver and
 * passing the list through unchanged.
 */
internal class ReadReportRepositoryImplSendAggregateReportsRecursiveClosure3(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (List<ReadReportRemote>) -> Any? {
    override suspend fun invoke(p1: List<ReadReportRemote>): Any? {
        // The receiver must be a ReadReportRemoteDataSource, otherwise the cast throws.
        return (this.receiver as ReadReportRemoteDataSource).sendAudioListenAggregateReadReport(p1)
    }
}

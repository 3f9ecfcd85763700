/*
 * Wraps the repository implementation's handleDbError as a one-argument function object, so that a
 * ReadReportDbException handler can be passed around as a plain callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.readreport.repository

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.readreport.model.ReadReportDbException

internal class ReadReportRepositoryImplSendAggregateReportsClosure5x1x1x1(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ReadReportDbException, Unit> {
    /**
     * The stored receiver is cast on every call, so it must be a ReadReportRepositoryImpl instance
     * or the cast throws.
     */
    override fun invoke(p1: ReadReportDbException) {
        (this.receiver as ReadReportRepositoryImpl).handleDbError(p1)
    }
}

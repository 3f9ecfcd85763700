/*
 * Defines a closed set of three error cases as data objects, which print their own names, so a
 * when over them can be exhaustive.
 */
package ru.calvovel.android.readreport.model

sealed class AggregateReadReportException {

    data object DbError: AggregateReadReportException()

    data object RemoteException: AggregateReadReportException()

    data object RemoteExceptionNeedRetry: AggregateReadReportException()
}

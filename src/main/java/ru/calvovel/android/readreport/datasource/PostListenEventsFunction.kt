/*
 * Packages a list of read reports as a deferred call, so nothing is sent until the function is
 * invoked with success and error handlers.
 */
package ru.calvovel.android.readreport.datasource

import kotlin.Unit

import ru.calvovel.android.core.models.room.ReadReportDbEntity
import ru.calvovel.android.network.catalit.LTCatalitClient

internal class PostListenEventsFunction(
    private val remoteDataSource: ReadReportRemoteDataSource,
    private val reports: List<ReadReportDbEntity>)
    : (LTCatalitClient.SuccessHandler, LTCatalitClient.ErrorHandler) -> Unit {
    override fun invoke(successHandler: LTCatalitClient.SuccessHandler, errorHandler: LTCatalitClient.ErrorHandler) {
        // The merge runs on every invocation, so invoking twice builds and posts the body twice.
        val body = remoteDataSource.mergeReports(reports)
        remoteDataSource.catalitClient.postListenEvents(body, successHandler, errorHandler)
    }
}

/*
 * Pairs an aggregated read report with the IDs it was built from.
 */
package ru.calvovel.android.readreport.datasource

import ru.calvovel.android.readreport.model.ReadReportDomain

data class AggregatedReportWithOriginalIds (
    val report: ReadReportDomain,
    val originalIds: List<Long>
)

/*
 * Reports whether the read-report test timeout is enabled; the timeout value itself is not
 * returned.
 */
package ru.calvovel.android.customdebug.domain.usecase.analytics

import ru.calvovel.android.customdebug.domain.repository.AnalyticsRepository

class GetTestTimeOutSendReadReportUseCase(private val analyticsRepository: AnalyticsRepository) {
    operator fun invoke(): Boolean {
        return analyticsRepository.isTestTimeOutSendReadReportEnabled()
    }
}

/*
 * Forwards the flag and optional timeout to the repository in one call; a null timeout is passed
 * through unchanged.
 */
package ru.calvovel.android.customdebug.domain.usecase.analytics

import ru.calvovel.android.customdebug.domain.repository.AnalyticsRepository

class SetTestTimeOutSendReadReportUseCase(private val analyticsRepository: AnalyticsRepository) {
    operator fun invoke(
        isEnabled: Boolean,
        timeOut: Long?,
    ) {
        analyticsRepository.setTestTimeOutSendReadReportEnabled(isEnabled, timeOut)
    }
}

/*
 * Writes the analytics prod-mode flag to the repository; GetAnalyticsProdModeUseCase reads the
 * same property back.
 */
package ru.calvovel.android.customdebug.domain.usecase.analytics

import ru.calvovel.android.customdebug.domain.repository.AnalyticsRepository

class SetAnalyticsProdModeUseCase(private val analyticsRepository: AnalyticsRepository) {
    operator fun invoke(isEnabled: Boolean) {
        analyticsRepository.isAnalyticsProdModeEnabled = isEnabled
    }
}

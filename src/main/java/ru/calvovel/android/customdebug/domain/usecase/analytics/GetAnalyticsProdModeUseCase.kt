/*
 * Reads the analytics prod-mode flag straight from the repository, with no caching or defaults
 * here.
 */
package ru.calvovel.android.customdebug.domain.usecase.analytics

import ru.calvovel.android.customdebug.domain.repository.AnalyticsRepository

class GetAnalyticsProdModeUseCase(private val analyticsRepository: AnalyticsRepository) {
    operator fun invoke(): Boolean {
        return analyticsRepository.isAnalyticsProdModeEnabled
    }
}

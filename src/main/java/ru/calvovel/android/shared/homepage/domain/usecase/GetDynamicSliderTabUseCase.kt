/*
 * Passes the URL straight to DashboardRepository.getDynamicSliderTabs and returns its Either
 * unchanged.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository

class GetDynamicSliderTabUseCase(
    private val dashboardRepository: DashboardRepository
) {
    suspend operator fun invoke(url: String) = dashboardRepository.getDynamicSliderTabs(url)
}

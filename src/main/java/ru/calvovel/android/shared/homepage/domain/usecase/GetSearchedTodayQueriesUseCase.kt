/*
 * Forwards the URL to DashboardRepository.getQueriesForSearchedTodayBlock. It returns either a
 * NetworkFailure or the list of query strings as given.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository

class GetSearchedTodayQueriesUseCase(
    private val dashboardRepository: DashboardRepository
) {
    suspend operator fun invoke(url: String) = dashboardRepository.getQueriesForSearchedTodayBlock(url)
}

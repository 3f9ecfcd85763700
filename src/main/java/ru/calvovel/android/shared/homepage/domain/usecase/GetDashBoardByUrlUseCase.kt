/*
 * Loads dashboard blocks for a URL and an analytics source, adding a fixed prefix to the URL
 * first.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import retrofit2.http.Url
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository

class GetDashBoardByUrlUseCase(
    private val dashboardRepository: DashboardRepository
) {
    /**
     * No separator is inserted, so "/x" becomes "foundation/x" and "x" becomes "foundationx".
     */
    suspend operator fun invoke(@Url url : String, sourceInternal: SourceInternal) = dashboardRepository.getDashboardBlocks(
        "foundation" + url, sourceInternal)
}

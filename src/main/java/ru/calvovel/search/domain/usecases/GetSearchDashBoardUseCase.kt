/*
 * Loads the blocks of the zero-search dashboard by passing the fixed endpoint path and Search as
 * the analytics source to DashboardRepository. The Either it returns, holding a NetworkFailure or
 * the dashboard data, is passed on unchanged.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.DashboardDataDomain
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository

class GetSearchDashBoardUseCase(
    private val dashboardRepository: DashboardRepository
) {

    suspend fun invoke(): Either<NetworkFailure, DashboardDataDomain> {
        return dashboardRepository.getDashboardBlocks(
            "foundation/api/dashboards/zero-search",
            SourceInternal.Search
        )
    }
}

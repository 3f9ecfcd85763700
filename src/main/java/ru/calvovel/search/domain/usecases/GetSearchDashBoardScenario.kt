/*
 * Loads the dashboard blocks shown for search, choosing the dashboard path from a remote-config
 * flag and tagging the request with the Search source.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.DashboardDataDomain
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository

class GetSearchDashBoardScenario(
    private val dashboardRepository: DashboardRepository,
    private val isTestDashBoardForSearchEnabledUseCase: IsTestDashBoardForSearchEnabledUseCase
) {
    suspend operator fun invoke(): Either<NetworkFailure, DashboardDataDomain?> {
        // The whole if-expression is the right operand of +, so a true flag gives
        // foundation/api/dashboards/1274 and a false one gives
        // foundation/api/dashboards/zero-search.
        val url = "foundation/api/dashboards/" +
                if (isTestDashBoardForSearchEnabledUseCase()) "1274"
                else "zero-search"
        return dashboardRepository.getDashboardBlocks(url, SourceInternal.Search)
    }
}

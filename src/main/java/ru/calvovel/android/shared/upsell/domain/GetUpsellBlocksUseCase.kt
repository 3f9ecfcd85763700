/*
 * Fetches the upsell dashboard blocks for one art. It builds a path from a fixed prefix and the
 * art ID, then passes it to the dashboard repository with the Upsell source.
 */
package ru.calvovel.android.shared.upsell.domain

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.DashboardDataDomain
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository

class GetUpsellBlocksUseCase(
    private val dashboardRepository: DashboardRepository,
) {
    suspend operator fun invoke(artId: Long): Either<NetworkFailure, DashboardDataDomain> {
        // For example, artId 42 gives "foundation/api/dashboards/upsale/42". The repository's
        // Either result is returned unchanged.
        return dashboardRepository.getDashboardBlocks(
            FOUNDATION_API_DASHBOARD_UPSALE + artId,
            SourceInternal.Upsell,
        )
    }

    private companion object {
        private const val FOUNDATION_API_DASHBOARD_UPSALE = "foundation/api/dashboards/upsale/"
    }
}

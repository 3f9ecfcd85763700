/*
 * Contract for loading the upsell blocks for one art ID. It returns either a network failure or
 * the dashboard data.
 */
package ru.calvovel.android.shared.upsell.data

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.DashboardDataDomain

@Suppress("Deprecation")
interface DynamicUpsellDataManager {
    suspend fun getBlocks(artId: Long): Either<NetworkFailure, DashboardDataDomain>
}

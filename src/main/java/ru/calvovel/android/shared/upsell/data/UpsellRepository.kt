/*
 * Declares a suspending lookup of upsell blocks for one art id.
 */
package ru.calvovel.android.shared.upsell.data

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.upsell.domain.DynamicUpsellDataDomain

interface UpsellRepository {

    /**
     * Failures come back as a NetworkFailure value rather than being thrown, so callers branch on
     * the result.
     */
    suspend fun getUpsellBlocks(artId: Long): Either<NetworkFailure, DynamicUpsellDataDomain>

}

/*
 * Declares the contract for sending a user's referral id and optional pin, returning either a
 * network failure or success.
 */
package ru.calvovel.android.partner.repository.data

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface ReferralsRepository {
    /**
     * API call to set user referrals
     */
    suspend fun setUserReferrals(
        id: Long,
        pin: String?
    ): Either<NetworkFailure, Unit>
}

/*
 * Declares the contract for switching automatic renewal of a subscription offer on or off.
 */
package ru.calvovel.android.subscription.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.subscription.domain.models.AutoRenewSubscriptionStatus

interface AutoRenewLitresSubscriptionRepository {
	/**
	 * Returns either a network failure or the resulting renewal status.
	 */
	suspend fun changeAutoRenewSubscriptionStatus(
		subscriptionOfferId: Long,
		isEnabled: Boolean,
	): Either<out NetworkFailure, AutoRenewSubscriptionStatus>
}

/*
 * Maps a detailed subscription model to an OperatorSubscription, returning null unless both the
 * type id and the expiry date are present.
 */
@file:JvmName("DetailedUserLitresSubscriptionModelKt")

package ru.calvovel.android.network.foundation.models.user.subscription

import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.utils.parseDateToSec

fun DetailedUserLitresSubscriptionModel.toSubscription(): OperatorSubscription? {
	return if (subscriptionTypeId != null && validTill != null) {
		// The provider is fixed to "litres"; isActive of null or false both give 0, and validTill
		// is turned into seconds by parseDateToSec.
		OperatorSubscription(
			subscriptionTypeId,
			host,
			"litres",
			null,
			if (isActive == true) 1 else 0,
			null,
			parseDateToSec(validTill)
			)
	}
	else {
		null
	}
}

/*
 * Maps a domain Offer into the LitresSubscription model stored by the repository, converting times
 * and marking it as not a trial.
 */
package ru.calvovel.android.subscription.litres.data.repository

import java.util.concurrent.TimeUnit
import ru.calvovel.android.core.models.subscription.LitresSubscription
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.offers.domain.model.Offer

internal fun Offer.toLitresSubscription(): LitresSubscription = LitresSubscription(
	offerId = id,
	subscriptionType = subscriptionType,
	classId = classId,
	month = month,
	expireMillis = validTillTimestamp * TimeUnit.SECONDS.toMillis(1),
	realValidTill = realValidTill,
	gracePeriod = gracePeriod,
	isProlongActive = isProlongActive,
	rebill = rebill,
	added = added?.parseDateToSec() ?: 0,
	isTrial = false,
	classAfterTrial = classAfterTrial,
)

/*
 * Adds an extension that converts a subscription price detail into the domain price model by
 * delegating to the model's from factory.
 */
package ru.calvovel.android.subscription.domain.repository

import ru.calvovel.android.core.models.subscription.LitresSubscriptionPriceDetailModel
import ru.calvovel.android.core.models.subscription.prices.SubscriptionPriceDetail

fun SubscriptionPriceDetail.toDomainModel(): LitresSubscriptionPriceDetailModel =
	LitresSubscriptionPriceDetailModel.from(this)

/*
 * Returns the subscription book price ceiling from remote config, reading it again on every call
 * with no caching.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.remoteconfig.RemoteConfig

@AllOpen
class GetMaxPriceForLitresSubscriptionBooksUseCase(private val remoteConfig: RemoteConfig) {

    operator fun invoke(): Int =
        remoteConfig.getInt("litres_subscription_max_price_for_books")
}

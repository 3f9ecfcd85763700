/*
 * Maps an author subscription's string type to the catalit client's subscription enum.
 */
package ru.calvovel.android.exts

import ru.calvovel.android.core.models.AuthorSubscription
import ru.calvovel.android.network.catalit.LTCatalitClient

fun AuthorSubscription.getSubscriptionType(): LTCatalitClient.SubscriptionType? {
    // Matching is exact and case-sensitive, and any other string yields null.
    return when (this.subscriptionType) {
        "always" -> LTCatalitClient.SubscriptionType.ALWAYS
        "never" -> LTCatalitClient.SubscriptionType.NEVER
        "default" -> LTCatalitClient.SubscriptionType.DEFAULT
        else -> null
    }
}

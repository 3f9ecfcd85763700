package ru.calvovel.android.subscription.litres.domain.model

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionPurchaseOrigin

/** Where the subscription was bought, as the user's subscription reports it. */
@Serializable
enum class SubscriptionPurchaseOriginDomain {
    INTERNAL,
    APP_STORE,
    GOOGLE_PLAY,
    PARTNER_INTEGRATION,
    UNSUPPORTED,
}

/**
 * True only for APP_STORE and GOOGLE_PLAY; INTERNAL, PARTNER_INTEGRATION and UNSUPPORTED all give
 * false.
 */
fun SubscriptionPurchaseOriginDomain.isInApp() = when (this) {
    SubscriptionPurchaseOriginDomain.APP_STORE,
    SubscriptionPurchaseOriginDomain.GOOGLE_PLAY -> true
    else -> false
}

/**
 * Maps each network value to the domain constant of the same name; the when has no else branch, so
 * it must cover every network value.
 */
fun SubscriptionPurchaseOrigin.toDomain() = when (this) {
    SubscriptionPurchaseOrigin.INTERNAL -> SubscriptionPurchaseOriginDomain.INTERNAL
    SubscriptionPurchaseOrigin.APP_STORE -> SubscriptionPurchaseOriginDomain.APP_STORE
    SubscriptionPurchaseOrigin.GOOGLE_PLAY -> SubscriptionPurchaseOriginDomain.GOOGLE_PLAY
    SubscriptionPurchaseOrigin.PARTNER_INTEGRATION -> SubscriptionPurchaseOriginDomain.PARTNER_INTEGRATION
    SubscriptionPurchaseOrigin.UNSUPPORTED -> SubscriptionPurchaseOriginDomain.UNSUPPORTED
}

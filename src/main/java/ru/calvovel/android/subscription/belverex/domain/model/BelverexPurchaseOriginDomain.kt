package ru.calvovel.android.subscription.belverex.domain.model

import kotlinx.serialization.Serializable

/**
 * Where the belverex was bought: on the site, in the App Store, in Google Play or through a
 * partner.
 */
@Serializable
public enum class BelverexPurchaseOriginDomain {
    LITRES,
    APP_STORE,
    GOOGLE_PLAY,
    PARTNER,
}

package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumIntSerializer

/** Where a subscription was bought, by number; an unknown number decodes as [UNSUPPORTED]. */
@Serializable(SubscriptionPurchaseOrigin.Serializer::class)
enum class SubscriptionPurchaseOrigin(val value: Int) {
    INTERNAL(0),
    GOOGLE_PLAY(1),
    APP_STORE(2),
    PARTNER_INTEGRATION(3),
    UNSUPPORTED(-1);

    object Serializer : EnumIntSerializer<SubscriptionPurchaseOrigin>("SubscriptionPurchaseOrigin", SubscriptionPurchaseOrigin::value, entries, UNSUPPORTED)
}

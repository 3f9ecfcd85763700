package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** Where a subscription was bought; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(UserPurchaseOrigin.Serializer::class)
enum class UserPurchaseOrigin(val value: String) {
    GOOGLE_PLAY("google_play"),
    APP_STORE("app_store"),
    INTERNAL("internal"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<UserPurchaseOrigin>("UserPurchaseOrigin", UserPurchaseOrigin::value, entries, UNSUPPORTED)
}

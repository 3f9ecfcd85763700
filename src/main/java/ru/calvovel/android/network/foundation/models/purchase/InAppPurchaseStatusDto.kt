package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The state of an in-app payment; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(InAppPurchaseStatusDto.Serializer::class)
enum class InAppPurchaseStatusDto(val value: String) {
    WAITING("waiting"),
    PAID("paid"),
    UNPAID("unpaid"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<InAppPurchaseStatusDto>("InAppPurchaseStatusDto", InAppPurchaseStatusDto::value, entries, UNSUPPORTED)
}

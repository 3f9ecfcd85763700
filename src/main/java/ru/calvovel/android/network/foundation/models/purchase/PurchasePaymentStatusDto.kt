package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The state of an order's payment; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(PurchasePaymentStatusDto.Serializer::class)
enum class PurchasePaymentStatusDto(val value: String) {
    WAITING("waiting"),
    PENDING("pending"),
    PAID("paid"),
    UNPAID("unpaid"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<PurchasePaymentStatusDto>("PurchasePaymentStatusDto", PurchasePaymentStatusDto::value, entries, UNSUPPORTED)
}

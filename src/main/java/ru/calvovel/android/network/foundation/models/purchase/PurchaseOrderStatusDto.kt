package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The stage a purchase order is in; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(PurchaseOrderStatusDto.Serializer::class)
enum class PurchaseOrderStatusDto(val value: String) {
    WAITING_FOR_CONFIRMATION("waiting_for_confirmation"),
    PAYMENT("payment"),
    ISSUANCE("issuance"),
    SUCCESS("success"),
    FAIL("fail"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<PurchaseOrderStatusDto>("PurchaseOrderStatusDto", PurchaseOrderStatusDto::value, entries, UNSUPPORTED)
}

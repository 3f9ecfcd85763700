package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The state of handing a purchase out; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(PurchaseIssuanceStatusDto.Serializer::class)
enum class PurchaseIssuanceStatusDto(val value: String) {
    WAITING("waiting"),
    PENDING("pending"),
    ISSUED("issued"),
    UNISSUED("unissued"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<PurchaseIssuanceStatusDto>("PurchaseIssuanceStatusDto", PurchaseIssuanceStatusDto::value, entries, UNSUPPORTED)
}

package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The result of checking a one-time payment code; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(OtpCheckStatusDto.Serializer::class)
enum class OtpCheckStatusDto(val value: String) {
    OK("ok"),
    ERROR("error"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<OtpCheckStatusDto>("OtpCheckStatusDto", OtpCheckStatusDto::value, entries, UNSUPPORTED)
}

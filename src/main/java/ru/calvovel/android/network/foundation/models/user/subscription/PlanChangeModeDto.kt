package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** When a plan change takes effect; an unknown value decodes as [DELAYED]. */
@Serializable(PlanChangeModeDto.Serializer::class)
enum class PlanChangeModeDto(val value: String) {
    INSTANT("instant"),
    DELAYED("delayed");

    object Serializer : EnumStringSerializer<PlanChangeModeDto>("PlanChangeModeDto", PlanChangeModeDto::value, entries, DELAYED)
}

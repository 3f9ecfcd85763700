package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The user's group in an AB test; an unknown value decodes as [SKIPPED]. */
@Serializable(AbTestGroup.Serializer::class)
enum class AbTestGroup(val value: String) {
    CONTROL("control"),
    TEST("test"),
    SKIPPED("skipped");

    object Serializer : EnumStringSerializer<AbTestGroup>("AbTestGroup", AbTestGroup::value, entries, SKIPPED)
}

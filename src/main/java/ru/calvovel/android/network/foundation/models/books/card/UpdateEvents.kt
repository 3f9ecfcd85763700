package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** Which updates of an art the user is subscribed to; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(UpdateEvents.Serializer::class)
enum class UpdateEvents(val value: String) {
    ALL("all"),
    NONE("none"),
    NOT_SUBSCRIBED("not_subscribed"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<UpdateEvents>("UpdateEvents", UpdateEvents::value, entries, UNSUPPORTED)
}

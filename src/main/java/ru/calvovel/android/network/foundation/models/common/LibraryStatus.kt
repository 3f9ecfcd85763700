package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/**
 * How a library can hand the art out (the local book's library availability); an unknown value
 * decodes as [UNSUPPORTED].
 */
@Serializable(LibraryStatus.Serializer::class)
enum class LibraryStatus(val value: String) {
    REQUESTED("requested"),
    INSTANT("instant"),
    DELAYED("delayed"),
    RECEIVED("received"),
    IMPOSSIBLE("impossible"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<LibraryStatus>("LibraryStatus", LibraryStatus::value, entries, UNSUPPORTED)
}

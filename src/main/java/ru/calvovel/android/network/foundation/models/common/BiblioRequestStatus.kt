package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/**
 * The state of the user's request for the art in a library (the local book's library verdict); an
 * unknown value decodes as [UNSUPPORTED].
 */
@Serializable(BiblioRequestStatus.Serializer::class)
enum class BiblioRequestStatus(val value: String) {
    REQUESTED("requested"),
    CANCELED("canceled"),
    RETURNED("returned"),
    DIRECT_LOAN("direct_loan"),
    REJECTED("rejected"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<BiblioRequestStatus>(
        "BiblioRequestStatus", BiblioRequestStatus::value, entries, UNSUPPORTED
    )
}

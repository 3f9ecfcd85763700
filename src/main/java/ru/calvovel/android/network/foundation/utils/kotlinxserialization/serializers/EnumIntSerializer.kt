package ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.enums.EnumEntries
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Base kSerializer for enums based on Int
 * @param fallback -- Enum case to use if the decoded value matches no enum case
 * @param key -- Function that gets Int to correspond for enum case
 */
open class EnumIntSerializer<E : Enum<E>>(
    name: String,
    private val key: (E) -> Int,
    private val enumCases: EnumEntries<E>,
    private val fallback: E
) : KSerializer<E> {
    /**
     * Described as a primitive INT so formats write the enum as a bare number, matching serialize.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): E {
        val key = decoder.decodeInt()
        // Linear scan per decode; if two cases map to the same Int, the first declared wins.
        val enumCase = enumCases.firstOrNull { this.key(it) == key }
        // Unknown numbers never throw: they are reported as a non-fatal and replaced by the
        // fallback, so newer server values do not break parsing.
        if (enumCase == null) {
            FirebaseCrashlytics.getInstance().apply {
                // The full case list is attached so the report shows which values the client knew
                // about.
                setCustomKey("enum_cases", enumCases.toList().toString())
                setCustomKey("key_number", key)
                val exception = UnknownEnumCaseException("Unknown enum case: $key")
                setCustomKey("non_fatal_priority", "error")
                recordException(exception)
            }
            // Serializing this fallback later writes its own key, not the unknown number that was
            // read.
            return fallback
        }
        return enumCase
    }

    override fun serialize(encoder: Encoder, value: E) {
        encoder.encodeInt(key(value))
    }
}

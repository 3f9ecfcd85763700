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
 * Base kSerializer for enums based on String
 * @param fallback -- Enum case to use if the decoded value matches no enum case
 * @param key -- Function that gets String to correspond for enum case
 * @param sendNonFatalOnFallback -- If this parameter is false, no non-fatal will be sent when the fallback is used
 */
open class EnumStringSerializer<E : Enum<E>>(
    name: String,
    private val key: (E) -> String,
    private val enumCases: EnumEntries<E>,
    private val fallback: E,
    private val sendNonFatalOnFallback: Boolean = true,
) : KSerializer<E> {
    /**
     * Declared as a primitive STRING so the enum is written as a plain string, matching serialize.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): E {
        val key: String = decoder.decodeString()

        // Matching is exact and case-sensitive; with duplicate keys the first declared case wins.
        val enumCase = enumCases.firstOrNull { this.key(it) == key }
        if (enumCase == null) {
            // Callers that expect unknown strings can turn reporting off; the fallback is returned
            // either way.
            if (sendNonFatalOnFallback) {
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey(
                        "enum_cases",
                        enumCases.toList().toString()
                    )
                    // The key name says number but holds the unmatched string here, keeping
                    // reports aligned with the Int serializer.
                    setCustomKey("key_number", key)
                    val exception = UnknownEnumCaseException("Unknown enum case: $key")
                    setCustomKey("non_fatal_priority", "error")
                    recordException(exception)
                }
            }
            // Unknown values never throw, so new server-side cases decode to the fallback instead
            // of failing the whole response.
            return fallback
        }
        return enumCase
    }

    override fun serialize(encoder: Encoder, value: E) {
        encoder.encodeString(key(value))
    }
}

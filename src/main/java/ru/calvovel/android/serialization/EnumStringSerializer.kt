package ru.calvovel.android.serialization

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.enums.EnumEntries

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.UnknownEnumCaseException

open class EnumStringSerializer<E : Enum<E>>(
    name: String,
    private val key: (E) -> String,
    private val enumCases: EnumEntries<E>,
    private val fallback: E,
    private val sendNonFatalOnFallback: Boolean = true
) : KSerializer<E> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)

    /**
     * Matching uses exact, case-sensitive string equality, for example "Active" does not match
     * "active". With duplicate keys, the first entry in entries order wins.
     */
    override fun deserialize(decoder: Decoder): E {
        val keyNumber = decoder.decodeString()
        val value = enumCases.firstOrNull { key(it) == keyNumber } ?: run {
            // When the flag is false, unknown strings quietly map to fallback with nothing
            // reported.
            if (sendNonFatalOnFallback) {
                with(FirebaseCrashlytics.getInstance()) {
                    setCustomKey("enum_cases", enumCases.toList().toString())
                    setCustomKey("key_number", keyNumber)
                    // The exception is only recorded, never thrown, so decoding continues with
                    // fallback.
                    val exception = UnknownEnumCaseException("Unknown enum case: $keyNumber")
                    setCustomKey("non_fatal_priority", "error")
                    recordException(exception)
                }
            }
            return fallback
        }
        return value
    }

    override fun serialize(encoder: Encoder, value: E) {
        encoder.encodeString(key(value))
    }
}

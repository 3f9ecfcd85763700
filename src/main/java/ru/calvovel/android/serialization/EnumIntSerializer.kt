/*
 * Maps an enum to an integer code given by key and back. Decoding scans enumCases for the first
 * entry whose code matches. An unknown code does not throw: it is reported to Crashlytics as a
 * non-fatal with the known cases and the received code, and fallback is returned.
 */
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

/**
 * Codes should be unique per entry, because if two entries share a code, decoding always yields
 * the earlier one in entries order.
 */
open class EnumIntSerializer<E : Enum<E>>(
    name: String,
    private val key: (E) -> Int,
    private val enumCases: EnumEntries<E>,
    private val fallback: E
) : KSerializer<E> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): E {
        val keyNumber = decoder.decodeInt()
        val value = enumCases.firstOrNull { key(it) == keyNumber }
            ?: run {
                // The custom keys are set before recordException so they are attached to this
                // report.
                with(FirebaseCrashlytics.getInstance()) {
                        setCustomKey("enum_cases", enumCases.toList().toString())
                        setCustomKey("key_number", keyNumber)
                        val exception = UnknownEnumCaseException("Unknown enum case: $keyNumber")
                        setCustomKey("non_fatal_priority", "error")
                        recordException(exception)
                }
                // This is a non-local return from deserialize out of the inline run block, so the
                // line below is reached only for a matched case.
                return fallback
            }
        return value
    }

    override fun serialize(encoder: Encoder, value: E) {
        encoder.encodeInt(key(value))
    }
}

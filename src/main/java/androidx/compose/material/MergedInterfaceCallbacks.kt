/*
 * Bundles unrelated single-method callbacks into one class, so one instance can act as a Media3
 * listener event, a Tink primitive constructor, a throwing supplier, a key serializer, a
 * parameters serializer and a Gson object constructor. Only serializeKey reads `kind`: 8 takes the
 * legacy-key path and any other value takes the Ed25519 public-key path. The companion holds
 * static helpers for Compose node setup, kotlinx.serialization lookup, Koin factory registration,
 * string building and Parcel writing. Private Tink serialization fields and methods are reached by
 * reflection, through tinkStatic and getDeclaredMethod.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material

import android.os.Parcel
import android.view.autofill.AutofillManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.audio.AudioOutput
import com.google.crypto.tink.Key
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.PredefinedAeadParameters
import com.google.crypto.tink.hybrid.EciesParameters
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization
import com.google.crypto.tink.internal.EnumTypeProtoConverter
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.LegacyProtoKey
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.proto.EciesAeadHkdfKeyFormat
import com.google.crypto.tink.proto.EciesAeadHkdfParams
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.signature.Ed25519Parameters
import com.google.crypto.tink.signature.Ed25519PrivateKey
import com.google.crypto.tink.signature.Ed25519PublicKey
import com.google.crypto.tink.signature.internal.Ed25519ProtoSerialization
import com.google.crypto.tink.subtle.Ed25519Sign
import com.google.gson.internal.ObjectConstructor
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MagicApiIntrinsics
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

internal class MergedInterfaceCallbacks(val kind: Int) : ListenerSet.Event<Any?>, PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>, TinkBugException.ThrowingSupplier<Any>, KeySerializer.KeySerializationFunction<Key, Serialization>, ObjectConstructor<Any>, ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization> {
    
    /**
     * Casts each listener to AudioOutput.Listener and asks it for more offload data, so a listener
     * of any other type throws ClassCastException.
     */
    override fun invoke(listener: Any) {
       (listener as AudioOutput.Listener).onOffloadDataRequest()
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key?): Any {
       return Ed25519Sign.create(
           key as Ed25519PrivateKey
       )
    }

    @Throws(GeneralSecurityException::class)
    override fun get(): Any {
        val parameters: AesGcmParameters = PredefinedAeadParameters.AES128_GCM
        val aesEaxParameters = AesEaxParameters.builder()
        return aesEaxParameters
            .setIvSizeBytes(16)
            .setKeySizeBytes(32)
            .setTagSizeBytes(16)
            .setVariant(AesEaxParameters.Variant.TINK)
            .build()
    }

    companion object {
        /**
         * Writes two node properties and returns a third setter. The measure policy goes through
         * one composer's Updater and the resolved composition locals through the other.
         * Updater.set stores the value and runs the setter only when the node is being inserted or
         * the value differs from the remembered one. The returned SetCompositeKeyHash setter is
         * left for the caller to apply afterwards with the node and its key hash.
         */
        @JvmStatic
        fun setMeasurePolicyAndLocals(
            companion: ComposeUiNode.Companion,
            composer: Composer,
            measurePolicy: MeasurePolicy,
            localsComposer: Composer,
            compositionLocalMap: CompositionLocalMap
        ): Function2<ComposeUiNode, Int, Unit> {
            Updater<ComposeUiNode>(
                composer).set(
                measurePolicy,
                companion.SetMeasurePolicy
            )
            Updater<ComposeUiNode>(
                localsComposer).set(
                compositionLocalMap,
                companion.SetResolvedCompositionLocals
            )
            return companion.SetCompositeKeyHash
        }

        @JvmStatic
        fun serializerOfType(
            operationId: Int,
            typeParameter: String,
            apiCall: String,
            module: SerializersModule,
            type: KType
        ): KSerializer<Any?> {
            Intrinsics.reifiedOperationMarker(operationId, typeParameter)
            MagicApiIntrinsics.voidMagicApiCall(apiCall)
            // Resolves the serializer for the runtime type from the module's registrations and
            // built-in serializers. A type with no serializer makes this call throw
            // SerializationException.
            return module.serializer(type)
        }

        /**
         * Wraps the definition in a factory, which Koin's FactoryInstanceFactory uses to build a
         * new instance on each resolution. It then indexes that factory in the module under the
         * definition's primary type and qualifier, so lookups by that type reach it. The same
         * factory is returned to the caller.
         */
        @JvmStatic
        fun createFactoryDefinition(definition: BeanDefinition<Any>, module: Module): FactoryInstanceFactory<Any> {
            val factory = FactoryInstanceFactory<Any>(definition)
            module.indexPrimaryType(factory)
            return factory
        }

        /**
         * Appends to the caller's builder and returns its entire content, so any earlier text
         * comes first in the result. The builder keeps the appended text afterwards. Example:
         * empty builder, "a=", true, ")" gives "a=true)".
         */
        @JvmStatic
        fun appendBooleanAndBuild(
            builder: StringBuilder,
            prefix: String,
            flag: Boolean,
            suffix: String
        ): String {
            builder.append(
                prefix
            )
            builder.append(
                flag
            )
            builder.append(
                suffix
            )
            return builder.toString()
        }

        /**
         * The text is appended before the char, even though char is the first parameter. Example:
         * ('!', "hi", empty builder) returns "hi!", and the builder now also holds "hi!".
         */
        @JvmStatic
        fun appendCharAndBuild(
            char: Char,
            text: String,
            builder: StringBuilder
        ): String {
            builder.append(
                text
            )
            builder.append(
                char
            )
            return builder.toString()
        }

        @JvmStatic
        fun asAutofillManager(value: Any?): AutofillManager {
            // A null value throws NullPointerException because the target type is non-null, and
            // any other type throws ClassCastException.
            return value as AutofillManager
        }

        /**
         * A reader must take an int and then a long, in that order. A null j throws
         * NullPointerException after the int has already been written to the parcel.
         */
        @JvmStatic
        fun writeIntAndLong(dest: Parcel, i: Int, j: Long?) {
            dest.writeInt(i)
            dest.writeLong(j!!)
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: Key?, access: SecretKeyAccess?): Serialization {
        when (kind) {
            // The legacy key hands back the serialization it stores, and it may require a
            // SecretKeyAccess when that material is secret.
            8 -> {
                val legacyKey = key as LegacyProtoKey
                return (legacyKey.getSerialization(access))
            }
            else -> {
                // Rebuilds the public key as a proto key record with five parts: the type URL, a
                // proto holding the raw public bytes, the ASYMMETRIC_PUBLIC material type, the
                // prefix type converted from the key's variant, and the ID requirement. The ID
                // requirement is null when the variant needs none. `access` is not read on this
                // path, since only public bytes are written.
                val publicKey: Ed25519PublicKey = key as Ed25519PublicKey
                val parametersSerializer: ParametersSerializer<Ed25519Parameters, ProtoParametersSerialization> =
                    tinkStatic(Ed25519ProtoSerialization::class.java, "PARAMETERS_SERIALIZER")
                return ProtoKeySerialization.create(
                    "type.googleapis.com/google.crypto.tink.Ed25519PublicKey",
                    com.google.crypto.tink.proto.Ed25519PublicKey.newBuilder()
                        .setKeyValue(ByteString.copyFrom(publicKey.publicKeyBytes.toByteArray()))
                        .build()
                        .toByteString(),
                    KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC,
                    tinkStatic<EnumTypeProtoConverter<OutputPrefixType, Ed25519Parameters.Variant>>(Ed25519ProtoSerialization::class.java, "VARIANT_CONVERTER").toProtoEnum(publicKey.parameters.variant),
                    publicKey.idRequirementOrNull
                )
            }
        }

    }


    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: Parameters?): Serialization {
        // Builds a key template for the ECIES private-key type. The proto params come from the
        // private static toProtoParameters, invoked reflectively with a null receiver, and are
        // wrapped in a key format. The output prefix type comes from the variant converter. An
        // exception raised inside the reflective call arrives wrapped in
        // InvocationTargetException.
        val eciesParameters: EciesParameters = parameters as EciesParameters
        val parametersSerializer: ParametersSerializer<EciesParameters, ProtoParametersSerialization> =
            tinkStatic(EciesProtoSerialization::class.java, "PARAMETERS_SERIALIZER")
        return ProtoParametersSerialization.create(
            KeyTemplate.newBuilder()
                .setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey")
                .setValue(
                    EciesAeadHkdfKeyFormat.newBuilder()
                        .setParams(EciesProtoSerialization::class.java.getDeclaredMethod("toProtoParameters", EciesParameters::class.java)
                            .apply { isAccessible = true }.invoke(null, eciesParameters) as EciesAeadHkdfParams)
                        .build()
                        .toByteString()
                )
                .setOutputPrefixType(tinkStatic<EnumTypeProtoConverter<OutputPrefixType, EciesParameters.Variant>>(EciesProtoSerialization::class.java, "VARIANT_CONVERTER").toProtoEnum(eciesParameters.variant))
                .build()
        )
    }

    /**
     * Each call returns a new, empty ArrayDeque for Gson to fill, so no instance is shared between
     * reads.
     */
    override fun construct(): Any {
        return ArrayDeque<Any?>()
    }


}

// Reads one of tink's private static serialization fields (the compiled form read it directly).
@Suppress("UNCHECKED_CAST")
private fun <T> tinkStatic(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(null) as T

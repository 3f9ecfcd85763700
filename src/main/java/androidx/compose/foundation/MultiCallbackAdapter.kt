/*
 * Implements several single-method interfaces from Media3 and Tink in one class, so one instance
 * can act as a consumer, a session callback, a parameter supplier, a key parser or a parameter
 * serializer. Only get depends on type, which picks the Tink parameters it returns; the other
 * methods ignore it. parseKey turns a stored JWT ECDSA private key record into a key object.
 * serializeParameters turns XChaCha20-Poly1305 parameters into a proto key template.
 */
package androidx.compose.foundation

import androidx.media3.common.util.Consumer
import androidx.media3.session.c3_2
import androidx.media3.session.g4_2
import androidx.media3.session.u9_2

import com.google.crypto.tink.Key
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization
import com.google.crypto.tink.internal.BigIntegerEncoding
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.jwt.internal.JwtEcdsaProtoSerialization
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.mac.PredefinedMacParameters
import com.google.crypto.tink.proto.JwtEcdsaPrivateKey
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters
import com.google.crypto.tink.util.SecretBigInteger

import java.security.GeneralSecurityException

class MultiCallbackAdapter(val type: Int) : g4_2.a_2, Consumer<Any?>, TinkBugException.ThrowingSupplier<Any>, ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization>, KeyParser.KeyParsingFunction<Key, Serialization> {
    /**
     * The argument must be a u9_2; anything else fails with a cast exception before
     * clearMediaItems is reached.
     */
    override fun accept(p0: Any?) {
        (p0 as u9_2).clearMediaItems()
    }

    override fun b(p0: c3_2) {
        p0.D().c(androidx.media3.session.w2_2(p0.D(), 0))
    }

    /**
     * The result type depends on type: 7 yields a KeyTemplate, while 12 and every other value
     * yield a Parameters object, so callers must know which case they built.
     */
    override fun `get`(): Any {
        when(type){
            7 -> {
                val primitiveConstructor = ChaCha20Poly1305KeyManager.a
                // With NO_PREFIX, keys made from this template add no output prefix to their
                // ciphertexts.
                return KeyTemplate.createFrom(ChaCha20Poly1305Parameters.create(ChaCha20Poly1305Parameters.Variant.NO_PREFIX));
            }
            12 -> {
                val predefinedParameters = PredefinedMacParameters.HMAC_SHA256_128BITTAG
                // Uses a 32-byte key, a 16-byte (128-bit) tag, the TINK variant and SHA-256.
                return HmacParameters
                    .builder()
                    .setKeySizeBytes(32)
                    .setTagSizeBytes(16)
                    .setVariant(HmacParameters.Variant.TINK)
                    .setHashType(HmacParameters.HashType.SHA256)
                    .build();
            } else -> {
                val predefinedParameters = PredefinedStreamingAeadParameters.AES128_CTR_HMAC_SHA256_4KB
                // Any type other than 7 and 12 lands here. It uses 16-byte keys and derived keys,
                // SHA-256 for both HKDF and HMAC, 32-byte tags and 1048576-byte (1 MiB) ciphertext
                // segments.
                return AesCtrHmacStreamingParameters.builder()
                    .setKeySizeBytes(16)
                    .setDerivedKeySizeBytes(16)
                    .setHkdfHashType(AesCtrHmacStreamingParameters.HashType.SHA256)
                    .setHmacHashType(AesCtrHmacStreamingParameters.HashType.SHA256)
                    .setHmacTagSizeBytes(32)
                    .setCiphertextSegmentSizeBytes(1048576)
                    .build();

            }
        }
    }

    override fun parseKey(p0: Serialization?, p1: SecretKeyAccess?): Key {
        val protoKey = p0 as ProtoKeySerialization

        val protoParameters = JwtEcdsaProtoSerialization.a_5
        // The type URL is checked before any bytes are parsed, so a record of another key type
        // fails with IllegalArgumentException rather than a protobuf error.
        if (protoKey.typeUrl != "type.googleapis.com/google.crypto.tink.JwtEcdsaPrivateKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to EcdsaProtoSerialization.parsePublicKey: "
                    + protoKey.typeUrl)
        }
        try {
            val key =
                JwtEcdsaPrivateKey.parseFrom(protoKey.value, ExtensionRegistryLite.getEmptyRegistry())
            // Any version number other than 0 is refused with GeneralSecurityException.
            if (key.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // The private scalar comes from keyValue read as unsigned big-endian bytes, so 0x01
            // 0x00 becomes 256 and a leading 0xFF byte never makes it negative. The scalar is
            // wrapped in SecretBigInteger under the access token p1.
            return com.google.crypto.tink.jwt.JwtEcdsaPrivateKey.create(
                JwtEcdsaProtoSerialization.b(
                    key.getPublicKey(),
                    protoKey.getOutputPrefixType(),
                    protoKey.getIdRequirementOrNull()),
                SecretBigInteger.fromBigInteger(
                    BigIntegerEncoding.fromUnsignedBigEndianBytes(
                        key.keyValue.toByteArray()),
                    SecretKeyAccess.requireAccess(p1)));
        } catch (e: InvalidProtocolBufferException) {
            // Only protobuf decoding failures are converted here; other exceptions from the block
            // pass through unchanged.
            throw GeneralSecurityException("Parsing EcdsaPrivateKey failed");
        }
    }

    override fun serializeParameters(p0: Parameters?): Serialization {
        val parameters = p0 as XChaCha20Poly1305Parameters?
        val protoParameters = XChaCha20Poly1305ProtoSerialization.a_5

        // Only the variant is read from parameters, and a null argument fails at the non-null
        // assertion. The template carries the default key format as its value and takes its output
        // prefix type from the variant.
        return ProtoParametersSerialization.create(
            com.google.crypto.tink.proto.KeyTemplate.newBuilder()
                .setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")
                .setValue(XChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString())
                .setOutputPrefixType(
                    XChaCha20Poly1305ProtoSerialization.a(parameters!!.getVariant()))
                .build());
    }
}

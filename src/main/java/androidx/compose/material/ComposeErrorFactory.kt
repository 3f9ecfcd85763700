/*
 * Groups small static helpers with three library callbacks, and keeps no state between calls. The
 * helpers append to a StringBuilder, close a path, write to a Parcel, or open and close a composer
 * group. As a primitive constructor it turns an ECIES private key into a hybrid decrypter. As a
 * key parser it rebuilds an RSA SSA PKCS1 private key from its proto serialization in a fixed
 * order: type URL, then versions, then parameters and public key, then the secret fields. As a
 * task continuation it always yields -1.
 */
package androidx.compose.material

import android.graphics.BlendMode
import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.Key
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.hybrid.EciesPrivateKey
import com.google.crypto.tink.internal.BigIntegerEncoding
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.proto.RsaSsaPkcs1PrivateKey
import com.google.crypto.tink.proto.RsaSsaPkcs1PublicKey
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics
import androidx.privacysandbox.ads.adservices.topics.SerializationErrorFormatter

// Class: ComposeErrorFactory
// Interfaces: PrimitiveConstructionFunction, Continuation, KeyParsingFunction
class ComposeErrorFactory : PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>, Continuation<Any?, Any?>,
    KeyParser.KeyParsingFunction<Serialization> {
    companion object {
        @JvmStatic
        fun appendCharAndReturn(receiver: StringBuilder, obj: Any?, char: Char): String {
            // obj goes through StringBuilder.append(Any?), so null appends the text null; the
            // whole builder is returned, e.g. a builder holding "ab" with obj 5 and ';' returns
            // "ab5;".
            receiver.append(obj)
            receiver.append(char)
            return receiver.toString()
        }

        @JvmStatic
        fun appendStringAndInt(receiver: StringBuilder, str: String, num: Int): String {
            // The builder keeps its earlier contents, so "x" with "id=" and 7 returns "xid=7".
            receiver.append(str)
            receiver.append(num)
            return receiver.toString()
        }

        @JvmStatic
        fun createNoWhenBranchException(composer: Composer, key: Int): NoWhenBranchMatchedException {
            // Opening and at once closing a replace group under key keeps the composer's group
            // nesting balanced; the exception is returned, not thrown.
            composer.startReplaceGroup(key)
            composer.endReplaceGroup()
            return NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun multiplyBlendMode(): BlendMode = BlendMode.MULTIPLY

        // Throws a NullPointerException naming [str] when [list] is null.
        @JvmStatic
        fun emptyArrayList(str: String, list: List<*>?): ArrayList<Any> {
            Intrinsics.checkNotNullParameter(list, str)
            // The list is only null-checked and never read, so the result is always a new empty
            // list.
            return arrayListOf()
        }

        @JvmStatic
        fun buildTriangle(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
            // Both lines start from the builder's current point, and close() joins back to the
            // subpath start, so after moveTo(0f, 0f) the points (10,0) and (5,8) outline a
            // triangle; every node in the builder is returned, earlier ones included.
            builder.lineTo(x1, y1)
            builder.lineTo(x2, y2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun writeIntAndFloat(parcel: Parcel, i: Int, f: Float?) {
            parcel.writeInt(i)
            // f must be non-null: !! throws NullPointerException after the int is already in the
            // parcel.
            parcel.writeFloat(f!!)
        }
    }

    /**
     * Any key other than EciesPrivateKey fails the cast with ClassCastException.
     */
    override fun constructPrimitive(key: Key): Any = EciesAeadHkdfHybridDecrypt.create(key as EciesPrivateKey)

    override fun parseKey(serialization: Serialization, secretKeyAccess: SecretKeyAccess?): Key {
        serialization as ProtoKeySerialization
        val parametersSerializer: ParametersSerializer<RsaSsaPkcs1Parameters, ProtoParametersSerialization> =
            RsaSsaPkcs1ProtoSerialization.a
        // This check sits outside the try, so a wrong type URL surfaces as
        // IllegalArgumentException, not GeneralSecurityException.
        require(serialization.typeUrl == "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey") {
            SerializationErrorFormatter.formatMessage(
                serialization,
                StringBuilder("Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parsePrivateKey: ")
            )
        }
        try {
            val access = secretKeyAccess
            val key = RsaSsaPkcs1PrivateKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry())
            // Both the private key and its embedded public key must carry version 0; either
            // mismatch stops parsing before any number is decoded.
            if (key.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val publicKey: RsaSsaPkcs1PublicKey = key.publicKey
            if (publicKey.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // n is read as unsigned big-endian, so a leading zero byte does not change the value,
            // and bitLength gives the modulus size, e.g. 2048 for a 2048-bit modulus.
            val modulus: BigInteger =
                BigIntegerEncoding.fromUnsignedBigEndianBytes(publicKey.n.toByteArray())
            val modulusSizeBits = modulus.bitLength()
            // Decoded the same way, the bytes 01 00 01 give an exponent of 65537.
            val publicExponent: BigInteger =
                BigIntegerEncoding.fromUnsignedBigEndianBytes(publicKey.e.toByteArray())
            val parameters = RsaSsaPkcs1Parameters.builder()
                .setHashType(RsaSsaPkcs1ProtoSerialization.h.fromProtoEnum(publicKey.params.hashType))
                .setPublicExponent(publicExponent)
                .setModulusSizeBits(modulusSizeBits)
                .setVariant(RsaSsaPkcs1ProtoSerialization.g.fromProtoEnum(serialization.outputPrefixType))
                .build()
            // The public key is built before any secret access is checked, taking its possibly
            // null ID requirement from the serialization.
            val rsaPublicKey = com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey.builder()
                .setParameters(parameters)
                .setModulus(modulus)
                .setIdRequirement(serialization.idRequirementOrNull)
                .build()
            // Access is required only here, after the public parts have parsed, and the same token
            // goes with each of the six secret fields below.
            val requiredAccess = SecretKeyAccess.requireAccess(access)
            val rsaPrivateKey = com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey.builder().setPublicKey(rsaPublicKey)
                .setPrimes(
                    RsaSsaPkcs1ProtoSerialization.a(key.p, requiredAccess),
                    RsaSsaPkcs1ProtoSerialization.a(key.q, requiredAccess)
                )
                .setPrivateExponent(RsaSsaPkcs1ProtoSerialization.a(key.d, requiredAccess))
                .setPrimeExponents(
                    RsaSsaPkcs1ProtoSerialization.a(key.dp, requiredAccess),
                    RsaSsaPkcs1ProtoSerialization.a(key.dq, requiredAccess)
                )
                .setCrtCoefficient(RsaSsaPkcs1ProtoSerialization.a(key.crt, requiredAccess))
                .build()
            return rsaPrivateKey
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing RsaSsaPkcs1PrivateKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing RsaSsaPkcs1PrivateKey failed")
        }
    }

    /**
     * The task is ignored; this continuation always yields -1.
     */
    override fun then(task: Task<Any?>): Int = -1

}

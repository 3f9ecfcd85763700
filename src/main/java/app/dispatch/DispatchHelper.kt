/*
 * Packages Media3, constraint-layout and Tink callbacks into one class, where the kind field picks
 * the behaviour of the listener event and key parsing callbacks, and the other overrides ignore
 * it. Listener dispatch and key parsing share no state beyond kind, so each instance is fixed to
 * one behaviour when it is constructed. The companion adds static helpers for casting, linear
 * scaling, string building and property references, and none of them reads kind.
 */
package app.dispatch

import android.net.http.HttpEngine

import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.audio.AudioOutput
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession

import androidx.privacysandbox.ads.adservices.topics.a_2

import com.google.crypto.tink.Key
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.hybrid.HpkeProtoSerialization
import com.google.crypto.tink.hybrid.HpkePublicKey
import com.google.crypto.tink.hybrid.internal.HpkeUtil
import com.google.crypto.tink.internal.BigIntegerEncoding
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.jwt.JwtRsaSsaPssPublicKey
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization
import com.google.crypto.tink.mac.HmacKey
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl
import com.google.crypto.tink.proto.HpkePrivateKey
import com.google.crypto.tink.proto.JwtRsaSsaPssPrivateKey
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.util.Bytes
import com.google.crypto.tink.util.SecretBytes

import java.security.GeneralSecurityException

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

// The kind value selects which behaviour the shared callbacks perform
class DispatchHelper(val kind: Int) : Interpolator, ListenerSet.Event<Any>, DefaultMediaNotificationProvider.NotificationIdProvider, PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>, KeyParser.KeyParsingFunction<Serialization> {
    companion object {
        /**
         * Unchecked cast: a value of another type, or null, throws rather than giving back a
         * nullable result.
         */
        @JvmStatic
        fun asHttpEngine(o: Any?): HttpEngine = o as HttpEngine

        /**
         * Shifts v by min and then scales and offsets it, for example v=5, min=2, scale=3,
         * offset=1 gives (5-2)*3+1 = 10.
         */
        @JvmStatic
        fun scaleAndOffset(v: Float, min: Float, scale: Float, offset: Float): Float = (v - min) * scale + offset

        /**
         * Mutates the caller's builder and returns its whole contents, so any earlier text is
         * included ahead of the type URL.
         */
        @JvmStatic
        fun appendTypeUrl(serialization: ProtoParametersSerialization, builder: StringBuilder): String {
            builder.append(serialization.keyTemplate.getTypeUrl())
            return builder.toString()
        }

        /**
         * Appends the string form of o, which is "null" for a null value, and then the suffix, and
         * returns everything in the builder.
         */
        @JvmStatic
        fun appendWithSuffix(builder: StringBuilder, o: Any?, suffix: String): String {
            builder.append(o)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Wraps a one-receiver property reference, built from the owner class, name, JVM signature
         * and flags, into a Kotlin reflection KProperty1.
         */
        @JvmStatic
        fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> = Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
    }

    /**
     * Returns the same default id for every session, so all notifications share a single id.
     */
    override fun getNotificationId(session: MediaSession): Int = DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID

    /**
     * A key that is not an HmacKey fails the cast with ClassCastException before any primitive is
     * built.
     */
    override fun constructPrimitive(key: Key): Any = ChunkedHmacImpl(key as HmacKey)

    /**
     * Parses the spline easing from its string again on every call, widening x to double and
     * narrowing the result back to float.
     */
    override fun getInterpolation(x: Float): Float = Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)")[x.toDouble()].toFloat()

    override fun invoke(o: Any) {
        when (kind) {
            // The timeout error and the unexpected-playback wrapper are created anew for each
            // listener notified.
            2 -> (o as Player.Listener).onPlayerError(ExoPlaybackException.createForUnexpected(ExoTimeoutException(1), 1003))
            else -> (o as AudioOutput.Listener).onUnderrun()
        }
    }

    /**
     * Kind 9 parses an HPKE private key and every other kind parses a JWT RSA-SSA-PSS private key,
     * and input that is not a ProtoKeySerialization fails the cast.
     */
    override fun parseKey(serialization: Serialization, secretKeyAccess: SecretKeyAccess?): Key {
        val serialization = serialization as ProtoKeySerialization
        when (kind) {
            9 -> {
                // The type URL is checked before any bytes are parsed, so a mismatch gives
                // IllegalArgumentException rather than GeneralSecurityException.
                if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.HpkePrivateKey")) throw IllegalArgumentException(a_2.d(serialization, StringBuilder("Wrong type URL in call to HpkeProtoSerialization.parsePrivateKey: ")))
                try {
                    // Malformed bytes throw InvalidProtocolBufferException, which the catch below
                    // turns into a GeneralSecurityException.
                    val key = HpkePrivateKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry())
                    if (key.version != 0) throw GeneralSecurityException("Only version 0 keys are accepted")
                    val publicKey = key.publicKey
                    // The nested public key is version-checked separately, so a version 0 private
                    // key wrapping a newer public key is still rejected.
                    if (publicKey.version != 0) throw GeneralSecurityException("Only version 0 keys are accepted")
                    val params = HpkeProtoSerialization.a(serialization.outputPrefixType, publicKey.params)
                    val publicKeyLen = HpkeUtil.getEncodedPublicKeyLength(params.kemId)
                    // The public key bytes are read as an unsigned big-endian integer and
                    // re-encoded at the KEM's fixed length, for example a 31-byte value for a
                    // 32-byte KEM gains one leading zero byte.
                    val newKey = HpkePublicKey.create(params, Bytes.copyFrom(BigIntegerEncoding.toBigEndianBytesOfFixedLength(BigIntegerEncoding.fromUnsignedBigEndianBytes(publicKey.publicKey.toByteArray()), publicKeyLen)), serialization.getIdRequirementOrNull())
                    val privateKeyLen = HpkeUtil.getEncodedPrivateKeyLength(params.kemId)
                    // requireAccess rejects a missing secretKeyAccess, and the private key bytes
                    // get the same fixed-length re-encoding using the private key length for the
                    // KEM.
                    return com.google.crypto.tink.hybrid.HpkePrivateKey.create(newKey, SecretBytes.copyFrom(BigIntegerEncoding.toBigEndianBytesOfFixedLength(BigIntegerEncoding.fromUnsignedBigEndianBytes(key.privateKey.toByteArray()), privateKeyLen), SecretKeyAccess.requireAccess(secretKeyAccess)))
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing HpkePrivateKey failed")
                }
            }

            else -> {
                if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.JwtRsaSsaPssPrivateKey")) throw IllegalArgumentException(a_2.d(serialization, StringBuilder("Wrong type URL in call to JwtRsaSsaPssProtoSerialization.parsePrivateKey: ")))
                try {
                    val key = JwtRsaSsaPssPrivateKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry())
                    JwtRsaSsaPssProtoSerialization.e(key.version)
                    val publicKey: JwtRsaSsaPssPublicKey = JwtRsaSsaPssProtoSerialization.d(key.publicKey, serialization.outputPrefixType, serialization.getIdRequirementOrNull())
                    // Access is checked once, after the public key has been built, and the same
                    // token is reused for all six secret RSA components.
                    val requiredAccess = SecretKeyAccess.requireAccess(secretKeyAccess)
                    return com.google.crypto.tink.jwt.JwtRsaSsaPssPrivateKey.builder().setPublicKey(publicKey)
                        .setPrimes(JwtRsaSsaPssProtoSerialization.a(key.p, requiredAccess), JwtRsaSsaPssProtoSerialization.a(key.q, requiredAccess))
                        .setPrivateExponent(JwtRsaSsaPssProtoSerialization.a(key.d, requiredAccess))
                        .setPrimeExponents(JwtRsaSsaPssProtoSerialization.a(key.dp, requiredAccess), JwtRsaSsaPssProtoSerialization.a(key.dq, requiredAccess))
                        .setCrtCoefficient(JwtRsaSsaPssProtoSerialization.a(key.crt, requiredAccess)).build()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing JwtRsaSsaPssPrivateKey failed")
                }
            }
        }
    }
}

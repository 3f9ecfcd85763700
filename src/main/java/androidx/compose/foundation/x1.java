package androidx.compose.foundation;

import android.adservices.customaudience.CustomAudience;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapFactory;
import com.bumptech.glide.util.GlideSuppliers;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.internal.BigIntegerEncoding;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.proto.JwtRsaSsaPkcs1KeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;

import app.dispatch.DispatchHelper;

import io.sentry.hints.SubmissionResult;
import io.sentry.util.HintUtils;

import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.List;

import ru.calvovel.android.utils.ShortcutHelper;

import rx.functions.Action1;

/**
 * Each interface method serves a different caller, and only get_2() reads the selector, so one
 * instance can stand in for any of these callbacks.
 */
public final class x1 implements GlideSuppliers.GlideSupplier, TinkBugException.ThrowingSupplier, ParametersParser.ParametersParsingFunction, HintUtils.SentryConsumer, ParametersSerializer.ParametersSerializationFunction, Action1 {
    // Selects which supplier body get_2() runs.
    public final int a;

    public x1(int i) {
        this.a = i;
    }

    /**
     * Folds a Dp hash with an offset, for example hash 10, offset 3 and multiplier 31 gives 403;
     * int overflow wraps silently.
     */
    public static int a(float dp, int offset, int multiplier) {
        return (Dp.hashCode_impl(dp) + offset) * multiplier;
    }

    public static CustomAudience.Builder b(CustomAudience.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    public static Modifier c(float cornerRadius, Modifier modifier, long color) {
        return BackgroundKt.background_bw27NRU(modifier, color,
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(cornerRadius)));
    }

    public static void d(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Closes two nodes in order before reporting whether tracing is active, so the caller must
     * have two nodes open.
     */
    public static boolean e(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // The list and the action constant are read, but the call has no other effect.
        List list = (List) obj;
        String str = ShortcutHelper.ACTION_OPEN_SEARCH;
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        ProtoParametersSerialization serialization2 = (ProtoParametersSerialization) serialization;
        ParametersSerializer<XChaCha20Poly1305Parameters, ProtoParametersSerialization> parametersSerializer = XChaCha20Poly1305ProtoSerialization.a_5;
        // The type URL is checked before the payload is parsed, so a template for another key type
        // fails with IllegalArgumentException, not a parse error.
        if (!androidx.privacysandbox.ads.adservices.topics.a_2.g(serialization2, "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException(DispatchHelper.appendTypeUrl(serialization2, new StringBuilder("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: ")));
        } else {
            try {
                XChaCha20Poly1305KeyFormat parseFrom = XChaCha20Poly1305KeyFormat.parseFrom(serialization2.getKeyTemplate().getValue(), ExtensionRegistryLite.getEmptyRegistry());
                // Any nonzero version is rejected, even when the rest of the format would parse.
                if (parseFrom.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 parameters are accepted");
                }
                return XChaCha20Poly1305Parameters.create(XChaCha20Poly1305ProtoSerialization.b(serialization2.getKeyTemplate().getOutputPrefixType()));
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e);
            }
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        JwtRsaSsaPkcs1Parameters jwtRsaSsaPkcs1Parameters = (JwtRsaSsaPkcs1Parameters) parameters;
        ParametersSerializer<JwtRsaSsaPkcs1Parameters, ProtoParametersSerialization> parametersSerializer = JwtRsaSsaPkcs1ProtoSerialization.a;
        // BASE64_ENCODED_KEY_ID maps to the TINK prefix and IGNORED maps to RAW; any other
        // strategy reaches the throw below.
        OutputPrefixType outputPrefixType = jwtRsaSsaPkcs1Parameters.getKidStrategy().equals(JwtRsaSsaPkcs1Parameters.KidStrategy.BASE64_ENCODED_KEY_ID) ? OutputPrefixType.TINK : OutputPrefixType.RAW;
        com.google.crypto.tink.proto.KeyTemplate.Builder typeUrl = com.google.crypto.tink.proto.KeyTemplate.newBuilder().setTypeUrl("type.googleapis.com/google.crypto.tink.JwtRsaSsaPkcs1PrivateKey");
        if (jwtRsaSsaPkcs1Parameters.getKidStrategy().equals(JwtRsaSsaPkcs1Parameters.KidStrategy.IGNORED) || jwtRsaSsaPkcs1Parameters.getKidStrategy().equals(JwtRsaSsaPkcs1Parameters.KidStrategy.BASE64_ENCODED_KEY_ID)) {
            // The public exponent is written as big-endian bytes and the version is always 0,
            // matching what the parser side accepts.
            return ProtoParametersSerialization.create(typeUrl.setValue(JwtRsaSsaPkcs1KeyFormat.newBuilder().setVersion(0).setAlgorithm(JwtRsaSsaPkcs1ProtoSerialization.g.toProtoEnum(jwtRsaSsaPkcs1Parameters.getAlgorithm())).setModulusSizeInBits(jwtRsaSsaPkcs1Parameters.getModulusSizeBits()).setPublicExponent(ByteString.copyFrom(BigIntegerEncoding.toBigEndianBytes(jwtRsaSsaPkcs1Parameters.getPublicExponent()))).build().toByteString()).setOutputPrefixType(outputPrefixType).build());
        }
        throw new GeneralSecurityException("Unable to serialize Parameters object with KidStrategy " + jwtRsaSsaPkcs1Parameters.getKidStrategy());
    }

    /**
     * Every submission passed to this consumer is marked as failed.
     */
    @Override // io.sentry.util.HintUtils.SentryConsumer
    public final void accept(Object obj) {
        ((SubmissionResult) obj).setResult(false);
    }

    /**
     * Selector 4 returns the gainmap state, 5 a ChaCha20-Poly1305 TINK template, 6 an ECIES P-256
     * template, 11 HMAC parameters, and any other value streaming parameters; unknown selectors
     * never fail.
     */
    @Override // com.bumptech.glide.util.GlideSuppliers.GlideSupplier
    public final Object get_2() {
        try {
            int i = this.a;
            if (i == 4) {
                return GlideBitmapFactory.GainmapDecoderWorkaroundStateCalculator.a();
            }
            if (i == 5) {
                PrimitiveConstructor<ChaCha20Poly1305Key, Aead> primitiveConstructor = ChaCha20Poly1305KeyManager.a;
                return KeyTemplate.createFrom(ChaCha20Poly1305Parameters.create(ChaCha20Poly1305Parameters.Variant.TINK));
            } else if (i == 6) {
                PrimitiveConstructor<EciesPrivateKey, HybridDecrypt> primitiveConstructor = EciesAeadHkdfPrivateKeyManager.a;
                // The ECIES template uses uncompressed P-256 points with SHA-256 HKDF, wrapping
                // AES-GCM with a 12-byte IV, 16-byte key and 16-byte tag; the inner AEAD has no
                // prefix because only the outer variant adds one.
                return KeyTemplate.createFrom(EciesParameters.builder().setCurveType(EciesParameters.CurveType.NIST_P256).setHashType(EciesParameters.HashType.SHA256).setNistCurvePointFormat(EciesParameters.PointFormat.UNCOMPRESSED).setVariant(EciesParameters.Variant.TINK).setDemParameters(AesGcmParameters.builder().setIvSizeBytes(12).setKeySizeBytes(16).setTagSizeBytes(16).setVariant(AesGcmParameters.Variant.NO_PREFIX).build()).build());
            } else if (i == 11) {
                HmacParameters predefined = PredefinedMacParameters.HMAC_SHA256_128BITTAG;
                // The returned HMAC has a 32-byte key and a full 32-byte SHA-256 tag, which
                // differs from the 128-bit-tag predefined constant read just above.
                return HmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(32).setVariant(HmacParameters.Variant.TINK).setHashType(HmacParameters.HashType.SHA256).build();
            } else {
                AesCtrHmacStreamingParameters predefined = PredefinedStreamingAeadParameters.AES128_CTR_HMAC_SHA256_4KB;
                AesCtrHmacStreamingParameters.Builder builder = AesCtrHmacStreamingParameters.builder().setKeySizeBytes(32).setDerivedKeySizeBytes(32);
                AesCtrHmacStreamingParameters.HashType hashType = AesCtrHmacStreamingParameters.HashType.SHA256;
                // The ciphertext is cut into 4096-byte segments, each with a 32-byte HMAC tag,
                // under 32-byte main and derived keys.
                return builder.setHkdfHashType(hashType).setHmacHashType(hashType).setHmacTagSizeBytes(32).setCiphertextSegmentSizeBytes(4096).build();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

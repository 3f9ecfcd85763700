package androidx.compose.foundation;

import android.adservices.customaudience.CustomAudience;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.bumptech.glide.util.GlideSuppliers;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;


import io.sentry.hints.SubmissionResult;
import io.sentry.util.HintUtils;

import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.List;

import ru.calvovel.android.utils.ShortcutHelper;

import rx.functions.Action1;

/**
 * Each interface method serves a different caller, and only get() reads the selector, so one
 * instance can stand in for any of these callbacks.
 */
public final class MultiInterfaceSupplier implements GlideSuppliers.GlideSupplier, TinkBugException.ThrowingSupplier, ParametersParser.ParametersParsingFunction, HintUtils.SentryConsumer, ParametersSerializer.ParametersSerializationFunction, Action1 {
    // Selects which supplier body get() runs.
    public final int a;

    public MultiInterfaceSupplier(int i) {
        this.a = i;
    }

    /**
     * Folds a Dp hash with an offset, for example hash 10, offset 3 and multiplier 31 gives 403;
     * int overflow wraps silently.
     */
    public static int a(float dp, int offset, int multiplier) {
        return (Float.hashCode(dp) + offset) * multiplier;
    }

    public static CustomAudience.Builder b(CustomAudience.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    // c(cornerRadius, modifier, color), the rounded background, is roundedBackground() in Kotlin
    // (simpletaglist/ComposeBlockLambda.kt): Java cannot name Compose's Dp and Color functions.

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
        // Parsed through Tink's public serialization registry (XChaCha20-Poly1305 key templates).
        return MutableSerializationRegistry.globalInstance().parseParameters(serialization);
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Serialized through Tink's public serialization registry (JWT RSA-SSA-PKCS1 parameters).
        return MutableSerializationRegistry.globalInstance().serializeParameters(parameters, ProtoParametersSerialization.class);
    }

    /**
     * Every submission passed to this consumer is marked as failed.
     */
    @Override // io.sentry.util.HintUtils.SentryConsumer
    public final void accept(Object obj) {
        ((SubmissionResult) obj).setResult(false);
    }

    /**
     * Selector 5 returns a ChaCha20-Poly1305 TINK template, 6 an ECIES P-256
     * template, 11 HMAC parameters, and any other value streaming parameters; unknown selectors
     * never fail.
     */
    @Override // com.bumptech.glide.util.GlideSuppliers.GlideSupplier
    public final Object get() {
        try {
            int i = this.a;
            // Selector 4 was Glide's own gainmap-state supplier (a package-private Glide class);
            // Glide carries its own copy and nothing here builds it.
            if (i == 5) {
                return KeyTemplate.createFrom(ChaCha20Poly1305Parameters.create(ChaCha20Poly1305Parameters.Variant.TINK));
            } else if (i == 6) {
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

package androidx.compose.foundation.text.selection;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.os.SystemClock;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.internal.LegacyFullAead;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.proto.JwtRsaSsaPkcs1PublicKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;

import io.sentry.util.HintUtils;

import java.security.GeneralSecurityException;
import java.time.Clock;
import java.time.Instant;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

/**
 * Multi-purpose helper whose behavior for get_2 depends on the variant index; the static methods
 * are small call wrappers.
 */
public final class MultiPurposeVariantHelper implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier, HintUtils.SentryHintFallback, KeyParser.KeyParsingFunction {
    public final int a;

    public MultiPurposeVariantHelper(int i) {
        this.a = i;
    }

    /**
     * Appends the number, then the two strings, in that order.
     */
    public static void f(long j, String str, String str2, StringBuilder builder) {
        builder.append(j);
        builder.append(str);
        builder.append(str2);
    }

    public static Clock d() {
        // Requires a platform level that provides currentNetworkTimeClock.
        return SystemClock.currentNetworkTimeClock();
    }

    public static Scope e(KoinComponent koinComponent) {
        return koinComponent.getKoin().getScopeRegistry().getRootScope();
    }

    public static FetchAndJoinCustomAudienceRequest.Builder a(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    public static PathBuilder b(float f, float f2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        return builder;
    }

    /**
     * The string comes first and the number after, e.g. ("id=", 7) gives "id=7".
     */
    public static String c(long j, String str) {
        return new StringBuilder(str).append(j).toString();
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        LegacyKmsAeadKey key2 = (LegacyKmsAeadKey) key;
        PrimitiveConstructor<LegacyKmsAeadKey, Aead> kmsAeadPrimitiveConstructor = KmsAeadKeyManager.a;
        // The KMS client is looked up by the key's URI, and the same URI picks the AEAD; the
        // output prefix is kept so ciphertexts carry the key's prefix.
        return LegacyFullAead.create(KmsClients.get(key2.getParameters().keyUri()).getAead(key2.getParameters().keyUri()), key2.getOutputPrefix());
    }

    @Override
    public final Object get_2() throws GeneralSecurityException {
        // The variant index picks which template or parameters are built.
        switch (this.a) {
            case 5:
                PrimitiveConstructor<EciesPrivateKey, HybridDecrypt> constructor = EciesAeadHkdfPrivateKeyManager.a;
                // ECIES over P-256 with compressed points and no prefix; the inner AEAD uses a
                // 16-byte AES key, 32-byte HMAC key, 16-byte tag and 16-byte IV.
                return KeyTemplate.createFrom(EciesParameters.builder().setCurveType(EciesParameters.CurveType.NIST_P256).setHashType(EciesParameters.HashType.SHA256).setNistCurvePointFormat(EciesParameters.PointFormat.COMPRESSED).setVariant(EciesParameters.Variant.NO_PREFIX).setDemParameters(AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(16).setHmacKeySizeBytes(32).setTagSizeBytes(16).setIvSizeBytes(16).setHashType(AesCtrHmacAeadParameters.HashType.SHA256).setVariant(AesCtrHmacAeadParameters.Variant.NO_PREFIX).build()).build());
            case 8:
                HmacParameters predefinedMacParameters = PredefinedMacParameters.HMAC_SHA256_128BITTAG;
                // AES-CMAC with a 32-byte key and 16-byte tag, using the TINK prefix variant.
                return AesCmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16).setVariant(AesCmacParameters.Variant.TINK).build();
            default:
                AesCtrHmacStreamingParameters predefinedStreamingAeadParameters = PredefinedStreamingAeadParameters.AES128_CTR_HMAC_SHA256_4KB;
                // Streaming AEAD with 16-byte keys and 1048576-byte (1 MiB) ciphertext segments.
                return AesGcmHkdfStreamingParameters.builder().setKeySizeBytes(16).setDerivedAesGcmKeySizeBytes(16).setHkdfHashType(AesGcmHkdfStreamingParameters.HashType.SHA256).setCiphertextSegmentSizeBytes(1048576).build();
        }
    }

    @Override
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        ProtoKeySerialization serialization2 = (ProtoKeySerialization) serialization;
        ParametersSerializer<JwtRsaSsaPkcs1Parameters, ProtoParametersSerialization> parametersSerializer = JwtRsaSsaPkcs1ProtoSerialization.a;
        // The type URL is checked before the payload is parsed, so a serialization of another key
        // type fails fast.
        if (!serialization2.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.JwtRsaSsaPkcs1PublicKey")) {
            throw new IllegalArgumentException(androidx.privacysandbox.ads.adservices.topics.a_2.d(serialization2, new StringBuilder("Wrong type URL in call to JwtRsaSsaPkcs1ProtoSerialization.parsePublicKey: ")));
        }
        try {
            return JwtRsaSsaPkcs1ProtoSerialization.d(JwtRsaSsaPkcs1PublicKey.parseFrom(serialization2.getValue(), ExtensionRegistryLite.getEmptyRegistry()), serialization2.getOutputPrefixType(), serialization2.getIdRequirementOrNull());
        } catch (InvalidProtocolBufferException unused) {
            throw new GeneralSecurityException("Parsing JwtRsaSsaPkcs1PublicKey failed");
        }
    }

    @Override
    public final void accept(Object obj, Class cls) {
    }
}

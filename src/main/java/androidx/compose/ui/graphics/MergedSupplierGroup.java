/*
 * Gathers unrelated callbacks in one class: a Tink key-template supplier, a ChaCha20-Poly1305
 * parameter parser, a Sentry consumer that marks a submission as failed, and a text inclusion test
 * based on rectangle overlap. Only get() reads the selector passed at construction; the other
 * methods behave the same for each instance. The static helpers cast to CreateCredentialException,
 * return the CIE XYZ color space, set a configuration's color mode and run composable column
 * content before closing its node.
 */
package androidx.compose.ui.graphics;

import android.content.res.Configuration;
import android.credentials.CreateCredentialException;
import android.graphics.ColorSpace;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.privacysandbox.ads.adservices.topics.a_2;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.StreamingAead;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;

import app.dispatch.DispatchHelper;

import io.sentry.hints.SubmissionResult;
import io.sentry.util.HintUtils;

import java.security.GeneralSecurityException;

import kotlin.jvm.functions.Function3;

public final class MergedSupplierGroup implements TinkBugException.ThrowingSupplier, ParametersParser.ParametersParsingFunction, HintUtils.SentryConsumer, TextInclusionStrategy {

    // Selects which key template get() builds.
    public final int a;

    public MergedSupplierGroup(int i) {
        this.a = i;
    }

    /**
     * Unchecked cast; any object that is not a CreateCredentialException throws
     * ClassCastException.
     */
    public static CreateCredentialException a(Object obj) {
        return (CreateCredentialException) obj;
    }

    public static ColorSpace.Named b() {
        return ColorSpace.Named.CIE_XYZ;
    }

    /**
     * Writes the public field directly, so the caller's Configuration object itself is changed.
     */
    public static void c(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * Invokes the content lambda with the column scope, the composer and i as its third argument,
     * then closes the node with endNode. The lambda must run first so its content is emitted
     * before the node ends. Returns whether a composition trace is in progress.
     */
    public static boolean d(int i, Function3 function3, ColumnScopeInstance columnScopeInstance, Composer composer) {
        function3.invoke(columnScopeInstance, composer, i);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    @Override // io.sentry.util.HintUtils.SentryConsumer
    public void accept(Object obj) {
        ((SubmissionResult) obj).setResult(false);
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() throws GeneralSecurityException {
        // Each case first reads its key manager's field to initialize that class.
        switch (this.a) {
            // Selector 3 builds AES-GCM with a 32-byte key, a 12-byte IV, a 16-byte tag and the
            // TINK variant.
            case 3:
                PrimitiveConstructor<AesGcmKey, Aead> aesGcmConstructor = AesGcmKeyManager.a;
                return KeyTemplate.createFrom(AesGcmParameters.builder().setIvSizeBytes(12).setKeySizeBytes(32).setTagSizeBytes(16).setVariant(AesGcmParameters.Variant.TINK).build());
            // Selector 10 builds HMAC-SHA512 with a 64-byte key and a full 64-byte tag, TINK
            // variant.
            case 10:
                PrimitiveConstructor<HmacKey, ChunkedMac> hmacConstructor = HmacKeyManager.a;
                return KeyTemplate.createFrom(HmacParameters.builder().setKeySizeBytes(64).setTagSizeBytes(64).setHashType(HmacParameters.HashType.SHA512).setVariant(HmacParameters.Variant.TINK).build());
            // Selector 11 builds RSA-SSA-PSS signing with a 4096-bit modulus, SHA-512 for both the
            // signature and MGF1, a 64-byte salt, exponent F4 and no output prefix.
            case 11:
                PrimitiveConstructor<RsaSsaPssPrivateKey, PublicKeySign> rsaSsaPssConstructor = RsaSsaPssSignKeyManager.a;
                return KeyTemplate.createFrom(RsaSsaPssParameters.builder().setSigHashType(RsaSsaPssParameters.HashType.SHA512).setMgf1HashType(RsaSsaPssParameters.HashType.SHA512).setSaltLengthBytes(64).setModulusSizeBits(4096).setPublicExponent(RsaSsaPssParameters.F4).setVariant(RsaSsaPssParameters.Variant.NO_PREFIX).build());
            // Any other selector value builds AES-GCM-HKDF streaming with a 32-byte key, a 32-byte
            // derived key, SHA-256 HKDF and 1048576-byte (1 MiB) ciphertext segments.
            default:
                PrimitiveConstructor<AesGcmHkdfStreamingKey, StreamingAead> aesGcmHkdfConstructor = AesGcmHkdfStreamingKeyManager.a;
                return KeyTemplate.createFrom(AesGcmHkdfStreamingParameters.builder().setKeySizeBytes(32).setDerivedAesGcmKeySizeBytes(32).setCiphertextSegmentSizeBytes(1048576).setHkdfHashType(AesGcmHkdfStreamingParameters.HashType.SHA256).build());
        }
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public boolean isIncluded(Rect rect, Rect other) {
        // The Companion read does not affect the result; inclusion depends only on whether the two
        // rectangles overlap.
        TextInclusionStrategy.Companion companion = TextInclusionStrategy.Companion.a;
        return rect.overlaps(other);
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        // The cast assumes a proto-based serialization; reading the serializer field on the next
        // line initializes ChaCha20Poly1305ProtoSerialization before its helper b is used.
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
        ParametersSerializer<ChaCha20Poly1305Parameters, ProtoParametersSerialization> parametersSerializer = ChaCha20Poly1305ProtoSerialization.a_5;
        // A serialization whose type URL fails this check is rejected with
        // IllegalArgumentException, and the message includes details taken from the serialization.
        if (!a_2.g(protoParametersSerialization, "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException(DispatchHelper.appendTypeUrl(protoParametersSerialization, new StringBuilder("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ")));
        }
        try {
            // The parsed format is not kept. Parsing only confirms the bytes are well-formed,
            // because the resulting parameters carry nothing but the variant.
            ChaCha20Poly1305KeyFormat.parseFrom(protoParametersSerialization.getKeyTemplate().getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // The variant comes from the template's output prefix type, and the key size is fixed
            // by the algorithm.
            return ChaCha20Poly1305Parameters.create(ChaCha20Poly1305ProtoSerialization.b(protoParametersSerialization.getKeyTemplate().getOutputPrefixType()));
        } catch (InvalidProtocolBufferException e) {
            // Malformed key-format bytes are reported as GeneralSecurityException, with the
            // protobuf error kept as the cause.
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
    }
}

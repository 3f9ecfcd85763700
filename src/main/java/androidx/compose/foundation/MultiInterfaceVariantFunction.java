/*
 * Gathers unrelated single-method callbacks and small static helpers into one class. Only get()
 * reads the field a: kind 7 returns a fixed set of AEAD-style parameter objects and any other kind
 * returns one streaming parameter object. Every other interface method behaves the same whatever a
 * holds. The static helpers wrap short call sequences whose order matters, such as writing a name
 * before its value or a count before its elements.
 */
package androidx.compose.foundation;

import android.adservices.measurement.DeletionRequest;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.WindowMetrics;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PublicKey;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.proto.JwtRsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;
import io.sentry.transport.ICurrentDateProvider;
import io.sentry.util.HintUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jsoup.internal.SoftPool;
import org.jsoup.parser.CharacterReader;
import org.koin.generated.DefaultKy.lIllllllllIll;

// Implements several single-method interfaces; a selects the variant returned by get().
public final class MultiInterfaceVariantFunction implements DoubleFunction, Interpolator, ListenerSet.Event, TinkBugException.ThrowingSupplier, ObjectConstructor, ICurrentDateProvider, HintUtils.SentryConsumer, KeyParser.KeyParsingFunction, CharacterReader.a_2 {
    /**
     * Read only by get(): 7 picks the parameter set and every other value picks the streaming
     * parameters.
     */
    public final int a;

    public MultiInterfaceVariantFunction(int i) {
        this.a = i;
    }

    /**
     * Writes the name str2, then the value found under str. The name must come first for the
     * writer to pair them. If str is absent, map.get yields null and null is written as the value.
     */
    public static void g(Map map, String str, ObjectWriter objectWriter, String str2, ILogger iLogger) throws IOException {
        Object obj = map.get(str);
        objectWriter.name(str2);
        objectWriter.value(iLogger, obj);
    }

    /**
     * Returns the builder that setStart hands back, so the caller can keep chaining.
     */
    public static DeletionRequest.Builder c(DeletionRequest.Builder builder, Instant start) {
        return builder.setStart(start);
    }

    public static Class d() {
        return WindowMetrics.class;
    }

    /**
     * Writes the list size into the parcel first and returns an iterator, so the count comes
     * before whatever the caller then writes for each element.
     */
    public static Iterator e(Parcel parcel, List list) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Appends the throwable's string form to the builder's current text, then passes the whole
     * text, together with name, flag and value, to lIllllllllIll.if__2.
     */
    public static void f(StringBuilder builder, Throwable throwable, String name, boolean flag, int value) {
        builder.append(throwable);
        lIllllllllIll.if__2(name, builder.toString(), flag, value);
    }

    /**
     * Integer.hashCode(h1) equals h1, so this computes (h1 + h2) * h3 with int wrap-around. For
     * example, (3, 4, 31) gives 217.
     */
    public static int b(int h1, int h2, int h3) {
        return (Integer.hashCode(h1) + h2) * h3;
    }

    /**
     * Returns false for tab, line feed, form feed, carriage return, space, '/' and '>', and true
     * for any other character.
     */
    @Override // org.jsoup.parser.CharacterReader.a_2
    public boolean a(char c) {
        SoftPool softPool = CharacterReader.n;
        switch (c) {
            case '\t':
            case '\n':
            case '\f':
            case '\r':
            case ' ':
            case '/':
            case '>':
                return false;
            default:
                return true;
        }
    }

    @Override // io.sentry.util.HintUtils.SentryConsumer
    public void accept(Object obj) {
    }

    /**
     * Each call returns a new, empty LinkedTreeMap, so callers never share a map.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return new LinkedTreeMap();
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() throws GeneralSecurityException {
        // Kind 7 collects six parameter objects: AES-GCM with 16- and 32-byte keys (12-byte IV,
        // 16-byte tag), two AES-CTR-HMAC-SHA256 sets, XChaCha20-Poly1305 defaults and 64-byte
        // AES-SIV. It returns them as an unmodifiable set, so callers cannot add to it.
        switch (this.a) {
            case 7:
                Set<Parameters> set2 = EciesParameters.g;
                HashSet hashSet = new HashSet();
                hashSet.add(AesGcmParameters.builder().setIvSizeBytes(12).setKeySizeBytes(16).setTagSizeBytes(16).setVariant(AesGcmParameters.Variant.NO_PREFIX).build());
                hashSet.add(AesGcmParameters.builder().setIvSizeBytes(12).setKeySizeBytes(32).setTagSizeBytes(16).setVariant(AesGcmParameters.Variant.NO_PREFIX).build());
                hashSet.add(AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(16).setHmacKeySizeBytes(32).setTagSizeBytes(16).setIvSizeBytes(16).setHashType(AesCtrHmacAeadParameters.HashType.SHA256).setVariant(AesCtrHmacAeadParameters.Variant.NO_PREFIX).build());
                hashSet.add(AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(32).setHmacKeySizeBytes(32).setTagSizeBytes(32).setIvSizeBytes(16).setHashType(AesCtrHmacAeadParameters.HashType.SHA256).setVariant(AesCtrHmacAeadParameters.Variant.NO_PREFIX).build());
                hashSet.add(XChaCha20Poly1305Parameters.create());
                hashSet.add(AesSivParameters.builder().setKeySizeBytes(64).setVariant(AesSivParameters.Variant.NO_PREFIX).build());
                return Collections.unmodifiableSet(hashSet);
            default:
                // Any other kind builds streaming AES-GCM-HKDF parameters: a 32-byte key, 32-byte
                // derived keys, SHA256 for HKDF and 1048576-byte (1 MiB) ciphertext segments.
                AesCtrHmacStreamingParameters parameters = PredefinedStreamingAeadParameters.AES128_CTR_HMAC_SHA256_4KB;
                return AesGcmHkdfStreamingParameters.builder().setKeySizeBytes(32).setDerivedAesGcmKeySizeBytes(32).setHkdfHashType(AesGcmHkdfStreamingParameters.HashType.SHA256).setCiphertextSegmentSizeBytes(1048576).build();
        }
    }

    @Override // io.sentry.transport.ICurrentDateProvider
    public long getCurrentTimeMillis() {
        // Uses time since boot from SystemClock, which excludes deep sleep and does not jump when
        // the wall clock is changed.
        return SystemClock.uptimeMillis();
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float progress) {
        // Looks up the "standard" easing by name on every call and maps progress through it. The
        // curve then narrows from double to float.
        return (float) Easing.getInterpolator("standard").get(progress);
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        ColorSpaces spaces = ColorSpaces.INSTANCE;
        // Passes the input and five fixed curve parameters to ColorSpaceKt.absRcpResponse, which
        // works on the input's absolute value and keeps its sign.
        return ColorSpaceKt.absRcpResponse(d, 0.9478672985781991d, 0.05213270142180095d, 0.07739938080495357d, 0.04045d, 2.4d);
    }

    /**
     * Applied to each listener, this reports a volume of 0.0.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((Player.Listener) listener).onVolumeChanged(0.0f);
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization key, SecretKeyAccess access) throws GeneralSecurityException {
        // The cast fails with ClassCastException for any Serialization that is not a
        // ProtoKeySerialization.
        ProtoKeySerialization serialization = (ProtoKeySerialization) key;
        ParametersSerializer<JwtRsaSsaPkcs1Parameters, ProtoParametersSerialization> parametersSerializer = JwtRsaSsaPkcs1ProtoSerialization.a;
        // The type URL is checked before any bytes are parsed. A mismatch raises
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.JwtRsaSsaPkcs1PrivateKey")) {
            throw new IllegalArgumentException(androidx.privacysandbox.ads.adservices.topics.a_2.d(serialization,
                    new StringBuilder("Wrong type URL in call to JwtRsaSsaPkcs1ProtoSerialization.parsePrivateKey: ")));
        }
        try {
            // Parses with the empty extension registry, so extension fields are not recognised.
            JwtRsaSsaPkcs1PrivateKey protoKey = JwtRsaSsaPkcs1PrivateKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            JwtRsaSsaPkcs1ProtoSerialization.e(protoKey.getVersion());
            // Rebuilds the public half from the nested proto and carries over the serialization's
            // output prefix type and id requirement.
            JwtRsaSsaPkcs1PublicKey publicKey = JwtRsaSsaPkcs1ProtoSerialization.d(protoKey.getPublicKey(), serialization.getOutputPrefixType(), serialization.getIdRequirementOrNull());
            // The access token is checked once and reused for all six private fields: both primes,
            // the private exponent, both prime exponents and the CRT coefficient.
            SecretKeyAccess requiredAccess = SecretKeyAccess.requireAccess(access);
            return com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PrivateKey.builder().setPublicKey(publicKey)
                    .setPrimes(JwtRsaSsaPkcs1ProtoSerialization.a(protoKey.getP(), requiredAccess),
                    JwtRsaSsaPkcs1ProtoSerialization.a(protoKey.getQ(), requiredAccess))
                    .setPrivateExponent(JwtRsaSsaPkcs1ProtoSerialization.a(protoKey.getD(), requiredAccess))
                    .setPrimeExponents(JwtRsaSsaPkcs1ProtoSerialization.a(protoKey.getDp(), requiredAccess),
                    JwtRsaSsaPkcs1ProtoSerialization.a(protoKey.getDq(), requiredAccess))
                    .setCrtCoefficient(JwtRsaSsaPkcs1ProtoSerialization.a(protoKey.getCrt(), requiredAccess)).build();
        } catch (InvalidProtocolBufferException e) {
            // A protobuf parse error becomes a GeneralSecurityException with a fixed message, and
            // the original exception is not attached.
            throw new GeneralSecurityException("Parsing JwtRsaSsaPkcs1PrivateKey failed");
        }
    }
}

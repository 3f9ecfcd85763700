/*
 * Groups static helpers for integer scaling, string joining, rounded clipping, Koin qualifiers and
 * closing resources. It also holds one class that implements many single-method callback
 * interfaces, each override working only on its own arguments. The only instance state is kind,
 * and only get() reads it. Among the overrides, the Tink ones parse AES-CMAC PRF parameters,
 * serialize AES-EAX keys and build HKDF streaming PRFs. The remaining ones follow transport
 * redirects and map WorkSpec rows to WorkInfo.
 */
package app.lambdas3;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.inputmethod.DeleteGesture;

import androidx.arch.core.util.Function;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.Dp;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.session.MediaSession;
import androidx.media3.session.p6_2;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.internal.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.proto.AesCmacPrfKeyFormat;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.subtle.prf.HkdfStreamingPrf;
import com.google.crypto.tink.subtle.prf.PrfImpl;
import com.google.crypto.tink.subtle.prf.StreamingPrf;

import io.appmetrica.analytics.impl.g2_2;
import io.appmetrica.analytics.impl.j6_2;

import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import text.MessageBuilder;
import transport.TransportBackend;

public final class ModifierPaddingKt implements p6_2.e_2, Function, TinkBugException.ThrowingSupplier,
        KeySerializer.KeySerializationFunction, RetryStrategy, j6_2, PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersParser.ParametersParsingFunction {
    // Selects which supplier result get() produces
    public final int kind;

    /**
     * No range check is made, so any int is stored. In get(), 9 selects the AES-CTR-HMAC branch
     * and every other value selects the ECDSA branch.
     */
    public ModifierPaddingKt(int kind) {
        this.kind = kind;
    }

    /**
     * Uses integer arithmetic in this order: multiply, divide with truncation toward zero, add
     * offset, then clamp from below. For example, 10, 3, 4, 2, 5 gives 30/4 = 7, plus 2 is 9, and
     * max(9, 5) = 9. A divisor of 0 throws ArithmeticException, and value * multiplier can
     * overflow int before the division.
     */
    public static int scaledMax(int value, int multiplier, int divisor, int offset, int minimum) {
        return Math.max(value * multiplier / divisor + offset, minimum);
    }

    /**
     * The radius is wrapped as Dp and applied equally to all four corners.
     */
    public static Modifier clipRounded(float radius, Modifier.Companion companion) {
        return ClipKt.clip(companion, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(radius)));
    }

    /**
     * Appends the parts in the order prefix, number, first, second, third. For example, (7, "id",
     * "-", "x", "y") gives "id7-xy". A null prefix throws NullPointerException in the
     * StringBuilder constructor, while a null later part appends "null".
     */
    public static String joinWithInt(int number, String prefix, String first, String second, String third) {
        return new StringBuilder(prefix).append(number).append(first).append(second).append(third).toString();
    }

    /**
     * For example, ("v", 2, 's') gives "v2s".
     */
    public static String appendIntChar(String prefix, int number, char suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * The returned qualifier depends only on name. The module and factory are passed to a
     * KoinDefinition that is constructed here and not returned.
     */
    public static StringQualifier defineAndName(org.koin.core.module.Module module, FactoryInstanceFactory factory, String name) {
        new KoinDefinition<>(module, factory);
        return QualifierKt.named(name);
    }

    // Closes or releases a resource of any supported kind; executors are shut down and awaited
    public static void closeResource(Object resource) throws Exception {
        // AutoCloseable is tested first, so an object that is both AutoCloseable and an
        // ExecutorService is handled by close() alone.
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
            return;
        }
        if (resource instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) resource;
            // The shared common pool is left running. Only other executors are shut down.
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    int interrupted = 0;
                    // Waits in one-day slices until termination. The first interrupt escalates to
                    // shutdownNow, and later interrupts are absorbed so the loop keeps waiting.
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (interrupted == 0) {
                                service.shutdownNow();
                                interrupted = 1;
                            }
                        }
                    }
                    // Restores the caller's interrupt status after the wait, since the interrupt
                    // was caught inside the loop.
                    if (interrupted != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }
        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }
        // A null resource or any type not handled above ends here and throws
        // IllegalArgumentException.
        if (!(resource instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        }
        ((MediaDrm) resource).release();
    }

    /**
     * Returns false for null.
     */
    public static boolean isDeleteGesture(Object object) {
        return object instanceof DeleteGesture;
    }

    @Override
    public boolean a(Throwable e) {
        return g2_2.a(e);
    }

    @Override
    public Object apply(Object input) {
        // A null list returns null. Otherwise each WorkInfoPojo is converted in list order into a
        // new list presized to the input's size.
        Iterable iterable = (List) input;
        WorkSpec.Companion companion = WorkSpec.Companion;
        if (iterable != null) {
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (WorkSpec.WorkInfoPojo pojo : (Iterable<WorkSpec.WorkInfoPojo>) iterable) {
                list.add(pojo.toWorkInfo());
            }
            return list;
        }
        return null;
    }

    @Override
    public void b(MediaSession.c_2 controller, int index) {
        // The index is ignored. A null controller throws NullPointerException through getClass().
        controller.getClass();
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Any key other than an HkdfPrfKey throws ClassCastException. The parameters pass through
        // HkdfPrfKeyManager.a before the PRF is created, so if that call throws, no PRF is built.
        HkdfPrfKey hkdfKey = (HkdfPrfKey) key;
        PrimitiveConstructor<HkdfPrfKey, StreamingPrf> constructor = HkdfPrfKeyManager.a;
        HkdfPrfKeyManager.a(hkdfKey.getParameters());
        return PrfImpl.wrap(HkdfStreamingPrf.create(hkdfKey));
    }

    @Override
    public Object get() throws GeneralSecurityException {
        // The two branches return different types: a KeyTemplate for kind 9 and bare
        // EcdsaParameters otherwise. Kind 7, set by the TrackSelectionParameters constructor,
        // takes the ECDSA branch.
        switch (this.kind) {
            case 9:
                {
                    PrimitiveConstructor<AesCtrHmacAeadKey, Aead> constructor = AesCtrHmacAeadKeyManager.a;
                    // Builds a template with a 16-byte AES key, a 32-byte HMAC key, a 16-byte IV
                    // and a 16-byte tag, using SHA-256 and the TINK variant.
                    return KeyTemplate.createFrom(AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(16)
                            .setHmacKeySizeBytes(32).setIvSizeBytes(16).setTagSizeBytes(16)
                            .setHashType(AesCtrHmacAeadParameters.HashType.SHA256)
                            .setVariant(AesCtrHmacAeadParameters.Variant.TINK).build());
                }
            default:
                {
                    EcdsaParameters parameters = PredefinedSignatureParameters.ECDSA_P256;
                    // Builds parameters for P-384 signatures with SHA-512, IEEE P1363 encoding and
                    // the TINK variant.
                    return EcdsaParameters.builder().setSignatureEncoding(EcdsaParameters.SignatureEncoding.IEEE_P1363)
                            .setCurveType(EcdsaParameters.CurveType.NIST_P384)
                            .setHashType(EcdsaParameters.HashType.SHA512).setVariant(EcdsaParameters.Variant.TINK)
                            .build();
                }
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        ProtoParametersSerialization protoSerialization = (ProtoParametersSerialization) serialization;
        ParametersSerializer<AesCmacPrfParameters, ProtoParametersSerialization> serializer = AesCmacPrfProtoSerialization.a;
        // A type URL mismatch throws IllegalArgumentException, while the later checks throw
        // GeneralSecurityException.
        if (!androidx.privacysandbox.ads.adservices.topics.a_2.g(protoSerialization,
                "type.googleapis.com/google.crypto.tink.AesCmacPrfKey")) {
            throw new IllegalArgumentException(MessageBuilder.appendSerialization(protoSerialization,
                    new StringBuilder("Wrong type URL in call to AesCmacPrfProtoSerialization.parseParameters: ")));
        }
        AesCmacPrfKeyFormat format;
        try {
            // Parses the key format from the template's value bytes. A protobuf parse failure is
            // wrapped in GeneralSecurityException with the cause kept.
            format = AesCmacPrfKeyFormat.parseFrom(protoSerialization.getKeyTemplate().getValue(),
                    ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesCmacPrfParameters failed: ", e);
        }
        // Only format version 0 is accepted. For example, version 1 fails with "unknown Version
        // 1".
        if (format.getVersion() != 0) {
            throw new GeneralSecurityException("Parsing AesCmacPrfParameters failed: unknown Version "
                    + format.getVersion());
        }
        // Any output prefix type other than RAW is rejected.
        if (protoSerialization.getKeyTemplate().getOutputPrefixType() != OutputPrefixType.RAW) {
            throw new GeneralSecurityException("Parsing AesCmacPrfParameters failed: only RAW output prefix type is accepted");
        }
        // The key size is read from the parsed format and passed to AesCmacPrfParameters.create.
        return AesCmacPrfParameters.create(format.getKeySize());
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        // Any key other than an AesEaxKey throws ClassCastException.
        AesEaxKey eaxKey = (AesEaxKey) key;
        ParametersSerializer<AesEaxParameters, ProtoParametersSerialization> serializer = AesEaxProtoSerialization.a_5;
        // The raw key bytes are read only through SecretKeyAccess.requireAccess, so a null access
        // throws. The serialization is marked SYMMETRIC, its output prefix comes from the key's
        // variant, and the ID requirement may be null.
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesEaxKey",
                com.google.crypto.tink.proto.AesEaxKey.newBuilder()
                .setParams(AesEaxProtoSerialization.a(eaxKey.getParameters()))
                .setKeyValue(ByteString.copyFrom(eaxKey.getKeyBytes().toByteArray(SecretKeyAccess.requireAccess(access))))
                .build().toByteString(), KeyData.KeyMaterialType.SYMMETRIC,
                AesEaxProtoSerialization.b(eaxKey.getParameters().getVariant()), eaxKey.getIdRequirementOrNull());
    }

    @Override
    public Object shouldRetry(Object requestObject, Object responseObject) {
        TransportBackend.Request request = (TransportBackend.Request) requestObject;
        TransportBackend.Response response = (TransportBackend.Response) responseObject;
        URL redirect = response.redirectUrl;
        if (redirect != null) {
            Logging.d("CctTransportBackend", "Following redirect to: %s", redirect);
            URL redirectUrl = response.redirectUrl;
            return new TransportBackend.Request(redirectUrl, request.payload, request.key);
        }
        return null;
    }

    /**
     * The TrackSelectionParameters argument is not read; kind is fixed at 7.
     */
    public ModifierPaddingKt(TrackSelectionParameters parameters) {
        this.kind = 7;
    }
}

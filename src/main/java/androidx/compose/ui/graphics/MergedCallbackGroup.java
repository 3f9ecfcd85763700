/*
 * Gathers several unrelated single-method callbacks in one class: Android animation and transition
 * listeners, Tink primitive construction, parameter parsing and serialization, key-template
 * suppliers, a database check and a download-chapter lookup. The int given at construction picks a
 * branch only in constructPrimitive (5 or anything else) and get (8 or anything else). Every other
 * interface method behaves the same for each instance. Instances hold no mutable state beyond that
 * final selector. Two static helpers cover reading one Parcel list element and registering a Koin
 * single-instance factory.
 */
package androidx.compose.ui.graphics;

import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.privacysandbox.ads.adservices.topics.a_2;
import androidx.transition.Transition;

import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.StreamingAead;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization;
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.prf.PredefinedPrfParameters;
import com.google.crypto.tink.prf.internal.HmacPrfProtoSerialization;
import com.google.crypto.tink.proto.AesGcmSivKeyFormat;
import com.google.crypto.tink.proto.HmacPrfKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;

import app.dispatch.DispatchHelper;

import io.appmetrica.analytics.impl.kn;
import io.appmetrica.analytics.impl.tk_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;

import mac.AesCmacSupport;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;

import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.downloader.book.NextDownloadChooser;
import ru.calvovel.android.downloader.data.DownloadItem;

public final class MergedCallbackGroup implements MultiViewUpdateListener.a_2, Transition.g_2, ParametersParser.ParametersParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction, kn, TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, NextDownloadChooser.DownloadChecker {
    // Selects which body the shared interface methods run.
    public final int a;

    public MergedCallbackGroup(int i) {
        this.a = i;
    }

    /**
     * Reads one element from the parcel with the creator and appends it to the list, then returns
     * i advanced by increment; for example i = 4 and increment = 1 returns 5. Each call consumes
     * parcel data, so calls must follow the order in which the elements were written.
     */
    public static <T> int c(Parcelable.Creator<T> creator, Parcel parcel, ArrayList<T> arrayList, int i, int increment) {
        arrayList.add(creator.createFromParcel(parcel));
        return i + increment;
    }

    /**
     * Wraps the definition in a SingleInstanceFactory and indexes it under its primary type in the
     * module before handing the factory back to the caller.
     */
    public static SingleInstanceFactory<?> d(BeanDefinition<?> beanDefinition, org.koin.core.module.Module module) {
        SingleInstanceFactory<?> singleInstanceFactory = new SingleInstanceFactory<>(beanDefinition);
        module.indexPrimaryType(singleInstanceFactory);
        return singleInstanceFactory;
    }

    @Override // io.appmetrica.analytics.impl.kn
    public boolean a(SQLiteDatabase database) {
        return tk_2.a(database);
    }

    @Override // com.google.android.material.internal.MultiViewUpdateListener.a_2
    public void b(ValueAnimator animator, View view) {
        // The cast assumes the animator produces Float values; any other animated value type
        // throws ClassCastException here.
        view.setAlpha((Float) animator.getAnimatedValue());
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Selector 5 builds a deterministic AEAD from a legacy proto key. Every other selector
        // treats the key as an AesCmacKey, so passing a different key type throws
        // ClassCastException.
        switch (this.a) {
            case 5:
                return LegacyFullDeterministicAead.create((LegacyProtoKey) key);
            default:
                AesCmacKey aesCmacKey = (AesCmacKey) key;
                // Reading the field initializes AesCmacKeyManager.
                AesCmacSupport aesCmacSupport = AesCmacKeyManager.a;
                // Only 32-byte keys pass; a 16-byte AES-CMAC key fails here with
                // GeneralSecurityException before any primitive is created.
                if (aesCmacKey.getParameters().getKeySizeBytes() != 32) {
                    throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                }
                return ChunkedAesCmacImpl.create(aesCmacKey);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() throws GeneralSecurityException {
        // Selector 8 returns HMAC-PRF parameters with a 32-byte key and SHA-256; the HKDF_SHA256
        // value it reads is never used. Every other selector returns a streaming key template
        // instead, so callers get different result types depending on the selector.
        switch (this.a) {
            case 8:
                HkdfPrfParameters hkdfPrfParameters = PredefinedPrfParameters.HKDF_SHA256;
                return HmacPrfParameters.builder().setKeySizeBytes(32).setHashType(HmacPrfParameters.HashType.SHA256).build();
            default:
                // Reading the field initializes AesCtrHmacStreamingKeyManager.
                PrimitiveConstructor<AesCtrHmacStreamingKey, StreamingAead> primitiveConstructor = AesCtrHmacStreamingKeyManager.a;
                // The template uses a 16-byte AES key, a 16-byte derived key, SHA-256 for both
                // HKDF and HMAC, a 32-byte HMAC tag and 4096-byte ciphertext segments.
                return KeyTemplate.createFrom(AesCtrHmacStreamingParameters.builder().setKeySizeBytes(16).setDerivedKeySizeBytes(16).setHkdfHashType(AesCtrHmacStreamingParameters.HashType.SHA256).setHmacHashType(AesCtrHmacStreamingParameters.HashType.SHA256).setHmacTagSizeBytes(32).setCiphertextSegmentSizeBytes(4096).build());
        }
    }

    @Override // ru.calvovel.android.downloader.book.NextDownloadChooser.DownloadChecker
    public boolean isChapterDownloading(long itemId, int chapterIndex) {
        // Scans the current download items one by one and stops at the first item whose id matches
        // and whose chapter equals chapterIndex. For example, with one item of id 7 at chapter 3,
        // the call (7, 3) returns true and (7, 4) returns false.
        Iterable iterable = (Iterable) LTBookDownloadManager.downloadItems.values();
        Iterator it = iterable.iterator();
        Object obj;
        while (true) {
            // Running out of items leaves obj null, so an empty map or a scan with no match yields
            // false.
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                DownloadItem downloadItem = (DownloadItem) obj;
                if (downloadItem.getItemId() == itemId) {
                    Integer chapter = downloadItem.getChapter();
                    // An item with a null chapter never matches, even when its id does.
                    if (chapter != null && chapter.intValue() == chapterIndex) {
                        break;
                    }
                }
            }
        }
        return obj != null;
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        // The cast assumes a proto-based serialization; other Serialization types throw
        // ClassCastException.
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
        // Reading the field initializes AesGcmSivProtoSerialization before its helper b is used
        // below.
        ParametersSerializer<AesGcmSivParameters, ProtoParametersSerialization> parametersSerializer = AesGcmSivProtoSerialization.a_5;
        // A serialization whose type URL fails this check is rejected with
        // IllegalArgumentException, not GeneralSecurityException, and the message includes details
        // taken from the serialization.
        if (!a_2.g(protoParametersSerialization, "type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException(DispatchHelper.appendTypeUrl(protoParametersSerialization, new StringBuilder("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ")));
        }
        try {
            // Parses the template's value bytes with an empty extension registry; malformed bytes
            // land in the catch below and surface as GeneralSecurityException.
            AesGcmSivKeyFormat parseFrom = AesGcmSivKeyFormat.parseFrom(protoParametersSerialization.getKeyTemplate().getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // Only format version 0 is accepted. The key size comes from the parsed format and the
            // variant from the template's output prefix type.
            if (parseFrom.getVersion() == 0) {
                return AesGcmSivParameters.builder().setKeySizeBytes(parseFrom.getKeySize()).setVariant(AesGcmSivProtoSerialization.b(protoParametersSerialization.getKeyTemplate().getOutputPrefixType())).build();
            }
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // The cast assumes HMAC-PRF parameters; other Parameters types throw ClassCastException.
        HmacPrfParameters hmacPrfParameters = (HmacPrfParameters) parameters;
        ParametersSerializer<HmacPrfParameters, ProtoParametersSerialization> parametersSerializer = HmacPrfProtoSerialization.a_5;
        // Builds an HmacPrfKey template whose value holds the encoded HMAC params and key size.
        // The output prefix type is set to RAW for every input.
        return ProtoParametersSerialization.create(com.google.crypto.tink.proto.KeyTemplate.newBuilder().setTypeUrl("type.googleapis.com/google.crypto.tink.HmacPrfKey").setValue(HmacPrfKeyFormat.newBuilder().setParams(HmacPrfProtoSerialization.a(hmacPrfParameters)).setKeySize(hmacPrfParameters.getKeySizeBytes()).build().toByteString()).setOutputPrefixType(OutputPrefixType.RAW).build());
    }

    @Override // androidx.transition.Transition.g_2
    public void a(Transition.TransitionListener transitionListener, Transition transition, boolean isReverse) {
        // Forwards the end event to the listener and passes the reverse flag through unchanged.
        transitionListener.onTransitionEnd(transition, isReverse);
    }
}

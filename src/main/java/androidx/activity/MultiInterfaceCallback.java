/*
 * Implements four callback interfaces in one class, with the type code choosing the branch only in
 * get_2; the other interface methods ignore it. It also carries small static helpers for a cast, a
 * named color space, a one-entry Bundle, a display cutout mode, Dp text and a gesture check.
 * parseKey turns a Tink proto key serialization into an AesCtrHmacAeadKey, checking the type URL
 * and every version field before copying any key bytes.
 */
package androidx.activity;

import android.content.pm.ShortcutInfo;
import android.graphics.ColorSpace;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.WindowManager;
import android.view.inputmethod.RemoveSpaceGesture;

import androidx.compose.ui.unit.Dp;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.u9_2;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.security.GeneralSecurityException;

public final class MultiInterfaceCallback implements Consumer, TinkBugException.ThrowingSupplier, KeyParser.KeyParsingFunction, CrashlyticsReportJsonTransform.a_2 {
    public final int type;

    public MultiInterfaceCallback(int type) {
        this.type = type;
    }

    /**
     * Unchecked cast; throws ClassCastException if value is not a ShortcutInfo.
     */
    public static ShortcutInfo toShortcutInfo(Object value) {
        return (ShortcutInfo) value;
    }

    public static ColorSpace.Named adobeRgb() {
        return ColorSpace.Named.ADOBE_RGB;
    }

    /**
     * Returns a fresh Bundle with one string entry, e.g. bundleOf("k", "v") gives a bundle whose
     * getString("k") is "v".
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * The formatted Dp value is appended first and the text after it.
     */
    public static void appendDp(StringBuilder builder, String text, float value) {
        builder.append(Dp.toString_impl(value));
        builder.append(text);
    }

    /**
     * Returns false for null, since instanceof is false on null.
     */
    public static boolean isRemoveSpaceGesture(Object value) {
        return value instanceof RemoveSpaceGesture;
    }

    @Override
    public Object a(JsonReader reader) {
        // Delegates JSON parsing to CrashlyticsReportJsonTransform.a; the type code plays no part.
        return CrashlyticsReportJsonTransform.a(reader);
    }

    /**
     * Casts value to u9_2 before calling decreaseDeviceVolume, so any other type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object value) {
        ((u9_2) value).decreaseDeviceVolume();
    }

    /**
     * Type 7 returns a key template while every other code returns ECDSA parameters, so callers
     * get different result types from the same method.
     */
    @Override
    public Object get_2() throws GeneralSecurityException {
        switch (this.type) {
            case 7: {
                PrimitiveConstructor<AesCtrHmacAeadKey, Aead> primitiveConstructor = AesCtrHmacAeadKeyManager.a;
                // AES-256 in CTR mode with a 16-byte IV, plus a 32-byte HMAC-SHA256 key producing
                // 32-byte tags; the TINK variant adds a key id prefix to outputs.
                return KeyTemplate.createFrom(AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(32).setHmacKeySizeBytes(32).setIvSizeBytes(16).setTagSizeBytes(32).setHashType(AesCtrHmacAeadParameters.HashType.SHA256).setVariant(AesCtrHmacAeadParameters.Variant.TINK).build());
            }
            default: {
                EcdsaParameters parameters = PredefinedSignatureParameters.ECDSA_P256;
                // Builds NIST P-384 with SHA-512 hashing and DER-encoded signatures under the TINK
                // variant.
                return EcdsaParameters.builder().setHashType(EcdsaParameters.HashType.SHA512).setCurveType(EcdsaParameters.CurveType.NIST_P384).setSignatureEncoding(EcdsaParameters.SignatureEncoding.DER).setVariant(EcdsaParameters.Variant.TINK).build();
            }
        }
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        // The cast throws ClassCastException if the serialization is not a proto key
        // serialization.
        ProtoKeySerialization protoSerialization = (ProtoKeySerialization) serialization;
        ParametersSerializer<AesCtrHmacAeadParameters, ProtoParametersSerialization> parametersSerializer = AesCtrHmacAeadProtoSerialization.a_5;
        // Any other type URL is rejected before the bytes are parsed.
        if (!protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        }
        try {
            // Parses with an empty extension registry; malformed bytes raise
            // InvalidProtocolBufferException, caught below.
            com.google.crypto.tink.proto.AesCtrHmacAeadKey key = com.google.crypto.tink.proto.AesCtrHmacAeadKey.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // The outer key and both inner keys must each be version 0; any other version fails
            // with GeneralSecurityException.
            if (key.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            if (key.getAesCtrKey().getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
            }
            if (key.getHmacKey().getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
            }
            // Parameters are rebuilt from the stored key: key sizes come from byte lengths, IV
            // size from the AES params, tag size and hash from the HMAC params, and the variant
            // from the output prefix type. For example a 32-byte AES key and a 32-byte HMAC key
            // give sizes 32 and 32.
            AesCtrHmacAeadParameters parameters = AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(key.getAesCtrKey().getKeyValue().size()).setHmacKeySizeBytes(key.getHmacKey().getKeyValue().size()).setIvSizeBytes(key.getAesCtrKey().getParams().getIvSize()).setTagSizeBytes(key.getHmacKey().getParams().getTagSize()).setHashType(AesCtrHmacAeadProtoSerialization.b(key.getHmacKey().getParams().getHash())).setVariant(AesCtrHmacAeadProtoSerialization.d(protoSerialization.getOutputPrefixType())).build();
            // Key bytes are copied into SecretBytes only after requireAccess accepts the given
            // access; the id requirement comes from the serialization and may be null.
            return AesCtrHmacAeadKey.builder().setParameters(parameters).setAesKeyBytes(SecretBytes.copyFrom(key.getAesCtrKey().getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(access))).setHmacKeyBytes(SecretBytes.copyFrom(key.getHmacKey().getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(access))).setIdRequirement(protoSerialization.getIdRequirementOrNull()).build();
        } catch (InvalidProtocolBufferException e) {
            // Proto parse errors are rethrown as GeneralSecurityException without the original
            // cause attached.
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
        }
    }
}

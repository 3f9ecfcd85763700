package androidx.compose.foundation.text.selection;

import android.adservices.measurement.DeletionRequest;
import android.view.textclassifier.TextClassifier;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.KmsEnvelopeAead;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.internal.LegacyFullAead;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.internal.BigIntegerEncoding;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization;
import com.google.crypto.tink.proto.HpkeKeyFormat;
import com.google.crypto.tink.proto.JwtRsaSsaPssKeyFormat;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.LinkedHashMap;

import ru.calvovel.android.logger.Logger;

/**
 * Multi-purpose helper; serializeParameters depends on the variant index, the other overrides
 * behave the same for every index.
 */
public final class n_2 implements DoubleFunction, Interpolator, ListenerSet.Event, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ObjectConstructor {
    public final int a;

    public n_2(int i) {
        this.a = i;
    }

    public static StringBuilder c(String str, Class cls, String str2, String str3, String str4) {
        return new StringBuilder(str).append(cls).append(str2).append(str3).append(str4);
    }

    public static DeletionRequest.Builder a(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(instant);
    }

    /**
     * Logs at warning level as the prefix, exception text, then suffix.
     */
    public static void d(String str, IOException iOException, String str2, Logger logger) {
        logger.w(new StringBuilder(str).append(iOException).append(str2).toString());
    }

    public static TextClassifier b(Object obj) {
        return (TextClassifier) obj;
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        LegacyKmsEnvelopeAeadKey key2 = (LegacyKmsEnvelopeAeadKey) key;
        KeyManager<Aead> keyManager = KmsEnvelopeAeadKeyManager.a;
        // The same KEK URI selects both the KMS client and the remote AEAD that wraps the data
        // keys.
        String keyUri = key2.getParameters().getKekUri();
        // New data keys follow the DEK parameters stored in the key; the output prefix from the
        // key is kept.
        return LegacyFullAead.create(KmsEnvelopeAead.create(key2.getParameters().getDekParametersForNewKeys(), KmsClients.get(keyUri).getAead(keyUri)), key2.getOutputPrefix());
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Insertion-ordered map, so deserialized entries keep their source order.
        return new LinkedHashMap();
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return (float) Easing.getInterpolator("accelerate").get(f);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        ColorSpaces spaces = ColorSpaces.INSTANCE;
        // Response function with fixed coefficients applied through absResponse, so negative
        // inputs mirror positive ones.
        return ColorSpaceKt.absResponse(d, 0.9478672985781991d, 0.05213270142180095d, 0.07739938080495357d, 0.04045d, 2.4d);
    }

    @Override
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // The variant index picks which parameters type is serialized.
        switch (this.a) {
            case 6:
                HpkeParameters parameters2 = (HpkeParameters) parameters;
                ParametersSerializer<HpkeParameters, ProtoParametersSerialization> parametersSerializer = HpkeProtoSerialization.a;
                return ProtoParametersSerialization.create(KeyTemplate.newBuilder().setTypeUrl("type.googleapis.com/google.crypto.tink.HpkePrivateKey").setValue(HpkeKeyFormat.newBuilder().setParams(HpkeProtoSerialization.b(parameters2)).build().toByteString()).setOutputPrefixType(HpkeProtoSerialization.g.toProtoEnum(parameters2.getVariant())).build());
            default:
                JwtRsaSsaPssParameters parameters3 = (JwtRsaSsaPssParameters) parameters;
                ParametersSerializer<JwtRsaSsaPssParameters, ProtoParametersSerialization> parametersSerializer2 = JwtRsaSsaPssProtoSerialization.a;
                // Only the base64 key ID strategy maps to the TINK prefix; IGNORED maps to RAW.
                OutputPrefixType protoOutputPrefixTypeEnum = parameters3.getKidStrategy().equals(JwtRsaSsaPssParameters.KidStrategy.BASE64_ENCODED_KEY_ID) ? OutputPrefixType.TINK : OutputPrefixType.RAW;
                KeyTemplate.Builder valueBuilder = KeyTemplate.newBuilder().setTypeUrl("type.googleapis.com/google.crypto.tink.JwtRsaSsaPssPrivateKey");
                // Any kid strategy other than IGNORED or BASE64_ENCODED_KEY_ID cannot be expressed
                // in the proto format and is rejected.
                if (!parameters3.getKidStrategy().equals(JwtRsaSsaPssParameters.KidStrategy.IGNORED) && !parameters3.getKidStrategy().equals(JwtRsaSsaPssParameters.KidStrategy.BASE64_ENCODED_KEY_ID)) {
                    throw new GeneralSecurityException("Unable to serialize Parameters object with KidStrategy " + parameters3.getKidStrategy());
                }
                // The public exponent is stored as big-endian bytes; version is always 0.
                return ProtoParametersSerialization.create(valueBuilder.setValue(JwtRsaSsaPssKeyFormat.newBuilder().setVersion(0).setAlgorithm(JwtRsaSsaPssProtoSerialization.g.toProtoEnum(parameters3.getAlgorithm())).setModulusSizeInBits(parameters3.getModulusSizeBits()).setPublicExponent(ByteString.copyFrom(BigIntegerEncoding.toBigEndianBytes(parameters3.getPublicExponent()))).build().toByteString()).setOutputPrefixType(protoOutputPrefixTypeEnum).build());
        }
    }
}

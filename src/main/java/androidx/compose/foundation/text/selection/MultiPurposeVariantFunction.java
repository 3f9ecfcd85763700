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
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.KmsEnvelopeAead;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.internal.LegacyFullAead;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.LinkedHashMap;

import ru.calvovel.android.logger.Logger;

/**
 * Multi-purpose helper; serializeParameters depends on the variant index, the other overrides
 * behave the same for every index.
 */
public final class MultiPurposeVariantFunction implements DoubleFunction, Interpolator, ListenerSet.Event, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ObjectConstructor {
    public final int a;

    public MultiPurposeVariantFunction(int i) {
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
        // Serializes the HPKE (variant 6) or JWT RSA-SSA-PSS parameters to their proto key
        // template through Tink's own serializer for that type (a private field of its class).
        try {
            Field field = (this.a == 6 ? HpkeProtoSerialization.class : JwtRsaSsaPssProtoSerialization.class).getDeclaredField("PARAMETERS_SERIALIZER");
            field.setAccessible(true);
            return ((ParametersSerializer<Parameters, ?>) field.get(null)).serializeParameters(parameters);
        } catch (ReflectiveOperationException e) {
            throw new GeneralSecurityException(e);
        }
    }
}

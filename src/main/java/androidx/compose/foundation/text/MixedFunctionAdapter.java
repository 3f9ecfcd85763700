/*
 * Bundles several unrelated single-method interface implementations into one class, plus three
 * static helpers. The mode field is read only by parseParameters, where 8 selects HPKE private-key
 * parsing and any other value selects JWT RSA-SSA-PSS private-key parsing. Every other instance
 * method behaves the same whatever the mode. The Tink methods convert between protobuf key
 * templates and Parameters objects, and checked parse failures surface as
 * GeneralSecurityException.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.gms.internal.play_billing.zzfc;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.internal.BigIntegerEncoding;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization;
import com.google.crypto.tink.proto.HpkeKeyFormat;
import com.google.crypto.tink.proto.JwtRsaSsaPssKeyFormat;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.streamingaead.internal.LegacyFullStreamingAead;
import com.google.gson.internal.ObjectConstructor;

import helpers.TypeUrlMessages;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.TreeMap;

public final class MixedFunctionAdapter implements DoubleFunction, Interpolator, CallbackToFutureAdapter.Resolver,
        ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction,
        ObjectConstructor, PrimitiveConstructor.PrimitiveConstructionFunction {
    /**
     * Read only in parseParameters: 8 means HPKE, and anything else, including 0, means JWT
     * RSA-SSA-PSS.
     */
    public final int mode;

    public MixedFunctionAdapter(int i) {
        this.mode = i;
    }

    /**
     * Adds i2 and i3 to the value returned by zzfc.zzy(i), using plain int arithmetic that wraps
     * on overflow.
     */
    public static int sumWithEncoded(int i, int i2, int i3) {
        return zzfc.zzy(i) + i2 + i3;
    }

    /**
     * Always allocates a new FocusRequester, records it with updateRememberedValue and returns
     * that same instance. It never reads an existing remembered value.
     */
    public static FocusRequester rememberFocusRequester(Composer composer) {
        FocusRequester rememberedValue = new FocusRequester();
        composer.updateRememberedValue(rememberedValue);
        return rememberedValue;
    }

    /**
     * Mutates sb and returns its entire contents, including any text it already held. For example,
     * sb "a", list [1, 2] and str "x" give "a[1, 2]x".
     */
    public static String appendListAndString(String str, StringBuilder sb, List list) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return new TreeMap();
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        return LegacyFullStreamingAead.create((LegacyProtoKey) key);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return (float) Easing.getInterpolator("decelerate").get(f);
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        return ColorSpaces.INSTANCE.transferHlgOetf$ui_graphics(ColorSpaces.e, d);
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        int type = this.mode;
        // A serialization of any other class fails here with ClassCastException, before the type
        // check.
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
        switch (type) {
            case 8: {
                ParametersSerializer<HpkeParameters, ProtoParametersSerialization> serializer = HpkeProtoSerialization.a;
                // When a_2.g returns false for this serialization and the HPKE private-key type
                // URL, the method stops with IllegalArgumentException. Its message ends with the
                // actual type URL supplied by TypeUrlMessages.
                if (!androidx.privacysandbox.ads.adservices.topics.a_2.g(protoParametersSerialization,
                        "type.googleapis.com/google.crypto.tink.HpkePrivateKey")) {
                    throw new IllegalArgumentException(TypeUrlMessages.appendTypeUrl(protoParametersSerialization,
                            new StringBuilder("Wrong type URL in call to HpkeProtoSerialization.parseParameters: ")));
                }
                HpkeKeyFormat format;
                // The key template value must decode as HpkeKeyFormat. A protobuf decode error is
                // rethrown as GeneralSecurityException with the original as its cause.
                try {
                    format = HpkeKeyFormat.parseFrom(protoParametersSerialization.getKeyTemplate().getValue(),
                            ExtensionRegistryLite.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing HpkeParameters failed: ", e);
                }
                // The result is built by HpkeProtoSerialization.a from the template's output
                // prefix type and the decoded params.
                return HpkeProtoSerialization.a(
                        protoParametersSerialization.getKeyTemplate().getOutputPrefixType(),
                        format.getParams()
                );
            }
            default: {
                ParametersSerializer<JwtRsaSsaPssParameters, ProtoParametersSerialization> serializer = JwtRsaSsaPssProtoSerialization.a;
                // Same guard as the HPKE branch, but against the JWT RSA-SSA-PSS private-key type
                // URL.
                if (!androidx.privacysandbox.ads.adservices.topics.a_2.g(protoParametersSerialization,
                        "type.googleapis.com/google.crypto.tink.JwtRsaSsaPssPrivateKey")) {
                    throw new IllegalArgumentException(TypeUrlMessages.appendTypeUrl(protoParametersSerialization,
                            new StringBuilder("Wrong type URL in call to JwtRsaSsaPssProtoSerialization.parseParameters: ")));
                }
                JwtRsaSsaPssKeyFormat format;
                try {
                    format = JwtRsaSsaPssKeyFormat.parseFrom(protoParametersSerialization.getKeyTemplate().getValue(),
                            ExtensionRegistryLite.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing JwtRsaSsaPssParameters failed: ", e);
                }
                JwtRsaSsaPssProtoSerialization.e(format.getVersion());
                JwtRsaSsaPssParameters.KidStrategy strategy;
                // Maps the prefix type to a key-id strategy: TINK gives BASE64_ENCODED_KEY_ID and
                // RAW gives IGNORED. Any other type, such as LEGACY, leaves null and is rejected
                // just below.
                if (protoParametersSerialization.getKeyTemplate().getOutputPrefixType().equals(OutputPrefixType.TINK)) {
                    strategy = JwtRsaSsaPssParameters.KidStrategy.BASE64_ENCODED_KEY_ID;
                } else {
                    strategy = null;
                }
                if (protoParametersSerialization.getKeyTemplate().getOutputPrefixType().equals(OutputPrefixType.RAW)) {
                    strategy = JwtRsaSsaPssParameters.KidStrategy.IGNORED;
                }
                if (strategy == null) {
                    throw new GeneralSecurityException("Invalid OutputPrefixType for JwtHmacKeyFormat");
                }
                // The exponent bytes are read as unsigned big-endian, so a set high bit does not
                // make the value negative; for example, bytes 01 00 01 give 65537. Checks made by
                // build() surface as GeneralSecurityException.
                return JwtRsaSsaPssParameters.builder()
                        .setKidStrategy(strategy)
                        .setAlgorithm(JwtRsaSsaPssProtoSerialization.g.fromProtoEnum(format.getAlgorithm()))
                        .setPublicExponent(BigIntegerEncoding.fromUnsignedBigEndianBytes(format.getPublicExponent().toByteArray()))
                        .setModulusSizeBits(format.getModulusSizeInBits())
                        .build();
            }
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Accepts only LegacyKmsAeadParameters. The template carries the KMS AEAD key type URL, a
        // format holding just the key URI, and a prefix type derived from the variant by a_2.a.
        LegacyKmsAeadParameters legacyKmsAeadParameters = (LegacyKmsAeadParameters) parameters;
        return ProtoParametersSerialization.create(KeyTemplate
                .newBuilder()
                .setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey")
                .setValue(KmsAeadKeyFormat.newBuilder().setKeyUri(legacyKmsAeadParameters.keyUri()).build().toByteString())
                .setOutputPrefixType(com.google.crypto.tink.aead.a_2.a(legacyKmsAeadParameters.variant()))
                .build());
    }
}

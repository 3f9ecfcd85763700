/*
 * Collects unrelated single-method adapters in one final class: static float, hash and string
 * helpers, media, easing and color callbacks, and Tink key hooks. The only instance state is kind,
 * set once in the constructor and read only by serializeKey to choose between an HPKE and a JWT
 * RSA-SSA-PSS private key serializer. constructPrimitive, parseKey and serializeKey each cast
 * their input to a concrete Tink type and report bad input by throwing, never by returning null.
 * No method depends on another being called first.
 */
package app.crypto;

import android.adservices.topics.Topic;
import android.content.Context;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPrivateKey;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.internal.RsaSsaPssVerifyConscrypt;

import java.security.GeneralSecurityException;

public final class FunctionAdapter2 implements
    DoubleFunction,
    Interpolator,
    TrackSelector.Factory,
    PrimitiveConstructor.PrimitiveConstructionFunction,
    KeyParser.KeyParsingFunction,
    KeySerializer.KeySerializationFunction
{
    // Selects which key type serializeKey handles
    public final int kind;

    /**
     * A kind of 8 makes serializeKey handle HPKE keys; any other value makes it handle JWT
     * RSA-SSA-PSS keys.
     */
    public FunctionAdapter2 (int kind)
    {
        this.kind = kind;
    }

    /**
     * Evaluated left to right in float, so 2 * 3 + 1 + 0.5 gives 7.5.
     */
    public static float multiplyAdd (float value, float factor, float offset, float extra)
    {
        return value * factor + offset + extra;
    }

    /**
     * Long.hashCode folds the high and low 32 bits of value together with XOR, then seed is added
     * and the sum multiplied, wrapping on int overflow; value 5, seed 1, multiplier 31 gives (5 +
     * 1) * 31 = 186.
     */
    public static int combineHash (int seed, int multiplier, long value)
    {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /**
     * Unchecked downcast: null comes back as null, and any non-Topic object throws
     * ClassCastException.
     */
    public static Topic asTopic (Object o)
    {
        return (Topic) o;
    }

    /**
     * A null first argument throws NullPointerException from the StringBuilder constructor, while
     * a null second argument is appended as the text null.
     */
    public static String concat (String first, String second)
    {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Builds a verifier only for 2048 or 3072-bit moduli; a 4096-bit key fails the check below and
     * throws before any verifier exists, and a key of another type throws ClassCastException at
     * the cast.
     */
    @Override
    public Object constructPrimitive (Key key) throws  GeneralSecurityException
    {
        RsaSsaPssPublicKey publicKey = (RsaSsaPssPublicKey) key;
        if (publicKey.getParameters().getModulusSizeBits() != 2048 && publicKey.getParameters().getModulusSizeBits() != 3072)
        {
            throw new GeneralSecurityException("Cannot create FIPS-compliant PublicKeyVerify: wrong RsaSsaPss key modulus size");
        }
        return RsaSsaPssVerifyConscrypt.create(publicKey);
    }

    /**
     * Returns a new DefaultTrackSelector for the given context on every call.
     */
    @Override
    public final TrackSelector createTrackSelector (Context context)
    {
        return new DefaultTrackSelector(context);
    }

    /**
     * Looks up the overshoot easing on every call, evaluates it at f and narrows the double result
     * to float.
     */
    @Override
    public float getInterpolation (float f)
    {
        return (float) Easing.getInterpolator("overshoot").get(f);
    }

    /**
     * Applies transferSt2048Eotf to v with ColorSpaces.f as its first argument.
     */
    @Override
    public final double invoke (double v)
    {
        return ColorSpaces.INSTANCE.transferSt2048Eotf$ui_graphics(ColorSpaces.f, v);
    }

    /**
     * Checks run in order (type URL, protobuf decoding, version), so a wrong URL fails with
     * IllegalArgumentException before the payload is read.
     */
    @Override
    public com.google.crypto.tink.aead.LegacyKmsAeadKey parseKey (Serialization proto, SecretKeyAccess access) throws  GeneralSecurityException
    {
        ProtoKeySerialization serialization = (ProtoKeySerialization) proto;
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey"))
        {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
        }

        try
        {
            // Malformed bytes raise InvalidProtocolBufferException, which the catch below rewraps
            // as GeneralSecurityException.
            KmsAeadKey k = KmsAeadKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // Only version 0 is accepted; a key with version 1 is rejected even though its bytes
            // parsed.
            if (k.getVersion() != 0)
            {
                throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + k);
            }
            // The key URI comes from the proto, the output prefix from the serialization, and the
            // ID requirement is copied unchanged, so it stays null when the serialization has
            // none.
            return LegacyKmsAeadKey.create
                                       (
                                           LegacyKmsAeadParameters.create(k.getParams().getKeyUri(), com.google.crypto.tink.aead.a_2.b(serialization.getOutputPrefixType())),
                                           serialization.getIdRequirementOrNull()
                                       );
        }
        catch (InvalidProtocolBufferException e)
        {
            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
        }
    }

    /**
     * kind 8 expects an HpkePrivateKey and every other value a JwtRsaSsaPssPrivateKey; the wrong
     * type throws ClassCastException. Both branches write proto version 0 and mark the material
     * ASYMMETRIC_PRIVATE.
     */
    @Override
    public final Serialization serializeKey (Key key, SecretKeyAccess access) throws GeneralSecurityException
    {
        switch (kind)
        {
            case 8:
            {
                HpkePrivateKey hpkeKey = (HpkePrivateKey) key;
                ParametersSerializer<HpkeParameters, ProtoParametersSerialization> parametersSerializer = HpkeProtoSerialization.a;
                // Private key bytes are exported only after SecretKeyAccess.requireAccess accepts
                // access, so a null access fails before any secret is copied; the output prefix
                // follows the key's variant.
                return ProtoKeySerialization.create
                           (
                               "type.googleapis.com/google.crypto.tink.HpkePrivateKey",
                               com.google.crypto.tink.proto.HpkePrivateKey.newBuilder().setVersion(0)
                                                                         .setPublicKey(HpkeProtoSerialization.c(hpkeKey.getPublicKey()))
                                                                         .setPrivateKey(ByteString.copyFrom(hpkeKey.getPrivateKeyBytes().toByteArray(SecretKeyAccess.requireAccess(access))))
                                                                         .build().toByteString(),
                               KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE,
                               HpkeProtoSerialization.g.toProtoEnum(hpkeKey.getParameters().getVariant()),
                               hpkeKey.getIdRequirementOrNull()
                           );
            }
            default:
            {
                JwtRsaSsaPssPrivateKey pv = (JwtRsaSsaPssPrivateKey) key;
                ParametersSerializer<JwtRsaSsaPssParameters, ProtoParametersSerialization> parametersSerializer = JwtRsaSsaPssProtoSerialization.a;
                // Access is checked once up front and the same token is reused for all six private
                // RSA values below.
                SecretKeyAccess requiredAccess = SecretKeyAccess.requireAccess(access);
                // The output prefix is TINK only for the BASE64_ENCODED_KEY_ID kid strategy; any
                // other strategy serializes as RAW.
                return ProtoKeySerialization.create
                           (
                               "type.googleapis.com/google.crypto.tink.JwtRsaSsaPssPrivateKey",
                               ((com.google.crypto.tink.proto.JwtRsaSsaPssPrivateKey) com.google.crypto.tink.proto.JwtRsaSsaPssPrivateKey.newBuilder().setVersion(0)
                                                                                                              .setPublicKey(JwtRsaSsaPssProtoSerialization.c(pv.getPublicKey()))
                                                                                                              .setD(JwtRsaSsaPssProtoSerialization.b(pv.getPrivateExponent(), requiredAccess))
                                                                                                              .setP(JwtRsaSsaPssProtoSerialization.b(pv.getPrimeP(), requiredAccess))
                                                                                                              .setQ(JwtRsaSsaPssProtoSerialization.b(pv.getPrimeQ(), requiredAccess))
                                                                                                              .setDp(JwtRsaSsaPssProtoSerialization.b(pv.getPrimeExponentP(), requiredAccess))
                                                                                                              .setDq(JwtRsaSsaPssProtoSerialization.b(pv.getPrimeExponentQ(), requiredAccess))
                                                                                                              .setCrt(JwtRsaSsaPssProtoSerialization.b(pv.getCrtCoefficient(), requiredAccess))
                                                                                                              .build())
                               .toByteString(),
                               KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE,
                               pv.getParameters().getKidStrategy().equals(JwtRsaSsaPssParameters.KidStrategy.BASE64_ENCODED_KEY_ID) ? OutputPrefixType.TINK : OutputPrefixType.RAW,
                                   pv.getIdRequirementOrNull()
                           );
            }
        }
    }
}

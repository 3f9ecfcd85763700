/*
 * Gathers stateless helpers: integer and string utilities, two callbacks that take no action, and
 * Tink hooks for ECDSA and legacy KMS envelope AEAD keys. constructPrimitive turns an ECDSA public
 * key into a verifier, parseKey rebuilds a LegacyKmsEnvelopeAeadKey from its proto form, get_2
 * supplies a fixed ECIES parameter set, and serializeKey writes an ECDSA private key to proto
 * form. The class has no fields, so its methods share no state and can be called in any order.
 */
package app.support;

import androidx.compose.ui.layout.Placeable;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.PredefinedHybridParameters;
import com.google.crypto.tink.internal.BigIntegerEncoding;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.internal.EcdsaProtoSerialization;
import com.google.crypto.tink.subtle.EcdsaVerifyJce;

import java.io.File;
import java.security.GeneralSecurityException;

import kotlin.Unit;

import ru.calvovel.android.core.models.book.domain.ArtCover;

import rx.functions.Action1;

public final class CryptoKeyFactory implements
    PrimitiveConstructor.PrimitiveConstructionFunction,
    KeyParser.KeyParsingFunction,
    TinkBugException.ThrowingSupplier<EciesParameters>,
    TransportScheduleCallback,
    KeySerializer.KeySerializationFunction,
    Action1<Unit>
{
    /**
     * Integer division truncates toward zero: size 100, width 40, divisor 2 gives 30, while size
     * 40, width 45, divisor 2 gives -5 / 2 = -2; divisor 0 throws ArithmeticException.
     */
    public static int alignOffset (int size, int divisor, Placeable placeable)
    {
        return (size - placeable.getWidth()) / divisor;
    }

    /**
     * Adds seed to the cover's hashCode and multiplies, wrapping on int overflow; a null cover
     * throws NullPointerException.
     */
    public static int combineHash (ArtCover cover, int seed, int multiplier)
    {
        return (cover.hashCode() + seed) * multiplier;
    }

    /**
     * The prefix comes first although it is the second parameter: prefix dir/ and a File with path
     * a.txt give dir/a.txt; a null prefix throws NullPointerException.
     */
    public static String concatFile (File file, String prefix)
    {
        return new StringBuilder(prefix).append(file).toString();
    }

    /**
     * Joins the five strings in argument order; only a null first string throws, and later nulls
     * are appended as the text null.
     */
    public static String concat (String first, String second, String third, String fourth, String fifth)
    {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; value 7 with id= and
     * ; gives id=7;.
     */
    public static StringBuilder appendLong (long value, String prefix, String suffix)
    {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Places value after all three strings: 7 with a, b and c gives abc7.
     */
    public static StringBuilder appendLongLast (long value, String first, String second, String third)
    {
        return new StringBuilder(first).append(second).append(third).append(value);
    }

    /**
     * Takes no action on each Unit it receives.
     */
    @Override
    public void call (Unit unit)
    {

    }

    /**
     * Hands the ECDSA public key straight to EcdsaVerifyJce with no further checks here; a key of
     * another type throws ClassCastException.
     */
    @Override
    public final Object constructPrimitive (final Key key) throws GeneralSecurityException {
      return EcdsaVerifyJce.create((EcdsaPublicKey) key);
    }

    /**
     * Checks the type URL before decoding, so a mismatch throws IllegalArgumentException without
     * reading the payload.
     */
    @Override
    public com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey parseKey (Serialization proto, SecretKeyAccess access) throws  GeneralSecurityException
    {
        ProtoKeySerialization serialization = (ProtoKeySerialization) proto;
        ParametersSerializer<LegacyKmsEnvelopeAeadParameters, ProtoParametersSerialization> parametersSerializer = LegacyKmsEnvelopeAeadProtoSerialization.a_5;
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey"))
        {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
        }

        try
        {
            // Malformed protobuf bytes raise InvalidProtocolBufferException, which the catch below
            // rewraps as GeneralSecurityException.
            KmsEnvelopeAeadKey k = KmsEnvelopeAeadKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // Only version 0 is accepted, even when the bytes parse successfully.
            if (k.getVersion() != 0)
            {
                throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + k);
            }
            // Parameters are rebuilt from the proto's params together with the serialization's
            // output prefix type, and the ID requirement is carried over unchanged.
            return LegacyKmsEnvelopeAeadKey.create
                                       (
                                           LegacyKmsEnvelopeAeadProtoSerialization.a(k.getParams(), serialization.getOutputPrefixType()),
                                           serialization.getIdRequirementOrNull()
                                       );
        }
        catch (InvalidProtocolBufferException e)
        {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
        }
    }

    /**
     * Takes no action for either outcome, whether e is null or holds an error.
     */
    @Override
    public void onSchedule (Exception e)
    {

    }

    /**
     * Builds a new parameter set on every call: NIST P-256 with SHA-256, compressed points and no
     * output prefix, plus an AES-GCM DEM with a 12-byte IV, 16-byte key and 16-byte tag, also
     * without prefix.
     */
    @Override
    public final EciesParameters get_2 () throws  GeneralSecurityException
    {
        EciesParameters parameters = PredefinedHybridParameters.ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM;
        return EciesParameters.builder()
                              .setCurveType(EciesParameters.CurveType.NIST_P256)
                              .setHashType(EciesParameters.HashType.SHA256)
                              .setNistCurvePointFormat(EciesParameters.PointFormat.COMPRESSED)
                              .setVariant(EciesParameters.Variant.NO_PREFIX)
                              .setDemParameters(AesGcmParameters.builder()
                                                                .setIvSizeBytes(12)
                                                                .setKeySizeBytes(16)
                                                                .setTagSizeBytes(16)
                                                                .setVariant(AesGcmParameters.Variant.NO_PREFIX)
                                                                .build())
                              .build();
    }

    /**
     * A key of another type throws ClassCastException, and a null access fails in requireAccess
     * before the private value is read.
     */
    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException
    {
        EcdsaPrivateKey privateKey = (EcdsaPrivateKey) key;
        ParametersSerializer<EcdsaParameters, ProtoParametersSerialization> parametersSerializer = EcdsaProtoSerialization.a_5;
        // offset, derived from the curve type, is the fixed length passed to
        // toBigEndianBytesOfFixedLength below.
        int offset = EcdsaProtoSerialization.a(privateKey.getParameters().getCurveType());
        // The private scalar is written as big-endian bytes of that fixed length, the output
        // prefix follows the key's variant, and the ID requirement is copied as is.
        return ProtoKeySerialization.create
                                     (
                                              "type.googleapis.com/google.crypto.tink.EcdsaPrivateKey",
                                              com.google.crypto.tink.proto.EcdsaPrivateKey.newBuilder()
                                                                                    .setPublicKey(EcdsaProtoSerialization.c(privateKey.getPublicKey()))
                                                                                    .setKeyValue(ByteString.copyFrom(
                                                                                        BigIntegerEncoding.toBigEndianBytesOfFixedLength
                                                                                            (
                                                                                                privateKey.getPrivateValue().getBigInteger(SecretKeyAccess.requireAccess(access)),
                                                                                                offset
                                                                                            )
                                                                                        )
                                                                                    )
                                                                                    .build().toByteString(),
                                              KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE,
                                              EcdsaProtoSerialization.f(privateKey.getParameters().getVariant()),
                                              privateKey.getIdRequirementOrNull()
                                     );
    }
}

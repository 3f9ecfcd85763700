package androidx.compose.foundation.text.input.internal;

import android.graphics.BlendMode;
import android.os.Build;

import androidx.compose.ui.text.TextStyle;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.jwt.JwtHmacKey;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.JwtHmacParameters;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements three unrelated callbacks: a codec scoring function, a JWT HMAC primitive constructor
 * and an RSA-SSA-PSS private key serializer.
 */
public final class CodecJwtRsaCallbacks implements MediaCodecUtil.c_2, PrimitiveConstructor.PrimitiveConstructionFunction,
        KeySerializer.KeySerializationFunction {
    // Scores a codec: software codecs first, the raw MTK audio decoder last on API levels below 26.
    @Override
    public int a(Object obj) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        HashMap<MediaCodecUtil.a_2, List<MediaCodecInfo>> hashMap = MediaCodecUtil.a;
        String str = mediaCodecInfo.name;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        // From API level 26 on, or for any other name, the score is neutral 0; only the raw MTK
        // decoder on older levels gets -1.
        if (Build.VERSION.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return 0;
        }
        return -1;
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        JwtHmacKey jwtHmacKey = (JwtHmacKey) key;
        KeyManager<Void> keyManager = JwtHmacKeyManager.a;
        // Checks the parameters through the key manager before any HMAC key is built, so a
        // rejected parameter set throws here.
        JwtHmacKeyManager.a(jwtHmacKey.getParameters());
        HmacKey.Builder builder = HmacKey.builder();
        HmacParameters.Builder parametersBuilder = HmacParameters.builder();
        // The HMAC key size is copied unchanged from the JWT parameters.
        parametersBuilder.setKeySizeBytes(jwtHmacKey.getParameters().getKeySizeBytes());
        JwtHmacParameters.Algorithm algorithm = jwtHmacKey.getParameters().getAlgorithm();
        JwtHmacParameters.Algorithm algorithm2 = JwtHmacParameters.Algorithm.HS256;
        // Maps the JWT algorithm to a hash: HS256 to SHA256, HS384 to SHA384, HS512 to SHA512; any
        // other algorithm throws.
        if (algorithm.equals(algorithm2)) {
            parametersBuilder.setHashType(HmacParameters.HashType.SHA256);
        } else if (algorithm.equals(JwtHmacParameters.Algorithm.HS384)) {
            parametersBuilder.setHashType(HmacParameters.HashType.SHA384);
        } else {
            if (!algorithm.equals(JwtHmacParameters.Algorithm.HS512)) {
                throw new GeneralSecurityException("Unsupported algorithm: " + algorithm);
            }
            parametersBuilder.setHashType(HmacParameters.HashType.SHA512);
        }
        // The tag size is the full hash output for each algorithm, so tags are never truncated.
        JwtHmacParameters.Algorithm algorithm3 = jwtHmacKey.getParameters().getAlgorithm();
        int tagSizeBytes;
        // HS256 gives 32 bytes (256 bits), HS384 gives 48 and HS512 gives 64.
        if (algorithm3.equals(algorithm2)) {
            tagSizeBytes = 32;
        } else if (algorithm3.equals(JwtHmacParameters.Algorithm.HS384)) {
            tagSizeBytes = 48;
        } else {
            if (!algorithm3.equals(JwtHmacParameters.Algorithm.HS512)) {
                throw new GeneralSecurityException("Unsupported algorithm: " + algorithm3);
            }
            tagSizeBytes = 64;
        }
        parametersBuilder.setTagSizeBytes(tagSizeBytes);
        // The resulting MAC is wrapped together with the original JWT key, so the JWT parameters
        // stay available next to the primitive.
        return new JwtHmacKeyManager.a_2(PrfMac.create(builder.setParameters(parametersBuilder.build()).setKeyBytes(jwtHmacKey.getKeyBytes()).build()), jwtHmacKey);
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        RsaSsaPssPrivateKey rsaSsaPssPrivateKey = (RsaSsaPssPrivateKey) key;
        ParametersSerializer<RsaSsaPssParameters, ProtoParametersSerialization> parametersSerializer = RsaSsaPssProtoSerialization.a;
        // Throws when no secret key access is given, so private material is never written without
        // it.
        SecretKeyAccess requiredAccess = SecretKeyAccess.requireAccess(secretKeyAccess);
        // Writes version 0 and each private CRT component through the access token, tagged as
        // asymmetric private material with the key's variant and id requirement.
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey", ((com.google.crypto.tink.proto.RsaSsaPssPrivateKey) com.google.crypto.tink.proto.RsaSsaPssPrivateKey.newBuilder().setVersion(0).setPublicKey(RsaSsaPssProtoSerialization.d(rsaSsaPssPrivateKey.getPublicKey())).setD(RsaSsaPssProtoSerialization.b(rsaSsaPssPrivateKey.getPrivateExponent(), requiredAccess)).setP(RsaSsaPssProtoSerialization.b(rsaSsaPssPrivateKey.getPrimeP(), requiredAccess)).setQ(RsaSsaPssProtoSerialization.b(rsaSsaPssPrivateKey.getPrimeQ(), requiredAccess)).setDp(RsaSsaPssProtoSerialization.b(rsaSsaPssPrivateKey.getPrimeExponentP(), requiredAccess)).setDq(RsaSsaPssProtoSerialization.b(rsaSsaPssPrivateKey.getPrimeExponentQ(), requiredAccess)).setCrt(RsaSsaPssProtoSerialization.b(rsaSsaPssPrivateKey.getCrtCoefficient(), requiredAccess)).build()).toByteString(), KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE, RsaSsaPssProtoSerialization.g.toProtoEnum(rsaSsaPssPrivateKey.getParameters().getVariant()), rsaSsaPssPrivateKey.getIdRequirementOrNull());
    }

    public static BlendMode c() {
        return BlendMode.LUMINOSITY;
    }

    /**
     * Combines a hash: for example hashCode 10, i 5 and i2 31 give (10 + 5) * 31 = 465.
     */
    public static int b(int i, int i2, TextStyle textStyle) {
        return (textStyle.hashCode() + i) * i2;
    }

    // Puts a new empty list under the given key and returns it.
    public static ArrayList e(LinkedHashMap linkedHashMap, Object obj) {
        ArrayList arrayList = new ArrayList();
        linkedHashMap.put(obj, arrayList);
        return arrayList;
    }

    public static StringBuilder d(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }
}

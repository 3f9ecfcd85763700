/*
 * Builds an HMAC PRF key from randomness the caller supplies instead of from fresh random bytes.
 * It takes key-size bytes from the given stream through Util.readIntoSecretBytes, under the
 * caller's SecretKeyAccess. The idRequirement argument is never consulted, so this path accepts
 * IDs that HmacPrfKeyCreator refuses.
 */
package crypto.prf.keycreators;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.MutableKeyDerivationRegistry;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.prf.Prf;

import java.io.InputStream;
import java.security.GeneralSecurityException;

public final class HmacPrfInsecureKeyCreator implements MutableKeyDerivationRegistry.InsecureKeyCreator {
    @Override
    public final Key createKeyFromRandomness(
            Parameters parameters, InputStream stream, Integer idRequirement, SecretKeyAccess access)
            throws GeneralSecurityException {
        HmacPrfParameters params = (HmacPrfParameters) parameters;
        // Reading the manager's field makes sure the manager class is initialized.
        PrimitiveConstructor<HmacPrfKey, Prf> primitiveConstructor = HmacPrfKeyManager.a;
        // The stream advances by the key size. With 32-byte parameters, the next 32 bytes become
        // the key, and a later caller sharing the stream sees what follows them.
        return HmacPrfKey.builder()
                .setParameters(params)
                .setKeyBytes(
                        Util.readIntoSecretBytes(
                                stream, params.getKeySizeBytes(), access))
                .build();
    }
}

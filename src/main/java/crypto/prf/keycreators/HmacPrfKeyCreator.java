/*
 * Creates a new HMAC PRF key from fresh random bytes sized by the parameters. Unlike the AES-CMAC
 * creator, this one reads the manager field before the ID check, so that read happens even for
 * rejected requests.
 */
package crypto.prf.keycreators;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

public final class HmacPrfKeyCreator implements KeyCreator {
    @Override public final Key createKey(Parameters parameters, Integer idRequirement)
            throws GeneralSecurityException {
        HmacPrfParameters prfParameters = (HmacPrfParameters) parameters;
        // Reading the manager's field makes sure the manager class is initialized.
        PrimitiveConstructor<HmacPrfKey, Prf> primitiveConstructor = HmacPrfKeyManager.a;
        // Any non-null value is refused, including 0.
        if (idRequirement != null) {
            throw new GeneralSecurityException("Id Requirement is not supported for HMAC PRF keys");
        }
        return HmacPrfKey.builder()
                .setParameters(prfParameters)
                .setKeyBytes(SecretBytes.randomBytes(prfParameters.getKeySizeBytes()))
                .build();
    }
}

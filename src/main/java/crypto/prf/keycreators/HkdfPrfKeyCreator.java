/*
 * Creates a new HKDF PRF key. The parameters are cast to HKDF parameters, and a non-null ID
 * requirement is rejected. The parameters then go to HkdfPrfKeyManager.a. A key is built only if
 * that call returns normally.
 */
package crypto.prf.keycreators;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.subtle.prf.StreamingPrf;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

public final class HkdfPrfKeyCreator implements KeyCreator {
    @Override public final Key createKey(Parameters parameters, Integer idRequirement)
            throws GeneralSecurityException {
        HkdfPrfParameters prfParameters = (HkdfPrfParameters) parameters;
        if (idRequirement != null) {
            // Reading the manager's field makes sure the manager class is initialized.
            PrimitiveConstructor<HkdfPrfKey, StreamingPrf> primitiveConstructor = HkdfPrfKeyManager.a;
            throw new GeneralSecurityException("Id Requirement is not supported for HKDF PRF keys");
        }
        // Any exception thrown by this call propagates, so no random bytes are drawn.
        HkdfPrfKeyManager.a(prfParameters);
        // The key bytes are exactly getKeySizeBytes() random bytes, stored with the same
        // parameters that sized them.
        return HkdfPrfKey.builder()
                .setParameters(prfParameters)
                .setKeyBytes(SecretBytes.randomBytes(prfParameters.getKeySizeBytes()))
                .build();
    }
}

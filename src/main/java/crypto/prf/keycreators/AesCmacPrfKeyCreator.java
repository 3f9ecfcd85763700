/*
 * Creates a new AES-CMAC PRF key from random bytes. The parameters are cast to AES-CMAC
 * parameters. A request with any ID requirement is rejected first. The manager's field is then
 * read, and the size check runs before SecretBytes draws key bytes of the requested length.
 */
package crypto.prf.keycreators;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

public final class AesCmacPrfKeyCreator implements KeyCreator {
    @Override public final Key createKey(Parameters parameters, Integer idRequirement)
            throws GeneralSecurityException {
        AesCmacPrfParameters prfParameters = (AesCmacPrfParameters) parameters;
        if (idRequirement != null) {
            // Reading the manager's field makes sure the manager class is initialized.
            PrimitiveConstructor<AesCmacPrfKey, Prf> primitiveConstructor = AesCmacPrfKeyManager.a;
            throw new GeneralSecurityException("Id Requirement is not supported for AES CMAC PRF keys");
        }
        PrimitiveConstructor<AesCmacPrfKey, Prf> primitiveConstructor = AesCmacPrfKeyManager.a;
        // Only 32 passes. A 16-byte request, for example, throws here before any random bytes are
        // generated.
        if (prfParameters.getKeySizeBytes() != 32) {
            throw new GeneralSecurityException("Key size must be 32 bytes");
        }
        return AesCmacPrfKey.create(prfParameters, SecretBytes.randomBytes(prfParameters.getKeySizeBytes()));
    }
}

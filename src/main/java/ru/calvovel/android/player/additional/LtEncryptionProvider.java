/*
 * Adapts AESUtils stream encryption to the downloader's EncryptionProvider by wrapping the given
 * stream with AESUtils.encryptOutputStream and passing needUseNativeLib through.
 */
package ru.calvovel.android.player.additional;

import com.downloader.EncryptionProvider;

import java.io.IOException;
import java.io.OutputStream;

import ru.calvovel.android.core.security.AESUtils;
import ru.calvovel.android.core.security.exception.CryptoException;

public class LtEncryptionProvider implements EncryptionProvider {
    @Override
    public OutputStream encrypt(OutputStream outputStream, boolean needUseNativeLib) throws IOException {
        OutputStream result = null;
        try {
            result = AESUtils.encryptOutputStream(outputStream, needUseNativeLib);
        } catch (CryptoException e) {
            // CryptoException is rethrown as IOException, the only checked exception this
            // interface method declares.
            throw new IOException("Encrypt error", e);
        }
        return result;
    }
}

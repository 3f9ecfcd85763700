/*
 * Plugs AES encryption into the downloader library: encrypt wraps the download's output stream
 * through AESUtils, passing on whether the file is appended to. A CryptoException is rethrown as
 * IOException to fit the interface's signature.
 */
package ru.calvovel.android.downloader.encryption;

import com.downloader.EncryptionProvider;

import java.io.IOException;
import java.io.OutputStream;

import ru.calvovel.android.core.security.AESUtils;
import ru.calvovel.android.core.security.exception.CryptoException;

/**
 * Implementation of Encryption provider for library PRDownloader
 */
public class LtEncryptionProvider implements EncryptionProvider {

    @Override
    public OutputStream encrypt(OutputStream outputStream, boolean isAppend) throws IOException {
        try {
            return AESUtils.encryptOutputStream(outputStream, isAppend);
        } catch (CryptoException e) {
            throw new IOException("Encrypt error", e);
        }
    }

}

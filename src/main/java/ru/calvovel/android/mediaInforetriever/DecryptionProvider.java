/*
 * Reports IV padding and block length, and wraps a raw stream with key bytes for decryption.
 */
package ru.calvovel.android.mediaInforetriever;

import java.io.IOException;
import java.io.InputStream;

public interface DecryptionProvider {

    int getIvPadding();

    int getBlockLength();

    InputStream getDecryptInputStream(InputStream raw, byte[] keyBytes, int padding) throws IOException;

}

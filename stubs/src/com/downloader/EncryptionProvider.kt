// Stand-in for PRDownloader (com.downloader): wraps the file stream so that what is downloaded is
// written encrypted; isAppend is true when a paused download goes on.
package com.downloader

import java.io.IOException
import java.io.OutputStream

fun interface EncryptionProvider {
    @Throws(IOException::class)
    fun encrypt(outputStream: OutputStream, isAppend: Boolean): OutputStream
}

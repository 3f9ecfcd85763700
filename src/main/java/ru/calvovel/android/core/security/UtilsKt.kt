/*
 * Tests whether a file decrypts, in the IV-prefixed layout AESUtils writes, to text starting with
 * "%PDF-". It decrypts up to 32 bytes after the IV; any Exception or null output yields false.
 */
@file:JvmName("UtilsKt")

package ru.calvovel.android.core.security

import java.io.File
import java.io.FileInputStream
import ru.calvovel.android.logger.Logger

fun isPdfCustomEncrypted(file: File, logger: Logger): Boolean = try {
    FileInputStream(file).use { input ->
        val cipher = AESUtils.getCipher(input)
        val previewBytes = ByteArray(32)
        input.read(previewBytes)
        val decryptedBytes = cipher.update(previewBytes)
        decryptedBytes?.let { String(it, Charsets.UTF_8).startsWith("%PDF-") } ?: false
    }
} catch (e: Exception) {
    logger.e(e, "pdf_reader", "is not custom encrypt")
    false
}

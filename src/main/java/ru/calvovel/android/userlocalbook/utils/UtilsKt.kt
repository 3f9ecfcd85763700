/*
 * Computes an MD5 digest of the content behind a Uri, read through the app context's content
 * resolver, and returns it as uppercase hex. fileToMD5 feeds the bytes into the digest, and
 * convertHashToString formats the result; any failure is logged and yields null.
 */
package ru.calvovel.android.userlocalbook.utils

import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Locale
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.logger.Logger

fun convertHashToString(md5Bytes: ByteArray): String {
    // Each byte becomes two zero-padded hex digits, e.g. 10 becomes "0a", which is then uppercased
    // to "0A".
    val hashString = md5Bytes.joinToString("") {
        "%02x".format(it)
    }
    return hashString.uppercase(Locale.getDefault())
}

fun fileToMD5(filePath: Uri, logger: Logger): String? {
    var md5: String? = null
    var fileDesc: ParcelFileDescriptor? = null
    try {
        val contentResolver = CoreDependencyStorage.getCoreDependency().context.contentResolver
        fileDesc = contentResolver.openFileDescriptor(filePath, "r")
        val fileDescriptor = fileDesc?.fileDescriptor
        // If the resolver returns no descriptor, md5 stays null and null is returned without
        // logging.
        if (fileDescriptor != null) {
            FileInputStream(fileDescriptor).use { inputStream ->
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("MD5")
                var numRead = 0
                // Reads in 1024-byte chunks until read returns -1 at end of stream.
                while (numRead != -1) {
                    numRead = inputStream.read(buffer)
                    if (numRead > 0) digest.update(buffer, 0, numRead)
                }
                val md5Bytes = digest.digest()
                md5 = convertHashToString(md5Bytes)
            }
        }
    } catch (e: Exception) {
        logger.e(e, "error trying make MD5 from file")
        return null
    } finally {
        // Runs on both success and failure, after use has closed the stream.
        fileDesc?.close()
    }
    return md5
}

/*
 * Computes an MD5 checksum of the bytes behind a content URI and turns digests into uppercase hex.
 * fileToMD5 opens the URI through the app-wide content resolver and feeds the stream into the
 * digest in 1024-byte chunks. It then passes the 16 digest bytes to convertHashToString.
 */
package ru.calvovel.android.userlocalbook.utils

import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Locale
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.logger.Logger

fun fileToMD5(filePath: Uri, logger: Logger): String? {
    var fis: FileInputStream? = null
    var md5sum: String? = null
    var fileInputStream: ParcelFileDescriptor? = null
    try {
        fileInputStream = CoreDependencyStorage.getCoreDependency().context.contentResolver.openFileDescriptor(filePath, "r")
        fileInputStream?.fileDescriptor?.let {
            fis = FileInputStream(it)
            fis?.use {
                val buffer = ByteArray(1024)
                val complete = MessageDigest.getInstance("MD5")
                var numRead = 0
                // read returns -1 at end of stream, which ends the loop; a zero-length read adds
                // nothing to the digest.
                while (numRead != -1) {
                    numRead = it.read(buffer)
                    if (numRead > 0) complete.update(buffer, 0, numRead)
                }
                md5sum = convertHashToString(complete.digest())
            }
        }
    } catch (e: Exception) {
        logger.e(e, "error trying make MD5 from file")
        // Any failure, such as a URI that cannot be opened, is logged and gives null.
        return null
    } finally {
        fileInputStream?.close()
    }
    // Also null when the resolver returns no descriptor, because md5sum is set only inside the
    // digest block.
    return md5sum
}

fun convertHashToString(md5Bytes: ByteArray): String {
    // Each byte becomes two hex digits, so 16 bytes give 32 characters; byte 0x0A gives "0a",
    // which is then uppercased to "0A".
    val returnVal = md5Bytes.joinToString("") { "%02x".format(it) }
    return returnVal.uppercase(Locale.getDefault())
}

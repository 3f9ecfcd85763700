package ru.calvovel.android.downloader.utils

import java.io.File
import java.io.IOException
import java.util.zip.GZIPInputStream

/**
 * Reads the error response that the server sent in place of a book file; the body may come
 * gzipped, as book files do.
 */
class FileErrorExtractor {
    @Throws(IOException::class)
    fun getStringFromFile(path: String): String {
        val bytes = File(path).readBytes()
        val isGzip = bytes.size >= 2 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()
        val input = if (isGzip) GZIPInputStream(bytes.inputStream()) else bytes.inputStream()
        return input.bufferedReader().use { it.readText() }
    }
}

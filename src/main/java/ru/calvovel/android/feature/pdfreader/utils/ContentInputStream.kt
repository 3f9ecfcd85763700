package ru.calvovel.android.feature.pdfreader.utils

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.IOException
import java.io.InputStream

/**
 * Reads the document at [uri] through [contentResolver]; [length] is the size in bytes, or -1 when
 * unknown. The renderer reads through [openFileDescriptor].
 */
class ContentInputStream(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    val length: Long,
) : InputStream() {

    private var stream: InputStream? = null

    private fun stream(): InputStream =
        stream ?: (contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")).also { stream = it }

    fun openFileDescriptor(): ParcelFileDescriptor =
        contentResolver.openFileDescriptor(uri, "r") ?: throw IOException("Cannot open $uri")

    override fun read(): Int = stream().read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream().read(b, off, len)

    override fun close() {
        stream?.close()
        stream = null
    }
}

/*
 * Opens an encrypted image file from local storage, decrypts the stream with AESUtils and decodes
 * the result into a Bitmap. Read and decryption failures are logged with the chapter id and become
 * a null result instead of an exception.
 */
package ru.calvovel.android.webtoon.domain.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.IOException
import java.io.InputStream
import ru.calvovel.android.core.security.AESUtils
import ru.calvovel.android.core.security.exception.CryptoException
import ru.calvovel.android.logger.Logger

class GetImagesFromLocalStorageUseCase(
    private val context: Context,
    private val logger: Logger
) {

    operator fun invoke(path: String, chapterId: Long): Bitmap? =
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(
                Uri.fromFile(File(path))
            )
            // The stream is closed once decoding ends. A null stream from the resolver gives null
            // without decoding, and BitmapFactory also returns null when the decrypted bytes are
            // not a decodable image.
            inputStream?.use { stream ->
                BitmapFactory.decodeStream(
                    AESUtils.decryptInputStream(stream)
                )
            }
        } catch (e: IOException) {
            logger.e("DECODE_IMAGE", "IOException on decode to bitmap from encrypted for book: $chapterId")
            null
        } catch (e: CryptoException) {
            logger.e("DECODE_IMAGE", "CryptoException on decode to bitmap from encrypted for book: $chapterId")
            null
        }

    companion object
}

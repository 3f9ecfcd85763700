package ru.calvovel.android.feature.pdfreader.doman.usecases

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.security.AESUtils
import ru.calvovel.android.core.security.isPdfCustomEncrypted
import ru.calvovel.android.logger.Logger

/**
 * Turns a PDF stored with the app's own AES encryption (IV prefix, then the cipher text) back into
 * a plain PDF in the same place, so the renderer can open it. Files that are not encrypted this way
 * are left untouched.
 */
class DecryptCustomEncryptionUseCase(
    private val logger: Logger,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(file: File) = withContext(dispatcherProvider.io()) {
        if (!isPdfCustomEncrypted(file, logger)) {
            logger.d("pdf_reader", "File is not custom encrypted: ${file.path}")
            return@withContext
        }
        // Decrypted into a sibling file first, so a failure never leaves a half-written book.
        val decrypted = File(file.parentFile, file.name + ".decrypted")
        try {
            FileInputStream(file).use { input ->
                AESUtils.decryptInputStream(input).use { plain ->
                    FileOutputStream(decrypted).use { output -> plain.copyTo(output) }
                }
            }
            if (!decrypted.renameTo(file)) {
                decrypted.copyTo(file, overwrite = true)
            }
            logger.d("pdf_reader", "Pdf document decrypted: ${file.path}")
        } finally {
            if (decrypted.exists()) decrypted.delete()
        }
    }
}

package org.koin.generated.DefaultKy

import java.io.File

/**
 * Each call creates a new empty file, so callers own deleting it.
 */
object TempPdfFileFactory : Function0<File> {
    override fun invoke(): File = File.createTempFile(
        "sid_pdf_temp_file",
        ".pdf"
    )
}

package ru.calvovel.android.core.helpers.file

import androidx.documentfile.provider.DocumentFile
import ru.calvovel.android.core.models.UserBook

/**
 * Base extractor interface
 */
interface InfoExtractor {

    /**
     * Extract info from [DocumentFile]
     * @param documentFile target document file
     * @param type file type
     */
    fun extractInfo(documentFile: DocumentFile, type: String): UserBook
}

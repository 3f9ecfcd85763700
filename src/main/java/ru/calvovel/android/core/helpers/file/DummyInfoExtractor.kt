/*
 * InfoExtractor that reads nothing from the file and returns a UserBook built only from the
 * document and its type.
 */
package ru.calvovel.android.core.helpers.file

import androidx.documentfile.provider.DocumentFile
import ru.calvovel.android.core.models.UserBook

class DummyInfoExtractor : InfoExtractor {

    override fun extractInfo(documentFile: DocumentFile, type: String): UserBook {
        return UserBook(documentFile, type)
    }

}

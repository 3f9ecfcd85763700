/*
 * Builds a UserBook from the file and type alone, reading nothing from the content.
 */
package ru.calvovel.android.utils.userlocalbooks

import androidx.documentfile.provider.DocumentFile

class DummyInfoExtractor : InfoExtractor {
    override fun extractInfo(documentFile: DocumentFile, type: String): UserBook {
        return UserBook(documentFile, type)
    }
}

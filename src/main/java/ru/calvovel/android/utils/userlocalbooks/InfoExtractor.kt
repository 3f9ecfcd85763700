/*
 * Contract for building a UserBook from a document file and type.
 */
package ru.calvovel.android.utils.userlocalbooks

import androidx.documentfile.provider.DocumentFile

interface InfoExtractor {
    fun extractInfo(documentFile: DocumentFile, type: String): UserBook
}

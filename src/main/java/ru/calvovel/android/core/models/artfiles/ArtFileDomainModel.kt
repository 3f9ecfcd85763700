/*
 * Describes one file of an art item and derives display strings from its name. Both name helpers
 * split fileName at its last dot and return an empty string when fileName is null. isTrial treats
 * a file as trial by its type or by a chapterIndex equal to LOCAL_TRIAL_INDEX, one of the
 * non-positive index constants in the companion object.
 */
package ru.calvovel.android.core.models.artfiles

import java.util.Locale

data class ArtFileDomainModel(
    val id: Long,
    val chapterIndex: Int,
    val fileType: ArtFileTypeDomainModel,
    val artId: Long,
    val sizeInBytes: Long,
    val durationInSeconds: Long,
    val fileName: String?,
    val mimeType: String?,
    val pages: Int? = null,
    val chapterId: Long? = null,
    val chapterNumber: Int? = null,
    val isAvailable: Boolean = true
) {
    companion object {
        const val FREE_PODCAST_INDEX = -3
        const val LOCAL_ADDITION_MATERIAL_INDEX = -2
        const val LOCAL_TRIAL_INDEX = -1
        const val LOCAL_MAIN_ART_INDEX = 0
    }

    fun getFileExtension(): String {
        val fileName = fileName
        if (fileName != null) {
            if (fileName.contains(".")) {
                // For "book.v2.pdf" this gives "PDF", and a name with no dot falls back to the
                // upper-cased mimeType.
                return fileName.substring(fileName.lastIndexOf(".") + 1).uppercase(Locale.getDefault())
            }

            val mimeType = mimeType
            if (mimeType != null) {
                return mimeType.uppercase(Locale.getDefault())
            }
        }
        return ""
    }

    fun getFileNameWithoutExtension(): String {
        val fileName = fileName
        if (fileName != null) {
            if (fileName.contains(".")) {
                return fileName.substring(0, fileName.lastIndexOf("."))
            }

            return fileName
        }
        return ""
    }

    fun isTrial(): Boolean {
        return fileType.isTrial() || chapterIndex == LOCAL_TRIAL_INDEX
    }
}

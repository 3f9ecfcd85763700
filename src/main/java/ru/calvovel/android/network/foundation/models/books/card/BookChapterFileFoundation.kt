/*
 * Holds one chapter file decoded by kotlinx.serialization from snake_case JSON keys, and reports
 * availability from its numeric chapter status.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Keys mime, seconds, is_additional, extension and chapter_id may be absent and take their
 * defaults; the other keys are required for decoding.
 */
@Serializable
@OpenApiName("ArtChapterFile")
public data class BookChapterFileFoundation (
    @SerialName("id")
    val id: Long,
    @SerialName("filename")
    val fileName: String,
    @SerialName("mime")
    val mimeType: String? = "",
    @SerialName("size")
    val size: Long,
    @SerialName("seconds")
    val seconds: Long? = 0,
    @SerialName("is_additional")
    val isAdditional: Boolean = false,
    @SerialName("extension")
    val extension: String? = null,
    @SerialName("chapter_id")
    val chapterId: Long? = null,
    @SerialName("my_chapter_status")
    val myChapterStatus: Int,
) {
    /**
     * Only status 1 gives true; any other value, such as 0, gives false.
     */
    public fun isAvailable(): Boolean {
        return myChapterStatus == MY_CHAPTER_STATUS_OWNED
    }

    private companion object {
        const val MY_CHAPTER_STATUS_OWNED = 1
    }
}

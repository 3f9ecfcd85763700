/*
 * Wraps a litres audio uri carrying a book id and an art file id, either building it from the two
 * ids or parsing it from an existing uri.
 */
package ru.calvovel.android.player.shared.domain.models

import android.net.Uri

/**
 * Builds and parses litres://audio/{bookId}/{artFileId} uris
 */
class LitresAudioUri private constructor(
    val bookId: Long,
    val artFileId: Long,
    val sourceUri: Uri
) {
    companion object {
        private const val SCHEME = "litres"
        private const val AUTHORITY_AUDIO = "audio"

        fun from(bookId: Long, artFileId: Long): LitresAudioUri {
            val sourceUri = Uri.Builder()
                .scheme(SCHEME)
                .authority(AUTHORITY_AUDIO)
                .appendPath(bookId.toString())
                .appendPath(artFileId.toString())
                .build()
            return LitresAudioUri(bookId, artFileId, sourceUri)
        }

        /**
         * Parsing yields null unless the scheme and authority match and the first two path
         * segments are both valid longs; extra segments are ignored.
         */
        fun from(uri: Uri): LitresAudioUri? = if (uri.scheme == SCHEME && uri.authority == AUTHORITY_AUDIO) {
            val bookId = uri.pathSegments.getOrNull(0)?.toLongOrNull()
            val artFileId = uri.pathSegments.getOrNull(1)?.toLongOrNull()
            if (bookId != null && artFileId != null) {
                LitresAudioUri(bookId = bookId, artFileId = artFileId, sourceUri = uri)
            } else {
                null
            }
        } else {
            null
        }
    }
}

/*
 * Reads a media item's title through Media3's MetadataRetriever and returns it as AudioMetadata,
 * or null. The first audio track group is chosen, and each format's metadata entries are merged
 * into MediaMetadata to find the first title. For Russian-language content the title is checked
 * for mis-decoded text, using a charset guess plus a character-ratio regex. A title judged broken
 * is dropped and reported to Crashlytics once per book id, tracked in a set shared across calls on
 * this instance.
 */
package ru.calvovel.android.player.shared.data.datasource

import androidx.concurrent.futures.await
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.MetadataRetriever
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.withTimeoutOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.LanguageProvider

/**
 * Data source responsible for fetching and processing audio metadata from media files.
 * It utilizes MediaSource.Factory to retrieve metadata and can handle character encoding issues,
 * particularly for Russian language content.
 */
@UnstableApi
class MetadataDataSource(
    private val mediaSourceFactory: MediaSource.Factory,
    private val languageProvider: LanguageProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val logger: Logger,
) {
    companion object {
        private const val TIMEOUT_RETRIEVE_METADATA = 5000L
    }

    /**
     * Book ids already reported, so later fetches of the same book skip the Crashlytics call.
     */
    private val sendBrokenCharsetNonFatal = mutableSetOf<Long>()

    @UnstableApi
    private fun collectMetadata(trackGroup: TrackGroup?): List<MediaMetadata> {
        trackGroup ?: return emptyList()
        // Formats whose metadata is null are skipped, so the list can be shorter than the group.
        return (0 until trackGroup.length).mapNotNull { index ->
            handleMetadata(trackGroup.getFormat(index).metadata)
        }
    }

    @UnstableApi
    private fun findFirstAudioTrackGroup(trackGroupArray: TrackGroupArray?): TrackGroup? {
        trackGroupArray ?: return null
        // Returns null when no group has the audio type.
        return (0 until trackGroupArray.length).mapNotNull { index ->
            trackGroupArray[index].takeIf { it.type == C.TRACK_TYPE_AUDIO }
        }.firstOrNull()
    }

    // Latin-1 range (without its upper end) and the Cyrillic block
    private val cyrillicRange: (Char) -> Boolean =
        { it in ' ' until '\u00AF' || it in '\u0400' until '\u04FF' }

    private fun getCharset(value: String): Charset {
        val charsets = listOf(
            StandardCharsets.UTF_8,
            StandardCharsets.ISO_8859_1,
            StandardCharsets.US_ASCII,
            StandardCharsets.UTF_16,
            StandardCharsets.UTF_16BE,
            StandardCharsets.UTF_16LE,

        )
        // Each charset encodes the string, and the bytes are decoded as Windows-1251. The first
        // charset whose result stays inside cyrillicRange wins, with UTF-8 as the fallback. For
        // example, Cyrillic bytes wrongly read as ISO-8859-1 return to their original bytes, and
        // these decode back to Cyrillic. UTF-8 is tried first, and a UTF-8 result counts as not
        // broken.
        return charsets.firstOrNull { charset ->
            val bytes = value.toByteArray(charset)
            String(bytes, Charset.forName("Windows-1251")).all(cyrillicRange)
        } ?: StandardCharsets.UTF_8
    }

    private fun getCharsetIfNotCyrillic(value: String): Charset {
        // An empty string also passes, because all() is true on empty input.
        val intersectAll = value.all { cyrillicRange(it) }
        if (intersectAll) {
            return StandardCharsets.UTF_8
        } else {
            // This is the only path that can return a charset other than UTF-8.
            if (languageProvider.isRuLanguageContent) {
                return getCharset(value)
            }
        }

        return StandardCharsets.UTF_8
    }

    @UnstableApi
    private fun getTitle(trackGroupArray: TrackGroupArray?): String? {
        if (trackGroupArray == null || trackGroupArray.length == 0) return null
        // Takes the first non-null title among the metadata of the first audio group.
        return collectMetadata(findFirstAudioTrackGroup(trackGroupArray))
            .firstNotNullOfOrNull { trackFormat -> trackFormat.title }
            ?.toString()
    }

    @UnstableApi
    private fun handleMetadata(metadata: Metadata?): MediaMetadata? {
        return metadata?.let {
            // All entries of one Metadata write into the same builder, in index order.
            MediaMetadata.Builder().apply {
                for (i in 0 until metadata.length()) {
                    val entry = metadata[i]
                    entry.populateMediaMetadata(this)
                }
            }.build()
        }
    }

    private fun isBrokenCharset(text: String, bookId: Long): Boolean {
        if (!languageProvider.isRuLanguageContent) return false
        val charset = getCharsetIfNotCyrillic(text)
        val isUTF8 = charset == StandardCharsets.UTF_8
        val regexValid = regexValid(text)
        // A text counts as broken only when the charset guess is not UTF-8 and the regex check
        // also fails.
        if (!isUTF8 &&
            !sendBrokenCharsetNonFatal.contains(bookId) &&
            !regexValid
        ) {
            logger.d("Text in charset $charset = $text")
            logger.d("book_id - $bookId")
            firebaseCrashlytics.setCustomKey("book_id", bookId)
            firebaseCrashlytics.recordException(BrokenCharset(bookId))
            sendBrokenCharsetNonFatal.add(bookId)
        }
        return !isUTF8 && !regexValid
    }

    private fun regexValid(title: String): Boolean {
        val regex = "[a-zA-Zа-яА-Яё\\d\\s«»\\-.!?]".toRegex()
        // A title with no matching characters, including an empty one, is invalid.
        val matches = regex.findAll(title).toList().takeIf { it.isNotEmpty() } ?: return false
        val matchesDiff = title.length - matches.size
        // The score is the share of characters outside the class. For example, a 12-char title
        // with 9 matches gives 3/12 = 0.25, which is valid. With 8 matches it gives 4/12 ≈ 0.333,
        // which is above 0.33 and so invalid.
        val score = matchesDiff.toFloat() / title.length
        val availableScore = .33F
        logger.d(
            buildString {
                append("Matches ${matches.size}")
                append("\nDiff Matches $matchesDiff")
                append("\nDiff Score $score. Available score $availableScore")
                append("\nRegex valid: ${score <= availableScore}")
            }
        )
        return score <= availableScore
    }

    suspend fun fetchAudioMetadata(mediaItem: MediaItem, bookId: Long): AudioMetadata? {
        // Items without a local configuration return null before any retrieval starts.
        if (mediaItem.localConfiguration == null) return null
        // If retrieval takes longer than 5000 ms, the block is cancelled and null is returned.
        return withTimeoutOrNull(TIMEOUT_RETRIEVE_METADATA) {
            val retrieveMetadataFuture =
                MetadataRetriever.retrieveMetadata(mediaSourceFactory, mediaItem)
            val trackGroups = retrieveMetadataFuture.await()
            // A broken title becomes null, so the whole result is null.
            val title = getTitle(trackGroups)?.takeIf { !isBrokenCharset(it, bookId) }
            title?.let {
                AudioMetadata(
                    title = it
                )
            }
        }
    }
}

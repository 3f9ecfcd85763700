/*
 * Holds one chapter's player data and round-trips it through an Android Bundle. toBundle writes
 * each field under the FIELD_ keys, and writes episodeNumber and chapterId only when they are
 * non-null. playerChapterFromBundle reads the same keys back and uses containsKey to restore those
 * two as null when they are absent. PODCAST_STUB is a placeholder chapter with id and index -1, an
 * empty title, zero duration and isPodcastStub set.
 */
package ru.calvovel.android.player.shared.domain.models

import android.os.Bundle
import androidx.core.os.bundleOf
import java.util.concurrent.TimeUnit

/**
 * Class that represents domain data and logic of player chapter.
 */
data class PlayerChapter(
    val id: Long,
    val index: Int,
    val title: String?,
    val durationInSec: Long,
    val isTrial: Boolean,
    val isPodcastStub: Boolean,

    // serial audiobooks
    val episodeNumber: Int? = null,
    val chapterId: Long? = null,
    val hasGapBefore: Boolean = false,
    val hasGapAfter: Boolean = false,
) {
    companion object {
        const val PODCAST_STUB_URL = "podcast_stub_url"

        /**
         * These keys are shared by toBundle and playerChapterFromBundle, so renaming a key on only
         * one side breaks the round trip.
         */
        internal const val FIELD_ID = "id"
        internal const val FIELD_INDEX = "index"
        internal const val FIELD_TITLE = "title"
        internal const val FIELD_DURATION_IN_SEC = "durationInSec"
        internal const val FIELD_IS_TRIAL = "isTrial"
        internal const val FIELD_IS_PODCAST_STUB = "isPodcastStub"
        internal const val FIELD_EPISODE_NUMBER = "episodeNumber"
        internal const val FIELD_CHAPTER_ID = "chapterId"
        internal const val FIELD_HAS_GAP_BEFORE = "hasGapBefore"
        internal const val FIELD_HAS_GAP_AFTER = "hasGapAfter"
        /**
         * Declared with a getter, so each read builds a new instance; as a data class, separate
         * stubs still compare equal.
         */
        val PODCAST_STUB: PlayerChapter
            get() = PlayerChapter(
                id = -1,
                index = -1,
                title = String(),
                durationInSec = 0,
                isTrial = false,
                isPodcastStub = true
            )

        /**
         * Bundle getters return 0 or false for missing primitive keys and null for a missing
         * string, so a partial bundle still yields a chapter instead of failing.
         */
        fun Bundle.playerChapterFromBundle(): PlayerChapter {
            val id = getLong(FIELD_ID)
            val index = getInt(FIELD_INDEX)
            val title = getString(FIELD_TITLE)
            val durationInSec = getLong(FIELD_DURATION_IN_SEC)
            val isTrial = getBoolean(FIELD_IS_TRIAL)
            val isPodcastStub = getBoolean(FIELD_IS_PODCAST_STUB)
            val hasGapBefore = getBoolean(FIELD_HAS_GAP_BEFORE)
            val hasGapAfter = getBoolean(FIELD_HAS_GAP_AFTER)

            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would make an absent episode indistinguishable from episode 0.
            val episodeNumber = if (containsKey(FIELD_EPISODE_NUMBER)) {
                getInt(FIELD_EPISODE_NUMBER)
            } else null

            val chapterId = if (containsKey(FIELD_CHAPTER_ID)) {
                getLong(FIELD_CHAPTER_ID)
            } else null

            return PlayerChapter(
                id = id,
                index = index,
                title = title,
                durationInSec = durationInSec,
                isTrial = isTrial,
                isPodcastStub = isPodcastStub,
                episodeNumber = episodeNumber,
                chapterId = chapterId,
                hasGapBefore = hasGapBefore,
                hasGapAfter = hasGapAfter,
            )
        }
    }

    /**
     * For example, 90 seconds gives 90000 milliseconds.
     */
    val durationInMillis: Long
        get() = TimeUnit.SECONDS.toMillis(durationInSec)

    fun toBundle() = bundleOf(
        FIELD_ID to id,
        FIELD_INDEX to index,
        FIELD_TITLE to title,
        FIELD_DURATION_IN_SEC to durationInSec,
        FIELD_IS_TRIAL to isTrial,
        FIELD_IS_PODCAST_STUB to isPodcastStub,
        FIELD_HAS_GAP_BEFORE to hasGapBefore,
        FIELD_HAS_GAP_AFTER to hasGapAfter
    ).also { bundle ->
        episodeNumber?.let { bundle.putInt(FIELD_EPISODE_NUMBER, it) }
        // The nullable fields are added only when present, so the reader's containsKey check can
        // tell absent from set.
        chapterId?.let { bundle.putLong(FIELD_CHAPTER_ID, it) }
    }
}

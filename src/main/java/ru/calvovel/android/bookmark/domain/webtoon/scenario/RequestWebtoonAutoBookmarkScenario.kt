/*
 * Decides whether a chapter's server auto bookmark should replace the local one. It reads the
 * local bookmark, then requests the server one; a failed request or a losing server copy yields
 * null. A server copy wins when no local copy exists, when its version is strictly higher, or, if
 * either version is missing, when the UTC date comparison reports AFTER. A winner with the same
 * percent as the local copy is not returned but written locally as synced.
 */
package ru.calvovel.android.bookmark.domain.webtoon.scenario

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeCompareModel
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class RequestWebtoonAutoBookmarkScenario(
    private val requestWebtoonAutoBookmarkUseCase: RequestWebtoonAutoBookmarkUseCase,
    private val requestLocalWebtoonAutoBookmarkUseCase: RequestLocalWebtoonAutoBookmarkUseCase,
    private val updateLocalWebtoonAutoBookmarkUseCase: UpdateLocalWebtoonAutoBookmarkUseCase,
    private val timeUtils: TimeUtils,
    private val logger: Logger,
) {

    suspend operator fun invoke(chapterId: Long): WebtoonAutoBookmarkDomain? {
        // Read before the network call, so this local value is what the server result is compared
        // against.
        val localBookmark = requestLocalWebtoonAutoBookmarkUseCase(chapterId)

        return when (val serverResult = requestWebtoonAutoBookmarkUseCase(chapterId)) {
            is Either.Left -> {
                // A 404 means no server bookmark; it and every other failure end the same way, and
                // only the log message differs.
                val code = serverResult.value.getCodeOrNull()
                if (code != null && code == 404) {
                    logger.d(
                        WEBTOON_AUTO_TAG,
                        "There are no autoBookmark on server for chapter: $chapterId."
                    )
                } else {
                    logger.d(
                        WEBTOON_AUTO_TAG,
                        "Error on request autoBookmark for chapter: $chapterId"
                    )
                }
                null
            }

            is Either.Right -> {
                val serverBookmark = serverResult.value
                // With no local copy, the server bookmark is taken as is, without a percent check
                // or a local write.
                if (localBookmark == null) {
                    logger.d(
                        WEBTOON_AUTO_TAG,
                        "There are no bookmark in DB for $chapterId, take from server."
                    )
                    serverBookmark
                } else {
                    logger.d(
                        WEBTOON_AUTO_TAG,
                        "Start compare webtoon chapter with id: ${localBookmark.chapterId} autoBookmarks"
                    )
                    if (localBookmark.version != null && serverBookmark.version != null) {
                        logger.d(
                            WEBTOON_AUTO_TAG,
                            "Compare server chapter with version ${serverBookmark.version} and local with${localBookmark.version}"
                        )
                        // Strictly greater only: server 5 against local 4 wins, while 4 against 4
                        // or 3 against 4 gives null.
                        if (serverBookmark.version > localBookmark.version)
                            serverBookmark
                        else {
                            null
                        }
                    } else {
                        logger.d(
                            WEBTOON_AUTO_TAG,
                            "At least one version is null, start compare by createdAt"
                        )
                        // Runs when either version is null, e.g. a local bookmark with version
                        // null against server version 7.
                        val compareTwoDate = timeUtils.compareTwoDatesInUtc(
                            serverBookmark.createdAt,
                            localBookmark.createdAt
                        )

                        logger.d(
                            WEBTOON_AUTO_TAG,
                            "Result of compare is ${compareTwoDate.name}"
                        )
                        when (compareTwoDate) {
                            TimeCompareModel.AFTER -> {
                                serverBookmark
                            }

                            // Equal timestamps keep the local copy, so only a result of AFTER lets
                            // the server bookmark through.
                            TimeCompareModel.EQUALS,
                            TimeCompareModel.BEFORE,
                                -> {
                                null
                            }
                        }
                    }?.let { byCreatedAtBookmark ->
                        if (byCreatedAtBookmark.percent != localBookmark.percent) {
                            // Despite its name, byCreatedAtBookmark also holds the winner of the
                            // version branch; a differing percent, including null against a value,
                            // returns it.
                            byCreatedAtBookmark
                        } else {
                            // Same position: only sync createdAt and version of the local bookmark
                            updateLocalWebtoonAutoBookmarkUseCase(
                                localBookmark.copy(
                                    createdAt = byCreatedAtBookmark.createdAt,
                                    version = byCreatedAtBookmark.version
                                ), true
                            )
                            // After the local write with synced set to true, null is returned, so
                            // a matching position yields no bookmark even though the server copy
                            // won.
                            null
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val WEBTOON_AUTO_TAG = "WEBTOON_AUTO_TAG"
    }
}

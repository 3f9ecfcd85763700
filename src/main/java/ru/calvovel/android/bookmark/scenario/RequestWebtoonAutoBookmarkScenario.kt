/*
 * Decides whether a server auto-bookmark for a chapter should replace the local one. It reads both
 * copies and returns the server bookmark only when no local one exists or when the server copy is
 * judged newer. Any server failure, including a 404, yields null, so null covers both "nothing to
 * apply" and "request failed". Newness is judged by version numbers when both sides have one, and
 * by createdAt timestamps otherwise.
 */
package ru.calvovel.android.bookmark.scenario

import java.net.HttpURLConnection
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.usecase.RequestWebtoonAutoBookmarkUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeCompareModel
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class RequestWebtoonAutoBookmarkScenario(
    private val requestWebtoonAutoBookmarkUseCase: RequestWebtoonAutoBookmarkUseCase,
    private val requestLocalWebtoonAutoBookmarkUseCase: RequestLocalWebtoonAutoBookmarkUseCase,
    private val timeUtils: TimeUtils,
    private val logger: Logger,
) {
    /**
     * The local copy is read before the server request, and both calls run even when a server
     * failure will make the local copy irrelevant.
     */
    suspend operator fun invoke(chapterId: Long): WebtoonAutoBookmarkDomain? {
        val localBookmark = requestLocalWebtoonAutoBookmarkUseCase(chapterId)
        val serverBookmark = requestWebtoonAutoBookmarkUseCase(chapterId)

        return when (serverBookmark) {
            is Either.Left -> {
                // The code only singles out 404 for a distinct log message; both branches return
                // null.
                val errorCode = getCodeOrNull(serverBookmark.value)

                when (errorCode) {
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        logger.d("WEBTOON_AUTO_TAG", "There are no autoBookmark on server for chapter: $chapterId.")
                        null
                    }
                    else -> {
                        logger.d("WEBTOON_AUTO_TAG", "Error on request autoBookmark for chapter: $chapterId")
                        null
                    }
                }
            }
            is Either.Right -> {
                val serverBookmarkValue = serverBookmark.value

                when {
                    localBookmark != null -> {
                        logger.d("WEBTOON_AUTO_TAG", "Start compare webtoon chapter with id: ${localBookmark.chapterId} autoBookmarks")
                        when {
                            localBookmark.version != null && serverBookmarkValue.version != null -> {
                                val serverVersion = serverBookmarkValue.version
                                val localVersion = localBookmark.version
                                logger.d("WEBTOON_AUTO_TAG", "Compare server chapter with version $serverVersion and local with$localVersion")
                                // The server version must be strictly greater. For example, server
                                // 5 against local 5 returns null, while server 6 against local 5
                                // returns the server bookmark.
                                if (serverBookmarkValue.version!! > localBookmark.version!!) {
                                    serverBookmarkValue
                                } else {
                                    null
                                }
                            }
                            else -> {
                                // This branch is reached when either side lacks a version. For
                                // example, a local version of 3 with a null server version still
                                // falls back to timestamps.
                                logger.d("WEBTOON_AUTO_TAG", "At least one version is null, start compare by createdAt")
                                val compareRes = timeUtils.compareTwoDatesInUtc(serverBookmarkValue.createdAt, localBookmark.createdAt)
                                logger.d("WEBTOON_AUTO_TAG", "Result of compare is ${compareRes.name}")

                                // Only AFTER returns the server bookmark. EQUALS returns null just
                                // like BEFORE, so a timestamp tie never replaces the local
                                // bookmark.
                                when (compareRes) {
                                    TimeCompareModel.BEFORE -> null
                                    TimeCompareModel.EQUALS -> null
                                    TimeCompareModel.AFTER -> serverBookmarkValue
                                }
                            }
                        }
                    }
                    else -> {
                        logger.d("WEBTOON_AUTO_TAG", "There are no bookmark in DB for $chapterId, take from server.")
                        serverBookmarkValue
                    }
                }
            }
        }
    }

    companion object
}

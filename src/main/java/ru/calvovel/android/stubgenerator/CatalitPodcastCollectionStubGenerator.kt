/*
 * Creates podcast stubs: a database record whose book id and three optional fields can be
 * overridden, and a fixed PodcastInfo.
 */
package ru.calvovel.android.stubgenerator

import ru.calvovel.android.core.models.book.PodcastCollectionDb
import ru.calvovel.android.network.response.PodcastInfo

object CatalitPodcastCollectionStubGenerator {
    /**
     * Null arguments fall back to the defaults, so passing null explicitly equals omitting it.
     */
    fun createPodcastCollectionStub(
        bookId: Long,
        inAppName: String? = null,
        dateWritten: String? = null,
        podcastComplete: Boolean? = null
    ) = PodcastCollectionDb(
        bookId = bookId,
        durationCurrent = 2f,
        durationTotal = 3f,
        progressPercent = 4f,
        inAppName = inAppName?: "inAppName",
        isPodcastCompleted = podcastComplete ?: true,
        progressSeconds = 6,
        seriesHrid = 7,
        dateWritten = dateWritten ?: "dateWritten"
    )

    fun createPodcastInfoStub() = PodcastInfo(
        6, 1, 2f, 3f, 5f, 4f, "inAppName", 7, "dateWritten"
    )
}

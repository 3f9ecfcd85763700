/*
 * Extension helpers that derive values from a BookInfoDomain's progress and from AppConfiguration.
 * The JvmName annotation fixes the class name Java callers see.
 */
@file:JvmName("BookInfoDomainKt")

package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.book.Progress

fun BookInfoDomain.getAudioSerialEpisodeNumber(): Long? {
    val serialProgress = (progress as? Progress.AudioSerialProgress)
    val serialLastReadChapterNumber = serialProgress?.serialLastReadChapterNumber
    // Null comes back for a zero, negative or missing chapter number, and for any progress that is
    // not an AudioSerialProgress. For example, 0 gives null and 3 gives 3.
    return if (serialLastReadChapterNumber != null && serialLastReadChapterNumber > 0) {
        serialLastReadChapterNumber
    } else null
}

fun BookInfoDomain.isBookAvailableForFreeReading(appConfiguration: AppConfiguration): Boolean {
    // Returns true only when isReadFree is set and isMine is false.
    return appConfiguration.isReadFree && !isMine
}

/*
 * Models the secondary action kinds as a Parcelable sealed hierarchy. Only the chapter-list case
 * carries data. The other two cases are singletons.
 */
package ru.calvovel.android.dravazo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SecondaryActionTypeDomain : Parcelable {

    /**
     * Keeps the chapter numbers both as a list and as ready-made text, next to their art ids.
     */
    @Parcelize
    data class AvailableWebtoonChapters(
        val artIds: List<Long>,
        val chapterNumbers: List<Int>,
        val chapterNumbersText: String
    ) : SecondaryActionTypeDomain()

    @Parcelize
    data object FirstWebtoonChapter : SecondaryActionTypeDomain()

    @Parcelize
    data object FreeWebtoonChapters : SecondaryActionTypeDomain()
}

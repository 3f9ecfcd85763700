/*
 * Says which upsell to show and travels as a parcelable fragment argument. Every variant names the
 * parent webtoon and analytics source, and NextChapter also targets one chapter.
 */
package ru.calvovel.android.webtoonupsell.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.analytic.SourceInternal

sealed interface WebtoonUpsellParams: Parcelable {

    val parentWebtoonId: Long

    val sourceInternal: SourceInternal

    @Parcelize
    data class NextChapter(
        override val parentWebtoonId: Long,
        override val sourceInternal: SourceInternal,
        val chapterId: Long,
        val currentChapterId: Long?
    ) : WebtoonUpsellParams

    @Parcelize
    data class AvailableChapters(
        override val parentWebtoonId: Long,
        override val sourceInternal: SourceInternal,
    ) : WebtoonUpsellParams
}

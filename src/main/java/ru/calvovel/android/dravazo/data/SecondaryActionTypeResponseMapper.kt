/*
 * Maps a remote secondary action type to its domain value as an extension function, reading meta
 * info only for the available-chapters case.
 */
package ru.calvovel.android.dravazo.data

import ru.calvovel.android.dravazo.domain.model.SecondaryActionTypeDomain
import ru.calvovel.android.network.foundation.models.books.card.MetaInfo
import ru.calvovel.android.network.foundation.models.books.card.SecondaryActionTypeRemote

fun SecondaryActionTypeRemote.toSecondaryActionDomain(
    metaInfo: MetaInfo?
): SecondaryActionTypeDomain? { return when(this) {
    SecondaryActionTypeRemote.UNSUPPORTED -> null
    SecondaryActionTypeRemote.WEBTOON_FIRST_CHAPTER ->
        SecondaryActionTypeDomain.FirstWebtoonChapter
    // The whole function returns null unless artIds, chapterNumbers and chapterNumbersText are all
    // present; the other webtoon cases ignore metaInfo.
    SecondaryActionTypeRemote.WEBTOON_AVAILABLE_CHAPTERS ->
        SecondaryActionTypeDomain.AvailableWebtoonChapters(
            artIds = metaInfo?.webtoonButtonInfo?.artIds ?: return null,
            chapterNumbers = metaInfo.webtoonButtonInfo?.chapterNumbers ?: return null,
            chapterNumbersText = metaInfo.webtoonButtonInfo?.chapterNumbersText ?: return null
        )
    SecondaryActionTypeRemote.WEBTOON_FREE_CHAPTERS ->
        SecondaryActionTypeDomain.FreeWebtoonChapters
} }

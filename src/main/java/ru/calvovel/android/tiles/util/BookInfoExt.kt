package ru.calvovel.android.tiles.util

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * Extension-function for checking if book can be downloaded.
 */
fun BookInfoDomain.isBookAvailableForDownload(): Boolean =
    (isMine || isIssuedFromLibrary || (isBookGotBySubsc && availBySubscr == 1)) && !isPreordered && !isWebtoon && !isWebtoonChapter && !isPodcast

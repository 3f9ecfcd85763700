/*
 * Maps a BookInfoDomain to FollowReviewData and derives the cover height from the cover's aspect
 * ratio at a base width of 40.
 */
package ru.calvovel.android.user.mybooks.presentation.view

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import kotlin.math.roundToInt

fun BookInfoDomain.castToFollowReviewData(): FollowReviewData {
    // The ratio is height over width, so a 400x700 cover gives 1.75; if either side is zero or
    // negative, 1.75 is used instead and no division by zero occurs.
    val aspectRatio = if (coverWidth > 0 && coverHeight > 0) {
        coverHeight.toFloat() / coverWidth.toFloat()
    } else {
        1.75f // Соотношение по умолчанию, если размеры обложки неизвестны
    }
    
    // Итоговая высота на основе ширины 40
    val baseHeight = if (isAnyAudio) 40 else (40 * aspectRatio).roundToInt()

    // Audio books keep a square height of 40 whatever their ratio, while a 200x300 non-audio cover
    // gets round(40 * 1.5) = 60.
    return FollowReviewData(
        artId = hubId,
        title = title,
        coverUrl = coverUrl,
        coverHeight = baseHeight,
        ratingCount = castToMiniBookDomain().rating.ratingCount
    )
}

/*
 * Declares the feature's two bottom sheets: a chapter picker tied to a screen id, and a review
 * editor for one chapter.
 */
package ru.calvovel.android.solnovio.navigation

import ru.calvovel.android.core.models.review.CommentsContentType

interface SolnoVioNavigator {
    fun openChooseChapterBottomSheet(
        bookId: Long,
        screenId: String,
        selectedChapterId: Long,
        contentType: CommentsContentType
    )
    fun openWriteReviewBottomSheet(chapterId: Long, chapterName: String, chapterNumber: Int?, bookId: Long)
}

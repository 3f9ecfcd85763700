/*
 * Opens the feature's bottom sheets by wrapping the arguments in ComposeScreen keys and handing
 * them to the shared BaseNavigator. Both methods launch with SingleTopType.NONE and the same two
 * false flags, so changing how one sheet opens means editing only that call.
 */
package ru.calvovel.android.solnovio.navigation

import ru.calvovel.android.core.models.review.ChapterReviews
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.navigator.BaseNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType

internal class SolnoVioNavigatorImpl(
    private val baseNavigator: BaseNavigator,
) : SolnoVioNavigator {
    override fun openChooseChapterBottomSheet(
        bookId: Long,
        screenId: String,
        selectedChapterId: Long,
        contentType: CommentsContentType,
    ) {
        // screenId is forwarded unchanged in the picker key, together with the currently selected
        // chapter id and the comments content type.
        baseNavigator.openComposeScreen(
            ComposeScreen.ChooseChapterBottomSheet(
                bookId,
                screenId,
                selectedChapterId,
                contentType,
            ),
            SingleTopType.NONE,
            false,
            false,
        )
    }

    override fun openWriteReviewBottomSheet(chapterId: Long, chapterName: String, chapterNumber: Int?, bookId: Long) {
        // The four chapter fields are packed into one ChapterReviews value in this order: id,
        // name, nullable number, book id.
        baseNavigator.openComposeScreen(
            ComposeScreen.WriteReviewBottomSheet(
                ChapterReviews(
                    chapterId,
                    chapterName,
                    chapterNumber,
                    bookId,
                )
            ),
            SingleTopType.NONE,
            false,
            false,
        )
    }

}

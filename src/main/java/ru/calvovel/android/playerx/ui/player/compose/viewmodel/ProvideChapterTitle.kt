/*
 * Looks up the chapter title by book id and position index, and pairs it with the book title as
 * given.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlin.Pair
import ru.calvovel.android.player.shared.domain.models.ContentPosition

internal suspend fun PlayerViewModel.provideChapterTitle(
    uiBookId: String?,
    contentPosition: ContentPosition,
    bookTitle: String?
): Pair<String?, String?> {
    val chapterTitle = titleProvider.provide(uiBookId, contentPosition.index)
    return chapterTitle to bookTitle
}

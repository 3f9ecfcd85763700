/*
 * Models the reader screen's state as a sealed hierarchy: None is the handler's starting state,
 * Loading covers work in progress, Content holds the loaded items and the reading position, and
 * Terminal carries an optional error message, the chapter and its page count.
 */
package ru.calvovel.android.webtoon.core

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

sealed interface WebtoonState {
    data object None : WebtoonState
    data class Terminal(val errorMsg: String? = null, val chapterId: Long, val totalPages: Int = 0) : WebtoonState
    sealed class Progress : WebtoonState {
        data class Content(
            val webtoonId: Long,
            val chapterId : Long,
            val webtoonItems: List<WebtoonItem>,
            val chapterTitle: String,
            val pageToJump: PageToJump,
            val currentPage: Int,
            val bookmark: WebtoonAutoBookmarkDomain?,
            val upsaleNextChapterId: Long?,
            val totalPages: Int,
        ) : Progress() {
            /**
             * NeedJump carries a target page to scroll to; None means no jump is pending.
             */
            sealed interface PageToJump{
                data class NeedJump(val page: Int) : PageToJump
                data object None : PageToJump
            }
        }
        data object Loading : Progress()
    }
}
